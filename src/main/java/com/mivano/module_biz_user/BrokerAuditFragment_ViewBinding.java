/*
 * Binds a BrokerAuditFragment's code text, audit result text and re-audit button from a root view.
 * Taps on the result text and the button go through debouncing listeners to onClickResult and
 * onClickReaudit. The constructor fills the fragment's fields and keeps both clickable views.
 * unbind later clears those fields, detaches both listeners and drops the references. unbind may
 * run only once; a second call throws IllegalStateException.
 */
package com.mivano.module_biz_user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BrokerAuditFragment_ViewBinding implements Unbinder {
  private BrokerAuditFragment target;

  /**
   * Kept only so unbind can remove the listener set on the audit result view.
   */
  private View auditResultClickView;

  private View btnReauditClickView;

  @UiThread
  public BrokerAuditFragment_ViewBinding(final BrokerAuditFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if tv_code is absent or is not a TextView, so a layout
    // mismatch fails here at bind time rather than at first use.
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_audit_result, "field 'mTvAuditResult' and method 'onClickResult'");
    target.mTvAuditResult = Utils.castView(view, R.id.tv_audit_result, "field 'mTvAuditResult'", TextView.class);
    auditResultClickView = view;
    // ButterKnife's debouncing listener swallows a repeat tap that arrives before the current
    // click has finished, so a double tap runs onClickResult once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickResult();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reaudit, "field 'mBtnReaudit' and method 'onClickReaudit'");
    target.mBtnReaudit = Utils.castView(view, R.id.btn_reaudit, "field 'mBtnReaudit'", Button.class);
    btnReauditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReaudit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrokerAuditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means any later unbind call fails the check above instead of clearing
    // twice.
    this.target = null;

    target.mTvCode = null;
    target.mTvAuditResult = null;
    target.mBtnReaudit = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // it reachable.
    auditResultClickView.setOnClickListener(null);
    auditResultClickView = null;
    btnReauditClickView.setOnClickListener(null);
    btnReauditClickView = null;
  }
}
