/*
 * Binds HomeWelfareFragment's six annotated views from a root view and clears them again. The
 * constructor finds each required view by id and casts it to its field type. unbind drops the
 * stored target first, then nulls every bound field, releasing the fragment's references to the
 * layout.
 */
package com.mivano.baibeimall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivano.baibeimall.R;

public class HomeWelfareFragment_ViewBinding implements Unbinder {
  private HomeWelfareFragment target;

  @UiThread
  public HomeWelfareFragment_ViewBinding(HomeWelfareFragment target, View source) {
    this.target = target;

    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg_c, "field 'mIvBg'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mIvTop'", ImageView.class);
    target.mIvLeftOne = Utils.findRequiredViewAsType(source, R.id.iv_left_one, "field 'mIvLeftOne'", ImageView.class);
    target.mIvLeftTwo = Utils.findRequiredViewAsType(source, R.id.iv_left_two, "field 'mIvLeftTwo'", ImageView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWelfareFragment target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBg = null;
    target.mTvTitle = null;
    target.mIvTop = null;
    target.mIvLeftOne = null;
    target.mIvLeftTwo = null;
    target.mIvRight = null;
  }
}
