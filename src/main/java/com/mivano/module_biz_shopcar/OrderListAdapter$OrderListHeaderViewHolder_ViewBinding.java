/*
 * Binds the order-list header holder's two text views from its item view and clears them again on
 * unbind; the constructor must run before the holder's fields are read, and unbind may be called
 * only once.
 */
package com.mivano.module_biz_shopcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderListAdapter$OrderListHeaderViewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.OrderListHeaderViewHolder target;

  @UiThread
  public OrderListAdapter$OrderListHeaderViewHolder_ViewBinding(
      OrderListAdapter.OrderListHeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view is not
    // a TextView.
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.OrderListHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderNo = null;
    target.mTvState = null;
  }
}
