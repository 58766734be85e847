/*
 * Fills the four view fields of SellDetailProductAdapter's CommonViewHolder from a row's item
 * view. A missing id or a wrong view type throws during the lookup. unbind clears the same four
 * fields again.
 */
package com.mivano.module_biz_user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SellDetailProductAdapter$CommonViewHolder_ViewBinding implements Unbinder {
  private SellDetailProductAdapter.CommonViewHolder target;

  @UiThread
  public SellDetailProductAdapter$CommonViewHolder_ViewBinding(
      SellDetailProductAdapter.CommonViewHolder target, View source) {
    this.target = target;

    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvTotalNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellDetailProductAdapter.CommonViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLogo = null;
    target.mTvDes = null;
    target.mTvPrice = null;
    target.mTvTotalNum = null;
  }
}
