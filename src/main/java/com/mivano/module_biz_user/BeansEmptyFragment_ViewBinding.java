/*
 * Binds BeansEmptyFragment's three views from a given source view and routes join-button clicks to
 * onClickJoin; unbind clears all of it. The button is looked up once and used both as the mBtnJoin
 * field and as the click target kept in view1.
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

public class BeansEmptyFragment_ViewBinding implements Unbinder {
  private BeansEmptyFragment target;

  private View view1;

  @UiThread
  public BeansEmptyFragment_ViewBinding(final BeansEmptyFragment target, View source) {
    this.target = target;

    View view;
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'mBtnJoin' and method 'onClickJoin'");
    // castView checks the already-found view against Button instead of searching again.
    target.mBtnJoin = Utils.castView(view, R.id.btn_join, "field 'mBtnJoin'", Button.class);
    view1 = view;
    // The listener is debounced, so rapid repeated taps call onClickJoin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickJoin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BeansEmptyFragment target = this.target;
    // Clearing target makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;
    target.mTvTips = null;
    target.mBtnJoin = null;

    // Detaching the listener releases its reference to the fragment.
    view1.setOnClickListener(null);
    view1 = null;
  }
}
