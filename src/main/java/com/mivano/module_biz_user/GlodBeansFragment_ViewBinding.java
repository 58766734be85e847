/*
 * Binds the gold-bean fragment's balance text, refresh layout and RecyclerView, and wires taps on
 * the get-gold view to onClickGetGold. unbind clears the fields and the listener.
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

public class GlodBeansFragment_ViewBinding implements Unbinder {
  private GlodBeansFragment target;

  /**
   * Kept in a field so unbind can remove the click listener it sets.
   */
  private View view2131493210;

  @UiThread
  public GlodBeansFragment_ViewBinding(final GlodBeansFragment target, View source) {
    this.target = target;

    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", CommonRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    view2131493210 = Utils.findRequiredView(source, R.id.tv_get_gold, "method 'onClickGetGold'");
    // Debounced, so a quick double tap gives a single onClickGetGold call and a single route.
    view2131493210.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetGold();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GlodBeansFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAmount = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Removing the listener stops the view from keeping a reference to the fragment after unbind.
    view2131493210.setOnClickListener(null);
    view2131493210 = null;
  }
}
