/*
 * Binds the settings screen's title bar, logout row and version text to the activity's fields. It
 * attaches debounced click listeners to the logout, protocol and about rows, and each listener
 * calls the matching activity method. The clicked views are kept in fields so that unbind can
 * detach their listeners and drop every reference.
 */
package com.mivano.module_biz_user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivano.module_widget.titlebar.XTitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View logoutView;

  private View protocolView;

  private View aboutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTitleBar'", XTitleBar.class);
    View view;
    // The logout row is both a field and a click target. It is found once as a plain View and then
    // cast, and the message names both uses.
    view = Utils.findRequiredView(source, R.id.ll_logout, "field 'mLlLogout' and method 'onClickLogout'");
    target.mLlLogout = Utils.castView(view, R.id.ll_logout, "field 'mLlLogout'", LinearLayout.class);
    logoutView = view;
    // DebouncingOnClickListener suppresses repeat taps that arrive in quick succession, so a
    // double tap does not start logout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogout();
      }
    });
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    // The protocol and about rows have no field in the activity; only their click handlers are
    // wired.
    view = Utils.findRequiredView(source, R.id.ll_protocol, "method 'onClickProtocol'");
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProtocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onClickAbout'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAbout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mLlLogout = null;
    target.mTvVersion = null;

    // Listeners are removed before the references are dropped, so the rows stop holding the
    // activity through the anonymous listeners.
    logoutView.setOnClickListener(null);
    logoutView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
  }
}
