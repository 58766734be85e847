/*
 * Looks up the product row's logo image and three text views inside the item view, stores them in
 * the holder's fields, and later nulls them so the holder stops referencing the views; binding
 * happens once in the constructor and unbind is allowed once.
 */
package com.mivano.module_biz_shopcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderListAdapter$OrderListProductViewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.OrderListProductViewHolder target;

  @UiThread
  public OrderListAdapter$OrderListProductViewHolder_ViewBinding(
      OrderListAdapter.OrderListProductViewHolder target, View source) {
    this.target = target;

    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvTotalNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.OrderListProductViewHolder target = this.target;
    // The target is copied and cleared before the fields are nulled, so a second unbind finds null
    // and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLogo = null;
    target.mTvDes = null;
    target.mTvPrice = null;
    target.mTvTotalNum = null;
  }
}
