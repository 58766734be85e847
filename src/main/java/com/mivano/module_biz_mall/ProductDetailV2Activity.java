/*
 * Shows one product's detail page and lets the user share or buy it. The product id comes from the
 * launching intent, and the presenters report back through the View callbacks. Those callbacks
 * fill the banner, price and stock views, the tag grid and the text detail list, and they set the
 * fields that sharing and buying read. The image detail is rendered by a bundled HTML page in a
 * WebView. loadHtml passes the HTML to that page only after both the page load and the HTML
 * delivery have happened, in either order. Two tabs switch between the WebView and the text list.
 */
package com.mivano.module_biz_mall;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galvaren.swift.Rx;
import com.galvaren.swift.session.SessionManager;
import com.mivano.module_baibeibase.biz.BramerelBizWebRouter;
import com.mivano.module_baibeibase.biz.LoginUtils;
import com.mivano.module_baibeibase.biz.WebViewSettingUtils;
import com.mivano.module_baibeibase.config.AppConfig;
import com.mivano.module_baibeibase.glide.AppGlideModule;
import com.mivano.module_baibeibase.model.ResAdModel;
import com.mivano.module_baibeibase.model.ResMallModel;
import com.mivano.module_baibeibase.model.ResProductDetailDesModel;
import com.mivano.module_baibeibase.model.ResProductDetailDesTxtModel;
import com.mivano.module_baibeibase.model.ResProductDetailModel;
import com.mivano.module_baibeibase.model.ResProductFlagModel;
import com.mivano.module_baibeibase.model.UserInfo;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.mall.ProductDetailContract;
import com.mivano.module_baibeibase.presenter.mall.ProductDetailDecContract;
import com.mivano.module_baibeibase.presenter.mall.ProductDetailDesPresenterImpl;
import com.mivano.module_baibeibase.presenter.mall.ProductDetailPresenterImpl;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.BramerelBaseActivity;
import com.mivano.module_baibeibase.ui.BramerelBaseApplication;
import com.mivano.module_baibeibase.ui.view.ShareDialogFragment;
import com.mivano.module_baibeibase.utils.FormatUtils;
import com.mivano.module_baibeibase.utils.WebUrlRuleHelper;
import com.mivano.module_base.base.BaseActivity;
import com.mivano.module_base.utils.Logger;
import com.mivano.module_biz_mall.adapter.ProductDetailDesTxtAdapter;
import com.mivano.module_biz_mall.adapter.ProductFlagAdapter;
import com.mivano.module_widget.titlebar.XTitleBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@Route(path = "/mall/detail")
public class ProductDetailV2Activity extends BramerelBaseActivity implements ProductDetailContract.View,ProductDetailDecContract.View {
    /**
     * Read from the intent's productId string extra, or else from the int extra turned into text;
     * handed to presenters through getProductId.
     */
    String mProductId;
    /**
     * Built on the first getAppPresenter call and reused after that.
     */
    ProductDetailContract.Presenter mPresenter;
    /**
     * Created in initDataSub, which asks it for the description at once; destroyed in onDestroy.
     */
    ProductDetailDecContract.Presenter mPresenterDec;

    /* product detail  */
    ResProductDetailModel mProductAll;
    /**
     * Set by onShowDetail; share and buy return early while it is null.
     */
    ResMallModel mProduct;
    /**
     * This same list instance is given to the text adapter, so callbacks clear and refill it in
     * place instead of replacing it.
     */
    List<ResProductDetailDesTxtModel> mListDatas = new ArrayList<>();
    /**
     * Shared with the tag adapter in the same way as mListDatas.
     */
    List<ResProductFlagModel> mListDatasFlag= new ArrayList<>();

    /**
     * Detail HTML from onSuccessProductDetailDesImg, kept until the WebView page can receive it.
     */
    String mHtmlAboutDetail;

