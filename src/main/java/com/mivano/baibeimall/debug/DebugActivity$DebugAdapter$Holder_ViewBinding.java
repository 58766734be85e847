/*
 * Copies a debug row's name and value TextViews into the holder's fields, and sets both fields
 * back to null on unbind.
 */
package com.mivano.baibeimall.debug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivano.baibeimall.R;

public class DebugActivity$DebugAdapter$Holder_ViewBinding implements Unbinder {
  private DebugActivity.DebugAdapter.Holder target;

  @UiThread
  public DebugActivity$DebugAdapter$Holder_ViewBinding(DebugActivity.DebugAdapter.Holder target,
      View source) {
    this.target = target;

    // Required lookups: a missing or wrongly typed view fails here, so the holder never keeps a
    // null field.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
  }

  @Override
  @CallSuper 
  public void unbind() {
    DebugActivity.DebugAdapter.Holder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvValue = null;
  }
}
