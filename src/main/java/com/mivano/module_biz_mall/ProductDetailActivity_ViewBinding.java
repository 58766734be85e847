/*
 * Connects ProductDetailActivity's annotated fields and click methods to the views in its layout.
 * The constructor looks up each view by id, assigns it to the activity field, and attaches
 * debounced click listeners that call onClickBuy and onClickShare. unbind reverses this: it clears
 * the fields and removes those listeners. It must be called at most once.
 */
package com.mivano.module_biz_mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.mivano.module_widget.titlebar.XTitleBar;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind call finds null here and throws.
   */
  private ProductDetailActivity target;

  /**
   * The buy and share views are kept only so that unbind can remove their click listeners.
   */
  private View tvBuyView;
  private View ivShareView;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Without an explicit root view, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type throws, and the quoted
    // field name appears in the error message.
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
    // tv_buy is both a bound field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'onClickBuy'");
    target.mTvBuy = Utils.castView(view, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
    tvBuyView = view;
    // The debouncing listener ignores a tap that follows another one too quickly, which keeps the
    // buy flow from opening twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuy();
      }
    });
    // The back-to-top image is bound as a field only. No click listener is attached to it here.
    target.mIvBackTop = Utils.findRequiredViewAsType(source, R.id.iv_back_top, "field 'mIvBackTop'", ImageView.class);
    // The share icon has no field in the activity. It is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClickShare'");
    ivShareView = view;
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
    ProductDetailActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mIvBackTop = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