    // View
    AbsBaseAdapter mAdapter;
    AbsBaseAdapter mAdapterFlag;
    @BindView(R2.id.ivState)
    ImageView mIvState;
    @BindView(R2.id.tvStockFlag)
    TextView mTvStockFlag;
    @BindView(R2.id.cl_card_tip)
    ConstraintLayout mClCardTips;
    @BindView(R2.id.tvGoldGive)
    TextView mTvGoldGive;
    @BindView(R2.id.tvTitle)
    TextView mTvTitle;
    @BindView(R2.id.tvDes)
    TextView mTvDes;
    @BindView(R2.id.tvPrice)
    TextView mTvPrice;
    @BindView(R2.id.tvPriceOld)
    TextView mTvPriceOld;
    @BindView(R2.id.tvSales)
    TextView mTvSales;
    @BindView(R2.id.tvDetailImg)
    TextView mTvDetailImg;
    @BindView(R2.id.tvDetailTxt)
    TextView mTvDetailTxt;
    @BindView(R2.id.viewDividerImg)
    View mViewDividerImg;
    @BindView(R2.id.viewDividerTxt)
    View mViewDividerTxt;


    // html
    @BindView(R2.id.wv_content)
    WebView mWebView;
    WebViewClient mWebViewClient;
    /**
     * Set by whichever event reaches loadHtml first, page load or HTML arrival; the second caller
     * does the rendering.
     */
    boolean isWebViewReady;

    @BindView(R2.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R2.id.rv_detail_txt)
    RecyclerView mRecyclerViewDetailTxt;
    @BindView(R2.id.rv_product_flag)
    RecyclerView mRecyclerView;
    // banner
    @BindView(R2.id.bannerView)
    BGABanner mBannerView;
    // buy
    @BindView(R2.id.tvAmount)
    TextView mTvAmount;
    @BindView(R2.id.tvBuy)
    TextView mTvBuy;
    @BindView(R2.id.titleBar)
    XTitleBar mTitleBar;
    @BindView(R2.id.tvImgCount)
    TextView mTvImgCount;
    @BindView(R2.id.tvStock)
    TextView mTvStock;
    @BindView(R2.id.iv_back_top)
    ImageView mIvBackTop;

    /* ------------------------------ 基础方法 ------------------------------------*/

    @Override
    protected int getContextView() {
        return R.layout.activity_product_detail_v2;
    }

    @Override
    protected String getTitleForStatistic() {
        // Center title text, which after onShowDetail is the product name, possibly shortened by
        // setTitleTxt.
        return mTitleBar.getTextCentent();
    }

