/*
 * Fills a list row holder's phone and time text fields from its item view, and clears both again
 * on unbind.
 */
package com.mivano.module_biz_user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyCustomAdapter$Holder_ViewBinding implements Unbinder {
  private MyCustomAdapter.Holder target;

  @UiThread
  public MyCustomAdapter$Holder_ViewBinding(MyCustomAdapter.Holder target, View source) {
    this.target = target;

    // Required lookups: the row layout must contain both ids, or binding fails at once.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCustomAdapter.Holder target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhone = null;
    target.mTvTime = null;
  }
}
