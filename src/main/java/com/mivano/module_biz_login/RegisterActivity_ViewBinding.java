/*
 * Connects RegisterActivity to its layout. The constructor looks up each required view under the
 * given root, stores it in the activity's fields, and attaches click listeners that call the
 * activity's click methods. Views that carry listeners are also kept here so unbind can detach
 * them later. unbind clears the activity's view fields and listeners, and it may be called only
 * once.
 */
package com.mivano.module_biz_login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivano.module_widget.et.ClearEditText;
import com.mivano.module_widget.titlebar.XTitleBar;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to mark the bindings as already
   * cleared.
   */
  private RegisterActivity target;

  private View tvCodeView;
  private View llProtocolSelView;
  private View btnRegisterView;
  private View tvProtocolRegisterView;
  private View tvProtocolPrivateView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the lookup root, so this form works only after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the described field if the id
    // is missing from the layout or the view has another type. A layout change therefore fails at
    // bind time rather than later.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTitleBar'", XTitleBar.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.cet_mobile, "field 'mEtMobile'", ClearEditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.cet_code, "field 'mEtCode'", ClearEditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.cet_pwd, "field 'mEtPwd'", ClearEditText.class);
    target.mEtInvitationCode = Utils.findRequiredViewAsType(source, R.id.cet_invitation_code, "field 'mEtInvitationCode'", ClearEditText.class);
    // tv_code is both a field and a click target, so it is looked up once and then cast, and that
    // same view receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onClickCode'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    tvCodeView = view;
    // DebouncingOnClickListener debounces clicks, so a rapid double tap does not call onClickCode
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCode();
      }
    });
    target.mIvEye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'mIvEye'", ImageView.class);
    target.mLlInviteCode = Utils.findRequiredViewAsType(source, R.id.ll_invitation_code, "field 'mLlInviteCode'", LinearLayout.class);
    target.mIvProtocol = Utils.findRequiredViewAsType(source, R.id.iv_protocol, "field 'mIvProtocol'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_protocol_sel, "method 'onClickSelProtocolSel'");
    llProtocolSelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelProtocolSel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClickRegister'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol_register, "method 'onClickProtocol'");
    tvProtocolRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProtocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol_private, "method 'onClickProtocolPrivate'");
    tvProtocolPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProtocolPrivate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind call fails here rather than running on already-nulled state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtMobile = null;
    target.mEtCode = null;
    target.mEtPwd = null;
    target.mEtInvitationCode = null;
    target.mTvCode = null;
    target.mIvEye = null;
    target.mLlInviteCode = null;
    target.mIvProtocol = null;

    // Removing the listeners means the views no longer hold references back to the activity
    // through these anonymous classes.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    llProtocolSelView.setOnClickListener(null);
    llProtocolSelView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvProtocolRegisterView.setOnClickListener(null);
    tvProtocolRegisterView = null;
    tvProtocolPrivateView.setOnClickListener(null);
    tvProtocolPrivateView = null;
  }
}
