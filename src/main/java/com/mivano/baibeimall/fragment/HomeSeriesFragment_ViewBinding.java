/*
 * Wires the views of a HomeSeriesFragment layout into the fragment's fields and later clears them.
 * The constructor looks up each required view by id in the given root view and casts it to the
 * field's type. unbind nulls the same five fields so the fragment stops holding the view
 * hierarchy.
 */
package com.mivano.baibeimall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.mivano.baibeimall.R;

public class HomeSeriesFragment_ViewBinding implements Unbinder {
  private HomeSeriesFragment target;

  @UiThread
  public HomeSeriesFragment_ViewBinding(HomeSeriesFragment target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvBgD = Utils.findRequiredViewAsType(source, R.id.iv_bg_d, "field 'mIvBgD'", ImageView.class);
    target.mIvBgE = Utils.findRequiredViewAsType(source, R.id.iv_bg_e, "field 'mIvBgE'", ImageView.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBannerView'", BGABanner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSeriesFragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvBgD = null;
    target.mIvBgE = null;
    target.mBannerView = null;
    target.mRecyclerView = null;
  }
}
