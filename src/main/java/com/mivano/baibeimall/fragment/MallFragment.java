/*
 * Shows the mall home screen: a lazily created mall presenter loads the home data and calls back
 * into the view methods here, and each callback fills, shows or hides one section. initSubData
 * sets up the two-column product grid, hides both banners until data arrives, and starts the first
 * load, while pull-to-refresh restarts the same presenter. The app bar's scroll offset decides
 * whether pull-to-refresh is enabled and whether the back-to-top button shows. Guide, welfare and
 * series sections live in child fragments that are created on their first non-empty data and are
 * only shown or hidden after that. The customer-service button needs a login and uses cached
 * contact info, fetching it through a second presenter when the cache is missing or incomplete.
 */
package com.mivano.baibeimall.fragment;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.galvaren.swift.Rx;
import com.galvaren.swift.session.SessionManager;
import com.mivano.baibeimall.R;
import com.mivano.module_baibeibase.biz.JumpAdapterForV2Utils;
import com.mivano.module_baibeibase.glide.AppGlideModule;
import com.mivano.module_baibeibase.model.ResAdModel;
import com.mivano.module_baibeibase.model.ResAnnouncementDialogModel;
import com.mivano.module_baibeibase.model.ResCustomerServiceInfo;
import com.mivano.module_baibeibase.model.ResHomeCommonImgTxtModel;
import com.mivano.module_baibeibase.model.ResHomeItemModel;
import com.mivano.module_baibeibase.model.ResHomeModel;
import com.mivano.module_baibeibase.model.ResSeriesModel;
import com.mivano.module_baibeibase.model.TokenInfo;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.mall.MallContract;
import com.mivano.module_baibeibase.presenter.mall.MallPresenterImpl;
import com.mivano.module_baibeibase.presenter.user.CustomerServiceContract;
import com.mivano.module_baibeibase.presenter.user.CustomerServicePresenterImpl;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.BramerelBaseActivity;
import com.mivano.module_baibeibase.ui.BramerelBaseFragment;
import com.mivano.module_baibeibase.utils.DialogShowUtils;
import com.mivano.module_baibeibase.utils.ThirdAppUtils;
import com.mivano.module_base.utils.Logger;
import com.mivano.module_biz_mall.adapter.MallNewAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for two presenters: the mall presenter that loads the home sections, and a
 * customer-service presenter that is created only when contact info must be fetched.
 */
