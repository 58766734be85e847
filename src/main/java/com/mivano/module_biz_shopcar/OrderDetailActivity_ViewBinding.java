/*
 * Connects the order detail screen to its layout. The constructor looks up each required view by
 * id, stores it in the activity's fields, and registers a click handler on tv_copy that calls
 * onClickCopy. unbind reverses this by nulling every field and removing the click listener, after
 * which this binding cannot be used again.
 */
package com.mivano.module_biz_shopcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivano.module_widget.titlebar.XTitleBar;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View tvCopy;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The one-argument form searches the activity's whole decor view, so every id must exist
    // somewhere in the window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTitleBar'", XTitleBar.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_state_tips, "field 'mTvTips'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
    target.mTvOrderInfoOne = Utils.findRequiredViewAsType(source, R.id.tv_order_info_one, "field 'mTvOrderInfoOne'", TextView.class);
    target.mTvOrderInfoTwo = Utils.findRequiredViewAsType(source, R.id.tv_order_info_two, "field 'mTvOrderInfoTwo'", TextView.class);
    target.mTvOrderInfoThree = Utils.findRequiredViewAsType(source, R.id.tv_order_info_three, "field 'mTvOrderInfoThree'", TextView.class);
    target.mTvOrderInfoFour = Utils.findRequiredViewAsType(source, R.id.tv_order_info_four, "field 'mTvOrderInfoFour'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClickCopy'");
    tvCopy = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled, so a quick double tap calls onClickCopy once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCopy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvState = null;
    target.mTvTips = null;
    target.mTvAmount = null;
    target.mTvPayType = null;
    target.mTvOrderInfoOne = null;
    target.mTvOrderInfoTwo = null;
    target.mTvOrderInfoThree = null;
    target.mTvOrderInfoFour = null;
    target.mRecyclerView = null;

    // Removing the listener lets the view drop its reference to the handler, which holds the
    // activity as target.
    tvCopy.setOnClickListener(null);
    tvCopy = null;
  }
}
