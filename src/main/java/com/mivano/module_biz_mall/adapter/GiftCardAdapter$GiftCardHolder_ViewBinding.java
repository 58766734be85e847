/*
 * Fills a gift card row holder's eight view fields from its item view and clears them again on
 * unbind. Every lookup is required: a missing id or a wrong view type in the row layout throws
 * during construction, and the quoted text names the field in that error.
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

public class GiftCardAdapter$GiftCardHolder_ViewBinding implements Unbinder {
  private GiftCardAdapter.GiftCardHolder target;

  @UiThread
  public GiftCardAdapter$GiftCardHolder_ViewBinding(GiftCardAdapter.GiftCardHolder target,
      View source) {
    // The holder is stored so unbind can reach it; nulling the reference later also marks this
    // binding as used up.
    this.target = target;

    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
    target.mTvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTvStock'", TextView.class);
    target.mTvGoldGive = Utils.findRequiredViewAsType(source, R.id.tv_gold_give, "field 'mTvGoldGive'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCardAdapter.GiftCardHolder target = this.target;
    // Only one unbind is allowed; a second finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners are attached here, so nulling the fields is the whole teardown.
    target.mIvLogo = null;
    target.mIvState = null;
    target.mTvStock = null;
    target.mTvGoldGive = null;
    target.mTvTitle = null;
    target.mTvDes = null;
    target.mTvPrice = null;
    target.mTvBuy = null;
  }
}
