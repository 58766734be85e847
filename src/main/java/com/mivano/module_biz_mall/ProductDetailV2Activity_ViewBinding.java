/*
 * Connects ProductDetailV2Activity's fields to the views of its layout and sends taps on five
 * views to the activity's click methods. The constructor finds each view by id under source and
 * checks its type before assigning the field. It also keeps the five clicked views in private
 * fields, because unbind needs them to remove the listeners. unbind clears the fields, detaches
 * the listeners and may run only once per instance, after the constructor.
 */
package com.mivano.module_biz_mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.mivano.module_widget.titlebar.XTitleBar;

/**
 * The activity and the clicked views stay referenced from construction until unbind releases them,
 * so the caller holds this object as an Unbinder until the layout is torn down.
 */
public class ProductDetailV2Activity_ViewBinding implements Unbinder {
  private ProductDetailV2Activity target;

  private View view1916;

  private View view17e3;

  private View view1693;

  private View view1614;

  private View view1898;

  @UiThread
  public ProductDetailV2Activity_ViewBinding(ProductDetailV2Activity target) {
    // The window's decor view is the search root, so this constructor only works once the
    // activity's layout has been set; before that the required lookups below find nothing and
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailV2Activity_ViewBinding(final ProductDetailV2Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is missing or the view is not
    // of the given class; the quoted text only names the field or method in that message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTitleBar'", XTitleBar.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'mScrollView'", NestedScrollView.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBannerView'", BGABanner.class);
    target.mTvStockFlag = Utils.findRequiredViewAsType(source, R.id.tv_stock_flag, "field 'mTvStockFlag'", TextView.class);
    target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
    target.mTvGoldGive = Utils.findRequiredViewAsType(source, R.id.tv_gold_give, "field 'mTvGoldGive'", TextView.class);
    target.mTvImgCount = Utils.findRequiredViewAsType(source, R.id.tv_img_count, "field 'mTvImgCount'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'mTvPriceOld'", TextView.class);
    target.mTvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'mTvSales'", TextView.class);
    target.mTvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTvStock'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    // tv_buy is both a field and a click target, so it is fetched once as a View, cast for mTvBuy,
    // and kept in view1916 so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'onClickBuy'");
    target.mTvBuy = Utils.castView(view, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
    view1916 = view;
    // DebouncingOnClickListener ignores a tap that arrives before it has re-enabled itself after
    // the previous one, so a quick double tap on buy normally reaches onClickBuy once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuy();
      }
    });
    target.mClCardTips = Utils.findRequiredViewAsType(source, R.id.cl_card_tips, "field 'mClCardTips'", ConstraintLayout.class);
    target.mTvDetailImg = Utils.findRequiredViewAsType(source, R.id.tv_detail_img, "field 'mTvDetailImg'", TextView.class);
    target.mTvDetailTxt = Utils.findRequiredViewAsType(source, R.id.tv_detail_txt, "field 'mTvDetailTxt'", TextView.class);
    // The two dividers are kept as plain View, so only their presence is checked, not their class.
    target.mViewDividerImg = Utils.findRequiredView(source, R.id.view_divider_img, "field 'mViewDividerImg'");
    target.mViewDividerTxt = Utils.findRequiredView(source, R.id.view_divider_txt, "field 'mViewDividerTxt'");
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWebView'", WebView.class);
    target.mRecyclerViewDetailTxt = Utils.findRequiredViewAsType(source, R.id.rv_detail_txt, "field 'mRecyclerViewDetailTxt'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'mIvBackTop' and method 'onClickBackTop'");
    target.mIvBackTop = Utils.castView(view, R.id.iv_back_top, "field 'mIvBackTop'", ImageView.class);
    view17e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackTop();
      }
    });
    // cl_detail_img, cl_detail_txt and iv_share have no field in the activity; the only reference
    // to each is its view field here, used again in unbind.
    view = Utils.findRequiredView(source, R.id.cl_detail_img, "method 'onClickDetailImg'");
    view1693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDetailImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_detail_txt, "method 'onClickDetailTxt'");
    view1614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDetailTxt();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClickShare'");
    view1898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailV2Activity target = this.target;
    // Copying target to a local and nulling the field first makes a second unbind call throw
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its old views.
    target.mTitleBar = null;
    target.mScrollView = null;
    target.mBannerView = null;
    target.mTvStockFlag = null;
    target.mIvState = null;
    target.mTvGoldGive = null;
    target.mTvImgCount = null;
    target.mTvTitle = null;
    target.mTvDes = null;
    target.mTvPrice = null;
    target.mTvPriceOld = null;
    target.mTvSales = null;
    target.mTvStock = null;
    target.mRecyclerView = null;
    target.mTvAmount = null;
    target.mTvBuy = null;
    target.mClCardTips = null;
    target.mTvDetailImg = null;
    target.mTvDetailTxt = null;
    target.mViewDividerImg = null;
    target.mViewDividerTxt = null;
    target.mWebView = null;
    target.mRecyclerViewDetailTxt = null;
    target.mIvBackTop = null;

    // Each anonymous listener captured the final target, so removing the listeners is what breaks
    // the views' path back to the activity.
    view1916.setOnClickListener(null);
    view1916 = null;
    view17e3.setOnClickListener(null);
    view17e3 = null;
    view1693.setOnClickListener(null);
    view1693 = null;
    view1614.setOnClickListener(null);
    view1614 = null;
    view1898.setOnClickListener(null);
    view1898 = null;
  }
}
