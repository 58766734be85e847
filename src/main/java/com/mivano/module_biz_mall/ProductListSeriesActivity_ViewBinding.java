/*
 * Binds the series product list screen's views to fields on ProductListSeriesActivity and sends
 * taps on the back-to-top button to onClickBackTop. The one-argument constructor searches the
 * activity's decor view. The two-argument constructor searches any root it is given. unbind
 * reverses every assignment and may run only once.
 */
package com.mivano.module_biz_mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivano.module_widget.titlebar.XTitleBar;

public class ProductListSeriesActivity_ViewBinding implements Unbinder {
  private ProductListSeriesActivity target;

  /**
   * This reference is kept so unbind can still detach the click listener after target.mIvBackTop
   * has been nulled.
   */
  private View backTopView;

  @UiThread
  public ProductListSeriesActivity_ViewBinding(ProductListSeriesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListSeriesActivity_ViewBinding(final ProductListSeriesActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing under source or the view has another type. The
    // quoted text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTitleBar'", XTitleBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mFlEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty_all, "field 'mFlEmpty'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'mIvBackTop' and method 'onClickBackTop'");
    target.mIvBackTop = Utils.castView(view, R.id.iv_back_top, "field 'mIvBackTop'", ImageView.class);
    backTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackTop();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListSeriesActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mFlEmpty = null;
    target.mIvBackTop = null;

    // Clearing the listener drops the anonymous class's hold on the activity.
    backTopView.setOnClickListener(null);
    backTopView = null;
  }
}
