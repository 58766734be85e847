/*
 * Copies the guide area's background ImageView and RecyclerView into the fragment and sets both
 * back to null on unbind.
 */
package com.mivano.baibeimall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivano.baibeimall.R;

public class HomeGuideFragment_ViewBinding implements Unbinder {
  private HomeGuideFragment target;

  @UiThread
  public HomeGuideFragment_ViewBinding(HomeGuideFragment target, View source) {
    this.target = target;

    // Required lookups: a missing or wrongly typed view fails at once, so the fragment never keeps
    // a null field.
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg_b, "field 'mIvBg'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper 
  public void unbind() {
    HomeGuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws instead of repeating the work.
    this.target = null;

    target.mIvBg = null;
    target.mRecyclerView = null;
  }
}
