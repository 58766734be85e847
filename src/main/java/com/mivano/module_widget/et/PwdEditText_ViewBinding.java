/*
 * Binds PwdEditText's password field, eye icon and eye container to views found under a source
 * view, and sends clicks on the container to onClickSeePwd. unbind nulls those fields and removes
 * the click listener, and it may be called only once per binding.
 */
package com.mivano.module_widget.et;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivano.module_widget.R;

public class PwdEditText_ViewBinding implements Unbinder {
  private PwdEditText target;

  private View mFlSeePwdView;

  @UiThread
  public PwdEditText_ViewBinding(PwdEditText target) {
    // The target is also its own source view, so its fields are looked up among its own children.
    this(target, target);
  }

  @UiThread
  public PwdEditText_ViewBinding(final PwdEditText target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is missing or the
    // view has another type.
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.cet_pwd, "field 'mEtPwd'", ClearEditText.class);
    target.mIvSeePwd = Utils.findRequiredViewAsType(source, R.id.iv_see_pwd, "field 'mIvSeePwd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_see_pwd, "field 'mFlSeePwd' and method 'onClickSeePwd'");
    target.mFlSeePwd = Utils.castView(view, R.id.fl_see_pwd, "field 'mFlSeePwd'", FrameLayout.class);
    // Kept so unbind can remove the click listener later.
    mFlSeePwdView = view;
    // DebouncingOnClickListener ignores clicks that arrive again right after an accepted one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSeePwd(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PwdEditText target = this.target;
    // A cleared target marks this binding as already released, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPwd = null;
    target.mIvSeePwd = null;
    target.mFlSeePwd = null;

    mFlSeePwdView.setOnClickListener(null);
    mFlSeePwdView = null;
  }
}
