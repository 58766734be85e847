/*
 * Fills a mall product row holder's nine view fields from its item view and clears them on unbind.
 * The layout must supply every id with the declared view type, or construction throws, and the
 * quoted text names the failing field.
 */
package com.mivano.module_biz_mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivano.module_biz_mall.R;

public class MallNewAdapter$MallViewHolder_ViewBinding implements Unbinder {
  private MallNewAdapter.MallViewHolder target;

  @UiThread
  public MallNewAdapter$MallViewHolder_ViewBinding(MallNewAdapter.MallViewHolder target,
      View source) {
    // Keeping the holder lets unbind clear the same fields later.
    this.target = target;

    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
    target.mTvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTvStock'", TextView.class);
    target.mTvGoldGive = Utils.findRequiredViewAsType(source, R.id.tv_gold_give, "field 'mTvGoldGive'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // tv_price_old is the one view here that the gift card holder does not bind.
    target.mTvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'mTvPriceOld'", TextView.class);
    target.mTvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallNewAdapter.MallViewHolder target = this.target;
    // A repeated unbind throws because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLogo = null;
    target.mIvState = null;
    target.mTvStock = null;
    target.mTvGoldGive = null;
    target.mTvTitle = null;
    target.mTvDes = null;
    target.mTvPrice = null;
    target.mTvPriceOld = null;
    target.mTvBuy = null;
  }
}
