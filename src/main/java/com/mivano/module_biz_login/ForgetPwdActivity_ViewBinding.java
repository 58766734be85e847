/*
 * Wires ForgetPwdActivity's widget fields and click handlers to views found under a root view, and
 * undoes that in unbind. The constructor fills each field by id, keeps the two clickable views in
 * fields, and attaches debouncing listeners that call onClickSendCode and onClickSubmit. unbind
 * drops the activity reference first, so a second call fails, then nulls every bound field and
 * detaches both listeners.
 */
package com.mivano.module_biz_login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivano.module_widget.et.ClearEditText;
import com.mivano.module_widget.titlebar.XTitleBar;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View view2131493160;

  private View view2131492903;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
//    R.id.tb, field 'mTitleBar'
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTitleBar'",XTitleBar.class);
//    R.id.cet_mobile, field 'mEtMobile'
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.cet_mobile, "field 'mEtMobile'", ClearEditText.class);
//    R.id.cet_code, field 'mEtCode'
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.cet_code, "field 'mEtCode'", ClearEditText.class);
//    R.id.cet_pwd, field 'mEtPwd'
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.cet_pwd, "field 'mEtPwd'", ClearEditText.class);
//    R.id.cet_pwd_two, field 'mEtPwdTwo'
    target.mEtPwdTwo = Utils.findRequiredViewAsType(source, R.id.cet_pwd_two, "field 'mEtPwdTwo'", ClearEditText.class);
    // tv_code is both a field and a click target, so it is looked up once, cast to TextView, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onClickSendCode'");
//    R.id.tv_code, field 'mTvCode'
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    view2131493160 = view;
    // A debouncing listener ignores clicks that follow another too closely, so rapid taps do not
    // fire repeated send requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSendCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickSubmit'");
    view2131492903 = view;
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
    ForgetPwdActivity target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtMobile = null;
    target.mEtCode = null;
    target.mEtPwd = null;
    target.mEtPwdTwo = null;
    target.mTvCode = null;

    // Removing the listeners drops their references to the old activity, so the views no longer
    // keep it reachable.
    view2131493160.setOnClickListener(null);
    view2131493160 = null;
    view2131492903.setOnClickListener(null);
    view2131492903 = null;
  }
}