    @Override
    protected boolean isNeedToCompat() {
        // 恢复未适配的屏幕密度
        DisplayMetrics displayMetrics = BramerelBaseApplication.sInstance.getResources().getDisplayMetrics();
        // The values are the densities stored in BaseActivity, written back into the
        // application-wide display metrics, not only this activity's.
        float noCompatDensity = BaseActivity.mNoCompatDensity;
        float noCompatScaleDensity = BaseActivity.mNoCompatScaleDensity;
        displayMetrics.density = noCompatDensity;
        // densityDpi follows as 160 times density, so a stored density of 3.0 gives 480.
        displayMetrics.densityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * noCompatDensity);
        displayMetrics.scaledDensity = noCompatScaleDensity;
        return false;
    }

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        if (mPresenter == null) {
            mPresenter = new ProductDetailPresenterImpl(this);
        }
        return mPresenter;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Logger.d("view", "scrollY = " + scrollY + ";oldScrollY = " + oldScrollY);
                // The comparison is strictly greater, so at exactly mScreenHeight the back-to-top
                // button stays hidden.
                if (scrollY > mScreenHeight){
                    mIvBackTop.setVisibility(View.VISIBLE);
                }else {
                    mIvBackTop.setVisibility(View.GONE);
                }
            }
        });
        WebViewSettingUtils.setWebView(this, mWebView);
        mWebViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The page can finish after the view field has been cleared, so rendering is
                // skipped in that case.
                if (mWebView == null)
                    return;
                // A finished page counts as one of the two events that loadHtml waits for.
                loadHtml();

            }
        };
        mWebView.setWebViewClient(mWebViewClient);
        // This bundled page must define loadDiv, which loadHtml calls once the HTML is also
        // present.
        mWebView.loadUrl("file:///android_asset/html_product_detail.html");

        // The adapter keeps the mListDatas instance, so later refills reach it without a new
        // adapter.
        mAdapter = new ProductDetailDesTxtAdapter(mListDatas);
        /* 垂直布局manager */
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerViewDetailTxt.setLayoutManager(manager);
        mRecyclerViewDetailTxt.setAdapter(mAdapter);

        // The card tip is shown only when AppConfig.isOpenGame is true.
        mClCardTips.setVisibility(AppConfig.isOpenGame() ? View.VISIBLE : View.GONE);
    }



    /**
     * 页面加载完且数据到达后，把详情 html 交给 js 渲染
     */
    private void loadHtml() {
        // The first call only records that one event has happened, whether it is the page load or
        // the data arrival. For example, if the data arrives first, the flag is set here, and
        // onPageFinished later renders it.
        if (!isWebViewReady) {
            isWebViewReady = true;
            return;
        }
        // If the HTML is still empty on a later call, nothing is rendered but the flag stays set.
        // A later non-empty delivery then renders at once.
        if (TextUtils.isEmpty(mHtmlAboutDetail))
            return;
        Logger.i("webview", "mHtmlAboutDetail = " + mHtmlAboutDetail);
        // Double quotes become single quotes before quoting, so attribute values reach loadDiv in
        // single quotes.
        String html = mHtmlAboutDetail.replace("\"", "'");
        Logger.i("webview", "替换之后html = " + html);
        Logger.i("webview", "调取js = loadDiv(" + html + ")");
        // A quoted JSON string keeps backslashes, line breaks and "</script>" inside the literal,
        // and evaluateJavascript, unlike a javascript: URL, does not percent-decode it.
        mWebView.evaluateJavascript("loadDiv(" + JSONObject.quote(html) + ")", null);
    }

    @Override
    protected void initDataSub(@Nullable Bundle args) {
        mProductId = getIntent().getStringExtra("productId");
        // When the id was sent as an int, the string lookup gives no value and this branch runs.
        // An int extra of 42 becomes "42", and if neither extra is present the id becomes "0".
        if (TextUtils.isEmpty(mProductId)) {
            mProductId = "" + getIntent().getIntExtra("productId", 0);
        }


        /* 产品标签展示*/
        mAdapterFlag = new ProductFlagAdapter(mListDatasFlag);
        /* 网格式布局manager */
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        // Tags are laid out four per row.
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapterFlag);


        // This call runs only after mProductId and the tag adapter have been set.
        super.initDataSub(args);

        mPresenterDec = new ProductDetailDesPresenterImpl(this);
        // Description results return through the onSuccessProductDetailDes callbacks and their
        // failure counterparts.
        mPresenterDec.getProductDetailDes();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so it can finish flows that left the app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner autoplay runs only while the activity is started.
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
        if (mPresenterDec!=null){
            mPresenterDec.destroy();
        }

        if (mWebView != null) {
            // Child views are removed before destroy is called, and the null check covers a view
            // that was never bound.
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

    /* ------------------------------ View 监听 & 展示 ------------------------------------*/

    @OnClick(R2.id.iv_back_top)
    public void onClickBackTop(){
        mScrollView.scrollTo(0,0);
    }

    @OnClick(R2.id.cl_detail_img)
    public void onClickDetailImg() {
        // Both tab handlers use the same pair of colors: orange for the selected tab and grey for
        // the other one.
        int colorSel = Color.parseColor("#FF5900");
        int colorUnsel = Color.parseColor("#9B9B9B");
        mTvDetailImg.setTextColor(colorSel);
        mViewDividerImg.setVisibility(View.VISIBLE);
        mTvDetailTxt.setTextColor(colorUnsel);
        mViewDividerTxt.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
        // Only one of the WebView and the text list is visible at a time.
        mRecyclerViewDetailTxt.setVisibility(View.GONE);
    }

    @OnClick(R2.id.cl_detail_txt)
    public void onClickDetailTxt() {
        int colorSel = Color.parseColor("#FF5900");
        int colorUnsel = Color.parseColor("#9B9B9B");
        mTvDetailImg.setTextColor(colorUnsel);
        mViewDividerImg.setVisibility(View.GONE);
        mTvDetailTxt.setTextColor(colorSel);
        mViewDividerTxt.setVisibility(View.VISIBLE);
        mWebView.setVisibility(View.GONE);
        // This mirrors onClickDetailImg, with the selected and unselected roles swapped.
        mRecyclerViewDetailTxt.setVisibility(View.VISIBLE);
    }

    @OnClick(R2.id.iv_share)
    public void onClickShare() {
        // The event is logged even when the product data has not arrived and sharing returns.
        MobclickAgent.onEvent(this, "mall_009", "分享");
        // Both models are needed: mProduct gives the name and description, and mProductAll gives
        // the picture list.
        if (mProductAll == null || mProduct == null)
            return;

        String invitationCode = "";
        UserInfo userInfo = (UserInfo) SessionManager.getDefault().getUser();
        if (userInfo != null) {
            // An invitation code is used only for a logged-in agent whose code is non-empty;
            // everyone else shares with an empty code.
            if (userInfo.isAgent() && !TextUtils.isEmpty(userInfo.getInvatationCode())) {
                invitationCode = userInfo.getInvatationCode();
            }
        }

        ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
        String shareTitle = "我发现了一个好商品";
        String shareDesc = String.format("#%1s# \"%2s\"", mProduct.goodsName, mProduct.goodsDescribe);
        // An empty invitation code picks the plain share path string, and a non-empty one picks
        // the agent path.
        String shareUrl = WebUrlRuleHelper.with(getString(TextUtils.isEmpty(invitationCode) ? R.string.path_product_detail_share : R.string.path_product_detail_share_agent))
                .setDomain(null)
                .setMemberId()
                .setGoodsId(mProductId)
                .setInvitationCode(invitationCode)
                .getUrl();
        // The share image is the first product picture, or null when the list is empty.
        String shareUrlImg = Rx.isEmpty(mProductAll.getProductPicList()) ? null : mProductAll.getProductPicList().get(0).getPicurl();
        shareDialogFragment.setShareWeb(this, shareUrl, shareTitle, shareDesc, shareUrlImg);
        shareDialogFragment.setOnShareClickListener(new ShareDialogFragment.OnShareClickListener() {
            @Override
            public void onShare(Dialog dialog) {
            }

            @Override
            public void onShareFailed(Dialog dialog, String msg) {
                // Failure messages are shown as a short toast, while a successful share does
                // nothing further.
                Toast.makeText(ProductDetailV2Activity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
        shareDialogFragment.show(getSupportFragmentManager(), "ShareDialogFragment");
    }

    @OnClick(R2.id.tvBuy)
    public void onClickBuy() {
        // The event is logged before the login and data checks, so it counts attempts that go no
        // further.
        MobclickAgent.onEvent(this, "mall_008", "购买3");
        // 登陆用户处理
        if (!LoginUtils.checkLogin(this))
            return;

        // A logged-in user who taps before onShowDetail has run gets no action.
        if (mProduct == null)
            return;
        // Passes the goods number, the price and the card price from the current product to the
        // buy flow.
        BramerelBizWebRouter.routeToBuy(this,mProduct.goodsNo,mProduct.goodsPrice,mProduct.cardPrice);
    }

    /* ------------------------------ Callback ------------------------------------*/

    @Override
    public String getProductId() {
        return mProductId;
    }

    @Override
    public void onSuccessProductDetail(ResProductDetailModel model) {
        // Stored only for use by onClickShare.
        mProductAll = model;
    }

    @Override
    public void onSuccessProductDetailDes(ResProductDetailDesModel model) {

    }

    @Override
    public void onSuccessProductDetailDesImg(String model) {
        // A null view means the page is gone, so late HTML is dropped.
        if (mWebView==null)return;
        mHtmlAboutDetail = model;
        loadHtml();
    }

    @Override
    public void onSuccessProductDetailDesTxt(List<ResProductDetailDesTxtModel> model) {
        // A null list view means the page is gone, so the late text list is ignored.
        if (mRecyclerViewDetailTxt==null) return;
        mListDatas.clear();
        mListDatas.addAll(model);
        mAdapter.setDatas(mListDatas);
    }

    @Override
    public void onFailedProductDetail(String msg) {

    }

    @Override
    public void onFailedProductDetailDes(String msg) {

    }

    @Override
    public void onFailedProductDetailDesImg(String msg) {

    }

    @Override
    public void onFailedProductDetailDesTxt(String msg) {

    }

    @Override
    public void onShowBanner(final List<ResAdModel> list) {
        // A zero count hides the whole banner and leaves the counter and adapter untouched.
        if (Rx.getCount(list) <= 0) {
            mBannerView.setVisibility(View.GONE);
            return;
        } else {
            mBannerView.setVisibility(View.VISIBLE);
        }

        // 1/10 计数控件
        mTvImgCount.setText(String.format("%1$s/%2$s", 1, Rx.getCount(list)));

        // Each page loads its picture by its own URL through AppGlideModule.
        mBannerView.setAdapter(new BGABanner.Adapter<ImageView, ResAdModel>() {

            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, ResAdModel model, int position) {
                AppGlideModule.displayImg(model.getPicurl(), itemView);
            }
        });
        mBannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter view can already be cleared when a late page change fires.
                if (mTvImgCount == null) {
                    return;
                }
                // Pages are numbered from zero, so position 2 in a list of 5 shows "3/5".
                mTvImgCount.setText(String.format("%1$s/%2$s",
                        position + 1, Rx.getCount(list)));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mBannerView.setDelegate(new BGABanner.Delegate<ImageView, ResAdModel>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, ResAdModel model, int position) {
                // Items without a jump URL do nothing when tapped.
                if (!TextUtils.isEmpty(model.getJumpurl())) {
                    AppRouter.route(getContext(), model.getJumpurl());
                }

            }
        });
        // A single image does not autoplay; two or more do.
        mBannerView.setAutoPlayAble(list.size() > 1);
        mBannerView.setData(list, null);
    }

    @Override
    public void onShowDetail(ResMallModel model) {
        mProduct = model;
        // The title bar gets a shortened name, while mTvTitle below gets the full one.
        setTitleTxt(model.goodsName);
        setStockState(model);

        // The gold-bean line is shown only when the formatted bean count is positive.
        if (FormatUtils.formatBeanCount(model.donateBean) > 0) {
            mTvGoldGive.setVisibility(View.VISIBLE);
            mTvGoldGive.setText(String.format("送%s金豆", model.donateBean));
        } else {
            mTvGoldGive.setVisibility(View.GONE);
        }

        mTvTitle.setText(model.goodsName);
        mTvDes.setText(model.goodsDescribe);
        mTvPrice.setText("￥ " + FormatUtils.formatAmount(model.goodsPrice));
        // setFlags replaces every paint flag with anti-aliasing plus strike-through, so the old
        // price is drawn crossed out.
        mTvPriceOld.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        mTvPriceOld.setText("￥ " + FormatUtils.formatAmount(model.productPriceOld));

        mTvSales.setText(String.format("销量:%s",model.sellCount));
        mTvStock.setText(String.format("库存:%s",model.stock));

        // buy btn
        mTvAmount.setText("￥ " + FormatUtils.formatAmount(model.goodsPrice));
    }

    @Override
    public void onSuccessListFlagModel(List<ResProductFlagModel> model) {
        mListDatasFlag.clear();
        mListDatasFlag.addAll(model);
        mAdapterFlag.setDatas(mListDatasFlag);
    }

    /**
     * The checks run in order, so an item taken off sale shows that state even if it still has
     * stock. The buy button is enabled only in the last two branches.
     */
    private void setStockState(ResMallModel model) {
        String stateDesc = "立即购买";
        boolean isAbleToBytBtn = false;

        if (model.isSoldOut()) {
            mIvState.setVisibility(View.VISIBLE);
            mTvStockFlag.setVisibility(View.GONE);
            mIvState.setImageResource(R.mipmap.icon_stock_out);
            stateDesc = "已下架";
        } else if (model.stock <= 0) {
            mIvState.setVisibility(View.VISIBLE);
            mTvStockFlag.setVisibility(View.GONE);
            mIvState.setImageResource(R.mipmap.icon_sold_out);
            stateDesc = "已抢光";
        } else if (model.stock < 10) {
            isAbleToBytBtn = true;
            mIvState.setVisibility(View.GONE);
            mTvStockFlag.setVisibility(View.VISIBLE);
            mTvStockFlag.setText(String.format("仅剩%d件", model.stock));
        } else {
            isAbleToBytBtn = true;
            mIvState.setVisibility(View.GONE);
            mTvStockFlag.setVisibility(View.GONE);
        }

        mTvBuy.setText(stateDesc);
        // The button text and its enabled state are always set together from the branch taken.
        mTvBuy.setEnabled(isAbleToBytBtn);
    }

    private void setTitleTxt(String title) {
        // An empty title leaves the current title bar text unchanged.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        // Titles of up to 7 characters are kept as they are. An 8-character title becomes its
        // first 6 characters plus "...", for 9 characters in total.
        if (title.length() > 7) {
            // 前6 + 点
            title = title.substring(0, 6);
            title = title + "...";
        }
        mTitleBar.setTextCentent(title);
    }

}