public class MallFragment extends BramerelBaseFragment
		implements MallContract.View, CustomerServiceContract.View {

	@BindView(R.id.app_bar)
	AppBarLayout mAppBarLayout;

	@BindView(R.id.srl)
	SwipeRefreshLayout mSwipeRefreshLayout;

	@BindView(R.id.coordinatorlayout)
	CoordinatorLayout mCoordinatorLayout;

	@BindView(R.id.banner)
	BGABanner mBannerView;
	@BindView(R.id.banner_shop_card)
	BGABanner mBannerViewShopCard;

	@BindView(R.id.tv_gifts)
	TextView mTvTitleListProduct;

	@BindView(R.id.cl_product_list_title)
	ConstraintLayout mClProductListTitle;

	@BindView(R.id.rv)
	RecyclerView mRecyclerView;

	@BindView(R.id.iv_bg_a)
	ImageView mIvBgA;
	@BindView(R.id.iv_bg_h)
	ImageView mIvBgH;
	@BindView(R.id.iv_bg_title)
	ImageView mIvBgT;
	@BindView(R.id.iv_bg_search)
	ImageView mIvBgS;

	@BindView(R.id.fl_search)
	FrameLayout mFlSearch;

	@BindView(R.id.iv_back_top)
	ImageView mIvBackTop;

	/**
	 * Starts with an empty list; onShowProductList replaces its data through setDatas.
	 */
	AbsBaseAdapter mAdapter;
	MallContract.Presenter mPresenter;
	/**
	 * These stay null until the first non-empty data for their section, so a null field tells the
	 * onShow* methods to add the fragment rather than show and update it.
	 */
	HomeGuideFragment mGuideFrag;
	HomeWelfareFragment mWelfareFrag;
	HomeSeriesFragment mSeriesFrag;

	/**
	 * Created on the first customer-service click that finds no usable cached info, which is why
	 * onDestroy checks it for null.
	 */
	CustomerServiceContract.Presenter mPresenterCustomer;
	/**
	 * Set only by a successful fetch, so later clicks can jump directly without another request.
	 */
	ResCustomerServiceInfo mCustomerServiceInfo;

	@Override
	public boolean onHandleBack(String from) {
		return false;
	}

	@Override
	protected int getContextView() {
		return R.layout.fm_home;
	}

	@Override
	protected String getTitleForStatistic() {
		return "商城首页";
	}

	@Override
	protected boolean isStatisticFrag() {
		return true;
	}

	@Override
	protected String getLogTag() {
		return "商城页面";
	}

	@Override
	protected void initView() {
		mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Spinner is cleared only by onGetHomeAllSuccess or onGetHomeAllFailed.
				mSwipeRefreshLayout.setRefreshing(true);
				getAppPresenter().start();
			}
		});
		mAppBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
			Logger.d("view", "verticalOffset = " + verticalOffset);
			// verticalOffset is 0 when the bar is fully expanded and negative as it collapses, so
			// refresh is allowed only at the very top.
			mSwipeRefreshLayout.setEnabled(verticalOffset >= 0);

			// The back-to-top button appears once the bar has scrolled at least one screen height,
			// e.g. offset -1920 on a 1920-pixel screen. The cast assumes the host is a
			// BramerelBaseActivity.
			if ((Math.abs(verticalOffset)) >= ((BramerelBaseActivity) getActivity()).mScreenHeight) {
				mIvBackTop.setVisibility(View.VISIBLE);
			} else {
				mIvBackTop.setVisibility(View.GONE);
			}
		});

		// 禁止下方数据穿透点击
		mRootView.findViewById(R.id.fl_title).setOnClickListener(v -> {
		});
	}

	@Override
	public @Nullable
	IAppPresenter getAppPresenter() {
		// Lazy creation means the initial load and every refresh share one presenter instance.
		if (null == mPresenter) {
			mPresenter = new MallPresenterImpl(this);
		}
		return mPresenter;
	}

	@Override
	protected void initSubData() {
		mAdapter = new MallNewAdapter(new ArrayList<>());
		GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
		mRecyclerView.setLayoutManager(manager);
		mRecyclerView.setAdapter(mAdapter);
		// Passing null makes both banners GONE until the presenter delivers data.
		loadBanner(null);
		loadBannerShopCard(null);
		getAppPresenter().start();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Paired with onStop so the banners cycle only while the fragment is started.
		mBannerView.startAutoPlay();
		mBannerViewShopCard.startAutoPlay();
	}

	@Override
	public void onStop() {
		super.onStop();
		mBannerView.stopAutoPlay();
		mBannerViewShopCard.stopAutoPlay();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The customer-service presenter exists only if a click needed a fetch.
		if (mPresenterCustomer != null) {
			mPresenterCustomer.destroy();
		}
	}

	@OnClick(R.id.iv_back_top)
	public void onClickBackTop() {
		try {
			mIvBackTop.setVisibility(View.GONE);
			// Scrolling the list to the first item and expanding the bar brings the header back;
			// the expanded bar has offset 0, which also re-enables refresh in the offset listener.
			mRecyclerView.scrollToPosition(0);
			mAppBarLayout.setExpanded(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@OnClick(R.id.fl_search)
	public void onClickSearch() {
		MobclickAgent.onEvent(getActivity(), "mall_015", "搜索栏");
		AppRouter.routeToProductSearch(getActivity());
	}

	@OnClick(R.id.ll_customer_service)
	public void onClickCustomerService() {
		MobclickAgent.onEvent(getActivity(), "mall_016", "客服QQ");
		TokenInfo userToken = (TokenInfo) SessionManager.getDefault().getUserToken();
		// A login needs both a token and a non-empty access token; otherwise the user is sent to
		// login and nothing else happens.
		boolean isLogin = userToken != null && !TextUtils.isEmpty(userToken.getAccessToken());
		if (!isLogin) {
			AppRouter.routeToLogin(getActivity());
			return;
		}
		// Cached info is used only when both qq and url are non-empty; a partial cache triggers a
		// fresh fetch.
		if (mCustomerServiceInfo != null && !TextUtils.isEmpty(mCustomerServiceInfo.qq) && !TextUtils.isEmpty(mCustomerServiceInfo.url)) {
			ThirdAppUtils.jumpToQQByCheck(getActivity(), mCustomerServiceInfo.qq, mCustomerServiceInfo.url);
		} else {
			if (null == mPresenterCustomer) {
				mPresenterCustomer = new CustomerServicePresenterImpl(this);
			}
			mPresenterCustomer.getCustomerServiceInfo();
		}
	}

	@OnClick(R.id.tv_all_list)
	public void onClickAllList() {
		MobclickAgent.onEvent(getActivity(), "mall_002", "全部商品");
		AppRouter.routeToProductListAll(getActivity());
	}

	/**
	 * banner_pic
	 **/
	private void loadBanner(List<ResAdModel> model) {
		// The initial call with null depends on this check to hide the banner instead of binding
		// an adapter.
		if (Rx.getCount(model) <= 0) {
			mBannerView.setVisibility(View.GONE);
			return;
		}
		mBannerView.setVisibility(View.VISIBLE);
		mBannerView.setAdapter(new BGABanner.Adapter<ImageView, ResAdModel>() {
			@Override
			public void fillBannerItem(BGABanner banner, ImageView itemView, ResAdModel model, int position) {
				AppGlideModule.displayImg(model.getPicurl(), itemView);
			}
		});
		mBannerView.setDelegate(new BGABanner.Delegate<ImageView, ResAdModel>() {
			@Override
			public void onBannerItemClick(BGABanner banner, ImageView itemView, ResAdModel model, int position) {
				MobclickAgent.onEvent(getActivity(), "mall_017", "banner");
				// Items without a jump URL still log the analytics event but go nowhere.
				if (!TextUtils.isEmpty(model.getJumpurl())) {
					AppRouter.route(getContext(), model.getJumpurl());
				}
			}
		});
		// A single ad stays still; autoplay is enabled only for two or more items.
		mBannerView.setAutoPlayAble(model.size() > 1);
		mBannerView.setData(model, null);
	}

	/**
	 * shopCard
	 **/
	private void loadBannerShopCard(List<ResHomeCommonImgTxtModel> model) {
		if (Rx.getCount(model) <= 0) {
			mBannerViewShopCard.setVisibility(View.GONE);
			return;
		}
		mBannerViewShopCard.setVisibility(View.VISIBLE);
		mBannerViewShopCard.setAdapter(new BGABanner.Adapter<ImageView, ResHomeCommonImgTxtModel>() {
			@Override
			public void fillBannerItem(BGABanner banner, ImageView itemView, ResHomeCommonImgTxtModel model, int position) {
				AppGlideModule.displayImg(model.getAreaDetailsPic(), itemView);
			}
		});
		mBannerViewShopCard.setDelegate(new BGABanner.Delegate<ImageView, ResHomeCommonImgTxtModel>() {
			@Override
			public void onBannerItemClick(BGABanner banner, ImageView itemView, ResHomeCommonImgTxtModel model, int position) {
				MobclickAgent.onEvent(getActivity(), "mall_035", "H");
				// The destination is chosen from the whole model by the shared jump helper, not
				// from a single URL field.
				JumpAdapterForV2Utils.jump(itemView.getContext(), model);
			}
		});
		mBannerViewShopCard.setAutoPlayAble(model.size() > 1);
		mBannerViewShopCard.setData(model, null);
	}

	@Override
	public void onBannerFailed(String msg) {
		// Only shows the message; whatever the banner showed before stays as it was.
		Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onBannerSuccess(List<ResAdModel> model) {
		loadBanner(model);
	}

	@Override
	public void onGetHomeAllFailed(String msg) {
		// Both outcomes stop the spinner started in onRefresh.
		mSwipeRefreshLayout.setRefreshing(false);
		Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onGetHomeAllSuccess(ResHomeModel model) {
		// The model is not read here; the sections are filled by the separate onShow* and banner
		// callbacks.
		mSwipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void onShowGuide(ResHomeItemModel model) {
		// Empty data with an existing fragment hides it, new data with no fragment creates it and
		// puts it in the container, and new data with an existing fragment shows and updates it.
		// Empty data with no fragment does nothing. commitAllowingStateLoss lets these commits run
		// even if the presenter answers after the state has been saved.
		if ((model == null || Rx.isEmpty(model.getAreaDetailsVOList())) && mGuideFrag != null) {
			getChildFragmentManager()
					.beginTransaction()
					.hide(mGuideFrag)
					.commitAllowingStateLoss();
		} else if ((model != null && !Rx.isEmpty(model.getAreaDetailsVOList())) && mGuideFrag == null) {
			mGuideFrag = HomeGuideFragment.newInstance(model);
			getChildFragmentManager()
					.beginTransaction()
					.replace(R.id.fl_container_guide, mGuideFrag)
					.commitAllowingStateLoss();
		} else if ((model != null && !Rx.isEmpty(model.getAreaDetailsVOList())) && mGuideFrag != null) {
			getChildFragmentManager()
					.beginTransaction()
					.show(mGuideFrag)
					.commitAllowingStateLoss();
			mGuideFrag.setDatas(model);
		}
	}

	@Override
	public void onShowWelfare(ResHomeItemModel model) {
		// Same hide, create, or show-and-update logic as the guide section, applied to the welfare
		// container.
		if ((model == null || Rx.isEmpty(model.getAreaDetailsVOList())) && mWelfareFrag != null) {
			getChildFragmentManager()
					.beginTransaction()
					.hide(mWelfareFrag)
					.commitAllowingStateLoss();
		} else if ((model != null && !Rx.isEmpty(model.getAreaDetailsVOList())) && mWelfareFrag == null) {
			mWelfareFrag = HomeWelfareFragment.newInstance(model);
			getChildFragmentManager()
					.beginTransaction()
					.replace(R.id.fl_container_welfare, mWelfareFrag)
					.commitAllowingStateLoss();
		} else if ((model != null && !Rx.isEmpty(model.getAreaDetailsVOList())) && mWelfareFrag != null) {
			getChildFragmentManager()
					.beginTransaction()
					.show(mWelfareFrag)
					.commitAllowingStateLoss();
			mWelfareFrag.setDatas(model);
		}
	}

	@Override
	public void onShowSeries(ResSeriesModel model) {
		// Unlike guide and welfare, only a null model counts as empty here; the series model's
		// contents are not checked.
		if (model == null && mSeriesFrag != null) {
			getChildFragmentManager()
					.beginTransaction()
					.hide(mSeriesFrag)
					.commitAllowingStateLoss();
		} else if (model != null && mSeriesFrag == null) {
			mSeriesFrag = HomeSeriesFragment.newInstance(model);
			getChildFragmentManager()
					.beginTransaction()
					.replace(R.id.fl_container_series, mSeriesFrag)
					.commitAllowingStateLoss();
		} else if (model != null && mSeriesFrag != null) {
			getChildFragmentManager()
					.beginTransaction()
					.show(mSeriesFrag)
					.commitAllowingStateLoss();
			mSeriesFrag.setDatas(model);
		}
	}

	@Override
	public void onShowProductList(ResHomeItemModel model) {
		// A null model leaves the list visible and unchanged. A model with isDisplay false hides
		// the list, but its data, title and color are still applied below.
		setVisibilityForF(model == null || model.isDisplay());
		if (model == null) {
			return;
		}
		// Only the first area detail's product list feeds the grid; further entries are ignored.
		if (!Rx.isEmpty(model.getAreaDetailsVOList()) && model.getAreaDetailsVOList().get(0) != null) {
			mAdapter.setDatas(model.getAreaDetailsVOList().get(0).getProductVOList());
		}
		if (!TextUtils.isEmpty(model.getAreaName())) {
			// For example, an area name of Hot gives the title "-   Hot   -".
			mTvTitleListProduct.setText(String.format("-   %s   -", model.getAreaName()));
		}
		setBgForF(model.getAreaColor());
	}

	@Override
	public void onBannerShopCardSuccess(ResHomeItemModel model) {
		// Hidden when the model is absent, marked not to display, or has no entries; otherwise the
		// header background is set before the banner is filled.
		if (model == null || !model.isDisplay() || Rx.isEmpty(model.getAreaDetailsVOList())) {
			mBannerViewShopCard.setVisibility(View.GONE);
			return;
		}
		setBgForAreaImg(mIvBgH, model.getAreaColor(), model.getAreaUrl());
		mBannerViewShopCard.setVisibility(View.VISIBLE);
		loadBannerShopCard(model.getAreaDetailsVOList());
	}

	@Override
	public void onShowTitle(ResHomeItemModel model) {
		if (model == null) {
			return;
		}
		setBgForAreaImg(mIvBgT, model.getAreaColor(), model.getAreaUrl());
	}

	@Override
	public void onShowSearch(ResHomeItemModel model) {
		if (model == null || !model.isDisplay()) {
			mFlSearch.setVisibility(View.GONE);
			return;
		}
		mFlSearch.setVisibility(View.VISIBLE);
		setBgForAreaImg(mIvBgS, model.getAreaColor(), model.getAreaUrl());
	}

	@Override
	public void onShowAnnouncementDialog(ResAnnouncementDialogModel model) {
		DialogShowUtils.showAnnouncementDialog(getActivity(), model);
	}

	private void setVisibilityForF(boolean display) {
		mRecyclerView.setVisibility(display ? View.VISIBLE : View.GONE);
		mClProductListTitle.setVisibility(display ? View.VISIBLE : View.GONE);
	}

	private void setBgForF(String color) {
		try {
			// An empty color falls back to white. A malformed color makes parseColor throw, which
			// the catch swallows, so the old backgrounds stay.
			int colorInt = Color.parseColor(TextUtils.isEmpty(color) ? "#ffffff" : color);
			mRecyclerView.setBackgroundColor(colorInt);
			mClProductListTitle.setBackgroundColor(colorInt);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setBgForAreaImg(ImageView imageView, String areaColor, String areaUrl) {
		try {
			// An area image takes priority over the area color.
			if (!TextUtils.isEmpty(areaUrl)) {
				AppGlideModule.displayImg(areaUrl, imageView, R.color.color_white);
			} else {
				String colorStr = TextUtils.isEmpty(areaColor) ? "#ffffff" : areaColor;
				// Clearing the bitmap keeps an image loaded earlier from covering the new
				// background color.
				imageView.setImageBitmap(null);
				imageView.setBackgroundColor(Color.parseColor(colorStr));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	public void onSuccessGetCustomerServiceInfo(ResCustomerServiceInfo model) {
		// Jumps with the fetched info instead of re-entering the click handler, which would fetch
		// again, and loop, when qq or url is empty; jumpToQQByCheck toasts that case.
		mCustomerServiceInfo = model;
		ThirdAppUtils.jumpToQQByCheck(getActivity(), model.qq, model.url);
	}

	@Override
	public void onFaildGetCustomerServiceInfo(String msg) {
		// The server message is ignored in favour of a fixed text.
		Toast.makeText(mActivity, "请求数据失败！请稍后再试", Toast.LENGTH_SHORT).show();
	}
}
