/*
 * Binds MallFragment's views and click handlers when constructed with the fragment and its root
 * view, and undoes that in unbind, which may run only once. The constructor looks up each bound
 * view, casts it to its field's type and assigns it, then attaches debounced click listeners to
 * four views; each listener forwards to the matching @OnClick method. unbind nulls every field it
 * set and detaches those listeners.
 */
package com.mivano.baibeimall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.mivano.baibeimall.R;

public class MallFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private MallFragment target;

  /**
   * The four click-target views are kept only so unbind can detach their listeners.
   */
  private View view2131230892;

  private View view2131230932;

  private View view2131230996;

  private View view2131231169;

  @UiThread
  public MallFragment_ViewBinding(final MallFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view is missing or has the wrong type, so a layout change
    // surfaces at bind time rather than as a later null.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBannerView'", BGABanner.class);
    target.mBannerViewShopCard = Utils.findRequiredViewAsType(source, R.id.banner_shop_card, "field 'mBannerViewShopCard'", BGABanner.class);
    target.mTvTitleListProduct = Utils.findRequiredViewAsType(source, R.id.tv_gifts, "field 'mTvTitleListProduct'", TextView.class);
    target.mClProductListTitle = Utils.findRequiredViewAsType(source, R.id.cl_product_list_title, "field 'mClProductListTitle'", ConstraintLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvBgA = Utils.findRequiredViewAsType(source, R.id.iv_bg_a, "field 'mIvBgA'", ImageView.class);
    target.mIvBgH = Utils.findRequiredViewAsType(source, R.id.iv_bg_h, "field 'mIvBgH'", ImageView.class);
    target.mIvBgT = Utils.findRequiredViewAsType(source, R.id.iv_bg_title, "field 'mIvBgT'", ImageView.class);
    target.mIvBgS = Utils.findRequiredViewAsType(source, R.id.iv_bg_search, "field 'mIvBgS'", ImageView.class);
    // fl_search is both a field and a click target, so it is found once as a plain View, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.fl_search, "field 'mFlSearch' and method 'onClickSearch'");
    target.mFlSearch = Utils.castView(view, R.id.fl_search, "field 'mFlSearch'", FrameLayout.class);
    view2131230892 = view;
    // The debouncing listener suppresses rapid repeated clicks before calling the fragment's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'mIvBackTop' and method 'onClickBackTop'");
    target.mIvBackTop = Utils.castView(view, R.id.iv_back_top, "field 'mIvBackTop'", ImageView.class);
    view2131230932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackTop();
      }
    });
    // ll_customer_service and tv_all_list have no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.ll_customer_service, "method 'onClickCustomerService'");
    view2131230996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCustomerService();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_list, "method 'onClickAllList'");
    view2131231169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAllList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallFragment target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mAppBarLayout = null;
    target.mCoordinatorLayout = null;
    target.mBannerView = null;
    target.mBannerViewShopCard = null;
    target.mTvTitleListProduct = null;
    target.mClProductListTitle = null;
    target.mRecyclerView = null;
    target.mIvBgA = null;
    target.mIvBgH = null;
    target.mIvBgT = null;
    target.mIvBgS = null;
    target.mFlSearch = null;
    target.mIvBackTop = null;

    // The anonymous listeners capture the fragment, so removing them keeps the views from holding
    // on to it.
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
    view2131230932.setOnClickListener(null);
    view2131230932 = null;
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131231169.setOnClickListener(null);
    view2131231169 = null;
  }
}
