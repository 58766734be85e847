/*
 * Shows one product's detail page and hosts its buy and share actions. The product id comes from
 * the launching intent and is exposed to the presenter through getProductId. The presenter then
 * calls back into the view methods: onShowDetail fills the text fields and stock state,
 * onShowBanner builds the picture carousel, onSuccessListFlagModel fills the tag grid, and
 * onSuccessProductDetail keeps the full model for sharing. The click handlers read the models
 * those callbacks stored, so share and buy do nothing until the matching data has arrived. A
 * ProductDetailOtherFragment placed in fl_container shows more of the page.
 */
package com.mivano.module_biz_mall;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.galvaren.swift.Rx;
import com.mivano.module_baibeibase.biz.BramerelBizWebRouter;
import com.mivano.module_baibeibase.biz.LoginUtils;
import com.mivano.module_baibeibase.glide.AppGlideModule;
import com.mivano.module_baibeibase.model.ResAdModel;
import com.mivano.module_baibeibase.model.ResMallModel;
import com.mivano.module_baibeibase.model.ResProductDetailDesModel;
import com.mivano.module_baibeibase.model.ResProductDetailModel;
import com.mivano.module_baibeibase.model.ResProductFlagModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.mall.ProductDetailContract;
import com.mivano.module_baibeibase.presenter.mall.ProductDetailPresenterImpl;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.BramerelBaseActivity;
import com.mivano.module_baibeibase.ui.view.ShareDialogFragment;
import com.mivano.module_baibeibase.utils.FormatUtils;
import com.mivano.module_baibeibase.utils.WebUrlRuleHelper;
import com.mivano.module_base.utils.Logger;
import com.mivano.module_biz_mall.adapter.ProductFlagAdapter;
import com.mivano.module_widget.titlebar.XTitleBar;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivity extends BramerelBaseActivity implements ProductDetailContract.View {

    /**
     * Read from the "productId" intent extra in initDataSub. It is used for the child fragment,
     * the share link and getProductId.
     */
    String mProductId;
    @BindView(R2.id.tb)
    XTitleBar mTitleBar;
    @BindView(R2.id.sv)
    NestedScrollView mScrollView;
    @BindView(R2.id.banner)
    BGABanner mBannerView;
    @BindView(R2.id.tv_stock_flag)
    TextView mTvStockFlag;
    @BindView(R2.id.iv_state)
    ImageView mIvState;
    @BindView(R2.id.tv_gold_give)
    TextView mTvGoldGive;
    @BindView(R2.id.tv_img_count)
    TextView mTvImgCount;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_des)
    TextView mTvDes;
    @BindView(R2.id.tv_price)
    TextView mTvPrice;
    @BindView(R2.id.tv_price_old)
    TextView mTvPriceOld;
    @BindView(R2.id.tv_sales)
    TextView mTvSales;
    @BindView(R2.id.tv_stock)
    TextView mTvStock;
    @BindView(R2.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R2.id.tv_amount)
    TextView mTvAmount;
    @BindView(R2.id.tv_buy)
    TextView mTvBuy;
    @BindView(R2.id.iv_back_top)
    ImageView mIvBackTop;

    ProductDetailContract.Presenter mPresenter;
    /**
     * This is the same list instance given to the tag adapter. onSuccessListFlagModel refills it
     * in place rather than replacing it.
     */
    List<ResProductFlagModel> mListDatasFlag = new ArrayList<>();
    AbsBaseAdapter mAdapterFlag;
    /**
     * Set only by onSuccessProductDetail. onClickShare takes the first picture URL from it.
     */
    ResProductDetailModel mProductAll;
    /**
     * Set only by onShowDetail. Both click handlers return early while it is null.
     */
    ResMallModel mProduct;


    @Override
    protected int getContextView() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected String getTitleForStatistic() {
        // Returns the text the title bar currently shows, which may already be shortened by
        // setTitleTxt.
        return mTitleBar.getTextCentent();
    }

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        // Creates the presenter on first request and returns the same instance afterwards.
        if (mPresenter == null) {
            mPresenter = new ProductDetailPresenterImpl(this);
        }
        return mPresenter;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The listener only logs scroll positions and changes nothing on screen.
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Logger.d("view", "scrollX" + scrollX + ";scrollY = " + scrollY + ";oldScrollX = " + oldScrollX + ";oldScrollY = " + oldScrollY);
            }
        });
    }

    @Override
    protected void initDataSub(@Nullable Bundle savedInstanceState) {
        // The id and adapter are set before super.initDataSub, so getProductId already has a value
        // during the base class setup.
        mProductId = getIntent().getStringExtra("productId");
        mAdapterFlag = new ProductFlagAdapter(mListDatasFlag);
        // Lays the tag items out four per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAdapterFlag);
        super.initDataSub(savedInstanceState);
        ProductDetailOtherFragment fragment = ProductDetailOtherFragment.newInstance(mProductId);
        // commitAllowingStateLoss does not throw if the activity state has already been saved.
        mFragmentManager.beginTransaction().replace(R.id.fl_container, fragment).commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to the Umeng share API so it can finish share flows started from
        // this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner auto-play runs only between onStart and onStop, so it stops while the page is not
        // visible.
        mBannerView.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBannerView.stopAutoPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R2.id.iv_share)
    public void onClickShare() {
        // Both models must be present: mProduct supplies the name and description, and mProductAll
        // supplies the image.
        if (mProductAll == null || mProduct == null) {
            return;
        }
        ShareDialogFragment fragment = new ShareDialogFragment();
        String webTitle = "我发现了一个好商品";
        // Builds text such as #name# "description" from the product's name and description.
        String webDes = String.format("#%1s# \"%2s\"", mProduct.goodsName, mProduct.goodsDescribe);
        // Uses the first product picture, or null when the picture list is empty.
        String webImgUrl = Rx.isEmpty(mProductAll.getProductPicList()) ? null : mProductAll.getProductPicList().get(0).getPicurl();

        // The share link is built from the share path resource plus the member and goods ids.
        String url = WebUrlRuleHelper.with(getString(R.string.path_product_detail_share))
                .setDomain(null)
                .setMemberId()
                .setGoodsId(mProductId)
                .getUrl();

        fragment.setShareWeb(this
                , url
                , webTitle
                , webDes
                , webImgUrl
        );
        fragment.show(getSupportFragmentManager(), "ShareDialogFragment");
    }

    @OnClick(R2.id.tv_buy)
    public void onClickBuy() {
        // The login check runs first, so a user who is not logged in is stopped even before the
        // product has loaded.
        if (!LoginUtils.checkLogin(this)) {
            return;
        }
        if (mProduct == null) {
            return;
        }
        // The buy flow takes the goods number together with the regular and card prices.
        BramerelBizWebRouter.routeToBuy(this, mProduct.goodsNo, mProduct.goodsPrice, mProduct.cardPrice);
    }

    @Override
    public String getProductId() {
        return mProductId;
    }

    @Override
    public void onSuccessProductDetail(ResProductDetailModel productAll) {
        mProductAll = productAll;


    }

    @Override
    public void onFailedProductDetail(String content) {

    }

    @Override
    public void onShowBanner(final List<ResAdModel> list) {
        // An empty list hides the banner and returns before any adapter, listener or data is set.
        if (Rx.getCount(list) <= 0) {
            mBannerView.setVisibility(View.GONE);
            return;
        } else {
            mBannerView.setVisibility(View.VISIBLE);
        }

        // Starts the counter at the first page, for example "1/3" for three items.
        mTvImgCount.setText(String.format("%1s/%2s", 1, Rx.getCount(list)));

        mBannerView.setAdapter(new BGABanner.Adapter<ImageView, ResAdModel>() {

            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, ResAdModel model, int position) {
                AppGlideModule.displayImg(model.getPicurl(), itemView);


            }
        });

        mBannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                if (mTvImgCount == null) {
                    return;
                }
                // Positions are zero-based, so page index 2 of 3 shows "3/3".
                mTvImgCount.setText(String.format("%1s/%2s", position + 1, Rx.getCount(list)));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mBannerView.setDelegate(new BGABanner.Delegate<ImageView, ResAdModel>() {

            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, ResAdModel model, int position) {
                // Items with an empty jump URL do nothing when tapped.
                if (!TextUtils.isEmpty(model.getJumpurl())) {
                    AppRouter.route(getContext(), model.getJumpurl());
                }
            }
        });

        // Auto-play is turned on only when there is more than one item to cycle through.
        mBannerView.setAutoPlayAble(list.size() > 1);
        mBannerView.setData(list, null);
    }

    @Override
    public void onShowDetail(ResMallModel model) {
        mProduct = model;
        // The title bar gets a shortened name, while mTvTitle below shows the full name.
        setTitleTxt(mProduct.goodsName);
        setStockState(model);
        mTvGoldGive.setText(String.format("送%s金豆", model.donateBean));
        mTvTitle.setText(model.goodsName);
        mTvDes.setText(model.goodsDescribe);
        mTvPrice.setText("￥ " + FormatUtils.formatAmount(model.goodsPrice));
        // setFlags replaces the paint flags, so strike-through and anti-aliasing are the only ones
        // set on the old price.
        mTvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mTvPriceOld.setText("￥ " + FormatUtils.formatAmount(model.productPriceOld));
        mTvSales.setText(String.format("销量:%s", model.sellCount));
        mTvStock.setText(String.format("库存:%s", model.stock));
        // The bottom total repeats the current price, not the old price.
        mTvAmount.setText("￥ " + FormatUtils.formatAmount(model.goodsPrice));
    }

    @Override
    public void onFailedProductDetailDes(String content) {

    }

    @Override
    public void onSuccessProductDetailDes(ResProductDetailDesModel list) {


    }

    @Override
    public void onSuccessListFlagModel(List<ResProductFlagModel> datas) {
        // Refills the list the adapter already holds and hands it over again, so the grid shows
        // exactly the new items.
        mListDatasFlag.clear();
        mListDatasFlag.addAll(datas);
        mAdapterFlag.setDatas(mListDatasFlag);
    }


    /**
     * Sets the status badge, the low-stock hint and the buy button together. The checks run in
     * order: taken off sale first, then no stock, then low stock. Buying is enabled only in the
     * last branch. For example, stock 3 gives "仅剩3件" and an enabled button, while stock 0 gives
     * the stock-out icon and a disabled button.
     */
    private void setStockState(ResMallModel product) {
        String buyLabel = "立即购买";
        boolean enableBuy = false;

        // The off-sale check comes before the stock check, so a withdrawn product shows the
        // off-sale label even if it still has stock.
        if (product.isSoldOut()) {//下架
            mIvState.setVisibility(View.VISIBLE);
            mTvStockFlag.setVisibility(View.GONE);
            mIvState.setImageResource(R.mipmap.icon_sold_out);
            buyLabel = "已下架";
        } else if (product.stock <= 0) {//抢光
            mIvState.setVisibility(View.VISIBLE);
            mTvStockFlag.setVisibility(View.GONE);
            mIvState.setImageResource(R.mipmap.icon_stock_out);
            buyLabel = "已抢光";
        } else {
            enableBuy = true;
            // Below 10 units the remaining count is shown. At 10 or more, neither the badge nor
            // the hint is shown.
            if (product.stock < 10) {
                mIvState.setVisibility(View.GONE);
                mTvStockFlag.setVisibility(View.VISIBLE);
                mTvStockFlag.setText(String.format("仅剩%1$d件", product.stock));
            } else {
                mIvState.setVisibility(View.GONE);
                mTvStockFlag.setVisibility(View.GONE);
            }
        }

        mTvBuy.setText(buyLabel);
        mTvBuy.setEnabled(enableBuy);
    }

    /**
     * Empty or null titles leave the title bar unchanged. Titles longer than 7 characters keep
     * their first 6 characters plus "...", so a 10-character name becomes 6 characters followed by
     * the dots.
     */
    private void setTitleTxt(String title) {
        if (!TextUtils.isEmpty(title)) {
            if (title.length() > 7) {
                title = title.substring(0, 6) + "...";
            }
            mTitleBar.setTextCentent(title);
        }
    }
}
