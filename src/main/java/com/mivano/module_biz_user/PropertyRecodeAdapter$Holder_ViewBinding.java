/*
 * Connects the six views of one record row to the fields of a PropertyRecodeAdapter.Holder and
 * clears them again on unbind. The constructor fills each field from the row view by id.
 * findRequiredViewAsType throws when the id is missing or the view has another type, and names the
 * field in the message.
 */
package com.mivano.module_biz_user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PropertyRecodeAdapter$Holder_ViewBinding implements Unbinder {
  private PropertyRecodeAdapter.Holder target;

  @UiThread
  public PropertyRecodeAdapter$Holder_ViewBinding(PropertyRecodeAdapter.Holder target, View source) {
    this.target = target;

    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyRecodeAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails the check above and throws.
    this.target = null;

    target.mIv = null;
    target.mTvTitle = null;
    target.mTvAmount = null;
    target.mTvTime = null;
    target.mTvOrderNo = null;
    target.mTvRemark = null;
  }
}
