/*
 * Shows a two-column product grid, filtered by a horizontal row of category chips, with
 * pull-to-refresh, paging and a back-to-top button. The presenter is created by getAppPresenter.
 * It reads the current filter through getCondition and reports back through onSuccessGetType,
 * onLoadData, onEmptyData, onNoMoreData and onLoginExpired. Tapping a chip or pulling to refresh
 * calls getProductList, and reaching the end of the grid calls loadMore through LoadMoreAdapter.
 * mSelMallTypeModel is the state shared by the chip row and the presenter's requests.
 */
package com.mivano.module_biz_mall;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galvaren.swift.Rx;
import com.mivano.module_baibeibase.model.ResMallModel;
import com.mivano.module_baibeibase.model.ResMallTypeModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.mall.ProductListAllContract;
import com.mivano.module_baibeibase.presenter.mall.ProductListAllPresenterImpl;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.BramerelBaseActivity;
import com.mivano.module_baibeibase.utils.RecyclerViewScrollUtils;
import com.mivano.module_biz_mall.adapter.MallNewAdapter;
import com.mivano.module_biz_mall.adapter.MallTypeAdapter;
import com.mivano.module_widget.listview.LoadMoreAdapter;
import com.mivano.module_widget.titlebar.XTitleBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mall/list_all")
public class ProductListAllActivity extends BramerelBaseActivity implements ProductListAllContract.View, LoadMoreAdapter.OnLoadListener {

    /**
     * Stays null until getAppPresenter runs; the refresh lambda, the chip listener and onLoadMore
     * call it without a null check.
     */
    ProductListAllContract.Presenter mPresenter;
    @BindView(R2.id.tb)
    XTitleBar mTitleBar;
    @BindView(R2.id.rv_type)
    RecyclerView mRecyclerViewType;
    @BindView(R2.id.srl)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R2.id.rv_list)
    RecyclerView mRecyclerView;
    MallTypeAdapter mAdapterType;
    MallNewAdapter mAdapter;

    @BindView(R2.id.fl_empty_all)
    FrameLayout mFlEmpty;
    @BindView(R2.id.iv_back_top)
    ImageView mIvBackTop;

    /**
     * Both places that fill this list put the "全部" entry, created with its flag set to true,
     * first, followed by any types from the presenter.
     */
    List<ResMallTypeModel> mListDatasType = new ArrayList<>();
    List<ResMallModel> mListDatas = new ArrayList<>();
    private LoadMoreAdapter mLoadMoreAdapter;

    ResMallTypeModel mSelMallTypeModel;//选中的产品ID(分类)

    @Override
    protected int getContextView() {
        return R.layout.activity_product_list;
    }

    @Override
    protected String getTitleForStatistic() {
        // 友盟 统计
        return mTitleBar.getTextCentent();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The lambda reads mPresenter when a refresh happens, not when the listener is set.
        mRefreshLayout.setOnRefreshListener(() -> mPresenter.getProductList());
    }

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        if (mPresenter == null) {
            mPresenter = new ProductListAllPresenterImpl(this);
        }
        return mPresenter;
    }

    @Override
    protected void initDataSub(@Nullable Bundle savedInstanceState) {
        // The chip row starts with one entry, and mSelMallTypeModel refers to that same object, so
        // getCondition has a value before any category list arrives.
        mSelMallTypeModel = new ResMallTypeModel("", "全部", true);
        mListDatasType.add(mSelMallTypeModel);
        mAdapterType = new MallTypeAdapter(mListDatasType);
        LinearLayoutManager llManager = new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false);
        mRecyclerViewType.setLayoutManager(llManager);
        mRecyclerViewType.setAdapter(mAdapterType);

        mAdapterType.setOnItemClickListener(new MallTypeAdapter.IOnItemClickListener() {
            @Override
            public void onItemClickListener(
                MallTypeAdapter.MallTypeViewHolder viewHolder,
                int position,
                ResMallTypeModel resMallTypeModel) {
                // Choosing a chip replaces the condition before the reload, so getProductList sees
                // the new category; the back-to-top button is hidden as the list is about to
                // change.
                mSelMallTypeModel = resMallTypeModel;
                mIvBackTop.setVisibility(View.GONE);
                mPresenter.getProductList();
            }

        });


        // MallNewAdapter is wrapped by LoadMoreAdapter, and the RecyclerView shows the wrapper,
        // which reports the end of the list back through onLoadMore.
        mAdapter = new MallNewAdapter(mListDatas);
        mAdapter.setType(MallNewAdapter.TYPE_PRODUCT_LIST_ALL);
        mLoadMoreAdapter = new LoadMoreAdapter(getContext(), mAdapter);
        mLoadMoreAdapter.setOnLoadListener(this);
        GridLayoutManager glManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(glManager);
        mRecyclerView.setAdapter(mLoadMoreAdapter);

        //返回顶部监听
        RecyclerViewScrollUtils.addOnScrollListener(mRecyclerView, mIvBackTop);

        super.initDataSub(savedInstanceState);
    }

    @OnClick(R2.id.ll_search_all)
    public void onClickSearch() {
        MobclickAgent.onEvent(this, "mall_005", "搜索");
        AppRouter.routeToProductSearch(this);
    }

    @OnClick(R2.id.iv_back_top)
    public void onClickBackTop() {
        //返回顶部
        mRecyclerView.scrollToPosition(0);
        mIvBackTop.setVisibility(View.GONE);
    }

    @Override
    public void onSuccessGetType(List<ResMallTypeModel> list) {
        // When Rx.isEmpty reports the list empty, the row is hidden and both mListDatasType and
        // the current selection are left as they were.
        if (Rx.isEmpty(list)) {
            mRecyclerViewType.setVisibility(View.GONE);
        } else {
            mRecyclerViewType.setVisibility(View.VISIBLE);
            mListDatasType.clear();
            // A new entry replaces the old selection, so a category chosen earlier is dropped;
            // after this, getCondition returns the new "全部" model.
            mSelMallTypeModel = new ResMallTypeModel("", "全部", true);
            mListDatasType.add(mSelMallTypeModel);
            mListDatasType.addAll(list);
            mAdapterType.setDatas(mListDatasType);
        }
    }

    @Override
    public void onFailedGetType(String message) {
        mRecyclerViewType.setVisibility(View.GONE);
        // A failed type request hides the chip row and shows the message; the product list itself
        // is left alone.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public ResMallTypeModel getCondition() {
        return mSelMallTypeModel;
    }

    @Override
    public void onRetry() {
        // no use
    }

    @Override
    public void onNoMoreData() {
        hideRefreshLayout();
        mLoadMoreAdapter.hideLoadMoreView();
    }

    @Override
    public void onEmptyData(String message) {
        // The message is not shown; the empty placeholder replaces the grid instead.
        mFlEmpty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        hideRefreshLayout();
    }

    @Override
    public void onLoadData(List<ResMallModel> list) {
        mFlEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);

        // onLoadData shows the grid again in case an earlier onEmptyData hid it, then restores the
        // load-more footer that onNoMoreData may have hidden.
        mAdapter.setDatas(list);

        hideRefreshLayout();
        mLoadMoreAdapter.showLoadMore();
    }

    @Override
    public void onLoginExpired() {
        hideRefreshLayout();
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadMore();
    }

    /**
     * Only a running refresh is stopped, so every presenter callback can call this whether or not
     * the user pulled to refresh.
     */
    public void hideRefreshLayout() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

}
