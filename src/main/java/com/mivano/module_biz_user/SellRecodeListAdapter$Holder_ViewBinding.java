/*
 * Looks up the four text views of one sell-record row inside that row's view and stores them on
 * the holder, then nulls them on unbind.
 */
package com.mivano.module_biz_user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SellRecodeListAdapter$Holder_ViewBinding implements Unbinder {
  private SellRecodeListAdapter.Holder target;

  @UiThread
  public SellRecodeListAdapter$Holder_ViewBinding(SellRecodeListAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, and the message names
    // the field.
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellRecodeListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw.
    this.target = null;

    target.mTvOrderNo = null;
    target.mTvState = null;
    target.mTvAmount = null;
    target.mTvRemark = null;
  }
}
