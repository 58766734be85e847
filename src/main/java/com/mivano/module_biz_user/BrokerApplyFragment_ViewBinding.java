/*
 * Binds BrokerApplyFragment's code field and tip text and routes btn_submit clicks to
 * onClickSubmit through a debouncing listener. unbind clears the fields, detaches the listener,
 * and may run only once.
 */
package com.mivano.module_biz_user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivano.module_widget.et.ClearEditText;

public class BrokerApplyFragment_ViewBinding implements Unbinder {
  private BrokerApplyFragment target;

  private View view1;

  @UiThread
  public BrokerApplyFragment_ViewBinding(final BrokerApplyFragment target, View source) {
    this.target = target;

    View view;
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.cet_code, "field 'mEtCode'", ClearEditText.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickSubmit'");
    // Kept so unbind can detach the submit listener.
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrokerApplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a second unbind throw IllegalStateException.
    this.target = null;

    target.mEtCode = null;
    target.mTvTips = null;

    view1.setOnClickListener(null);
    view1 = null;
  }
}
