/*
 * Binds BrokerActivity's title bar from the window's decor view or a given source view and clears
 * it in unbind. A second unbind throws IllegalStateException.
 */
package com.mivano.module_biz_user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivano.module_widget.titlebar.XTitleBar;

public class BrokerActivity_ViewBinding implements Unbinder {
  private BrokerActivity target;

  @UiThread
  public BrokerActivity_ViewBinding(BrokerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrokerActivity_ViewBinding(BrokerActivity target, View source) {
    this.target = target;

    // A required lookup, so a layout without tb fails at bind time.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTitleBar'", XTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrokerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
