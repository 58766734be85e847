/*
 * Wires LoginActivity's four widget fields and its three click targets (forgot password, login,
 * register) to views found under a root view, and undoes that in unbind. The constructor finds
 * each view by id, stores the clickable ones in fields, and attaches debouncing listeners that
 * call the matching activity method. unbind drops the activity reference first, so a second call
 * fails, then nulls the bound fields and detaches each listener.
 */
package com.mivano.module_biz_login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivano.module_widget.et.ClearEditText;
import com.mivano.module_widget.titlebar.XTitleBar;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131493165;

  private View view2131492900;

  private View view2131493175;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
//    R.id.tb, field 'mTitleBar'
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTitleBar'", XTitleBar.class);
//    R.id.iv_eye, field 'mIvEye'
    target.mIvEye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'mIvEye'", ImageView.class);
//    R.id.cet_pwd, field 'mEtPwd'
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.cet_pwd, "field 'mEtPwd'", ClearEditText.class);
//    R.id.cet_mobile, field 'mEtMobile'
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.cet_mobile, "field 'mEtMobile'", ClearEditText.class);
    // Click-only views are kept in fields just so unbind can detach their listeners later.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onClickForgetPwd'");
    view2131493165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForgetPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClickLogin'");
    view2131492900 = view;
    // Debouncing drops taps that follow another too closely, so one quick double tap starts a
    // single login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClickRegister'");
    view2131493175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mIvEye = null;
    target.mEtPwd = null;
    target.mEtMobile = null;

    // Detaching listeners releases their hold on the old activity.
    view2131493165.setOnClickListener(null);
    view2131493165 = null;
    view2131492900.setOnClickListener(null);
    view2131492900 = null;
    view2131493175.setOnClickListener(null);
    view2131493175 = null;
  }
}
