/*
 * Wires RedBeansFragment to its layout. The constructor assigns the amount text, refresh layout,
 * list and game text fields by id, and installs click listeners on tv_game and tv_sell that call
 * onClickGame and onClickSell. The two clickable views are kept in fields so unbind can remove
 * their listeners and drop every reference to the fragment's views. ButterKnife's
 * DebouncingOnClickListener filters out rapid repeated clicks.
 */
package com.mivano.module_biz_user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivano.module_widget.listview.CommonRefreshLayout;

public class RedBeansFragment_ViewBinding implements Unbinder {
  private RedBeansFragment target;

  private View gameView;

  private View sellView;

  /**
   * target is final because the anonymous listeners capture it.
   */
  @UiThread
  public RedBeansFragment_ViewBinding(final RedBeansFragment target, View source) {
    this.target = target;

    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", CommonRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // tv_game serves as both a field and a click source, so one lookup feeds both and the
    // description names both.
    view = Utils.findRequiredView(source, R.id.tv_game, "field 'mTvGame' and method 'onClickGame'");
    target.mTvGame = Utils.castView(view, R.id.tv_game, "field 'mTvGame'", TextView.class);
    gameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGame();
      }
    });
    // tv_sell has no field; it is looked up only to receive a listener.
    view = Utils.findRequiredView(source, R.id.tv_sell, "method 'onClickSell'");
    sellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSell();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedBeansFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.mTvAmount = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTvGame = null;

    // Removing the listeners stops the views from keeping the fragment reachable through them.
    gameView.setOnClickListener(null);
    gameView = null;
    sellView.setOnClickListener(null);
    sellView = null;
  }
}
