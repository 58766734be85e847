/*
 * Shows the products of one series in a two-column grid with pull-to-refresh, paging and a
 * back-to-top button. initDataSub reads the title and the series id from the launching intent and
 * stores the id in mMallTypeCondition, which the presenter reads through getCondition. The
 * presenter is created in getAppPresenter. It answers through onLoadData, onEmptyData,
 * onNoMoreData and onLoginExpired, and each of these stops the refresh spinner.
 */
package com.mivano.module_biz_mall;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mivano.module_baibeibase.model.ResMallModel;
import com.mivano.module_baibeibase.model.ResMallTypeModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.mall.ProductListContract;
import com.mivano.module_baibeibase.presenter.mall.ProductListSeriesPresenterImpl;
import com.mivano.module_baibeibase.ui.BramerelBaseActivity;
import com.mivano.module_baibeibase.utils.RecyclerViewScrollUtils;
import com.mivano.module_biz_mall.adapter.MallNewAdapter;
import com.mivano.module_widget.listview.LoadMoreAdapter;
import com.mivano.module_widget.titlebar.XTitleBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mall/list_series")
public class ProductListSeriesActivity extends BramerelBaseActivity implements ProductListContract.View, LoadMoreAdapter.OnLoadListener {

    /**
     * Stays null until getAppPresenter runs; the refresh lambda and onLoadMore use it without a
     * null check.
     */
    ProductListContract.Presenter mPresenter;
    @BindView(R2.id.tb)
    XTitleBar mTitleBar;
    @BindView(R2.id.srl)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R2.id.rv)
    RecyclerView mRecyclerView;
    MallNewAdapter mAdapter;

    @BindView(R2.id.fl_empty_all)
    FrameLayout mFlEmpty;
    @BindView(R2.id.iv_back_top)
    ImageView mIvBackTop;
    List<ResMallModel> mListDatas = new ArrayList<>();

    /**
     * Built once in initDataSub with only classify set, and returned unchanged by every
     * getCondition call.
     */
    ResMallTypeModel mMallTypeCondition;
    private LoadMoreAdapter mLoadMoreAdapter;

    @Override
    protected int getContextView() {
        return R.layout.activity_product_list_series;
    }

    @Override
    protected String getTitleForStatistic() {
        return mTitleBar.getTextCentent();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The lambda reads mPresenter when the refresh happens, not when the listener is set.
        mRefreshLayout.setOnRefreshListener(() -> mPresenter.getProductList());
    }

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        if (mPresenter == null) {
            mPresenter = new ProductListSeriesPresenterImpl(this);
        }
        return mPresenter;
    }

    @Override
    protected void initDataSub(@Nullable Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        // A missing or empty "title" extra falls back to the app name.
        mTitleBar.setTextCentent((TextUtils.isEmpty(title) ? getString(R.string.app_name) : title));

        mMallTypeCondition = new ResMallTypeModel();
        // getStringExtra returns null when the extra is absent or was not stored as a String,
        // which is what makes the int fallback below reachable.
        mMallTypeCondition.classify = getIntent().getStringExtra("detailsId");
        // 参数可能传递的是一个int值,此处容错
        if (TextUtils.isEmpty(mMallTypeCondition.classify)) {
            // An int extra of 12 becomes "12"; with no "detailsId" extra at all, the default 0
            // makes classify "0".
            mMallTypeCondition.classify = getIntent().getIntExtra("detailsId", 0) + "";
        }

        // The grid shows LoadMoreAdapter wrapping MallNewAdapter, and the wrapper reports the end
        // of the list through onLoadMore.
        mAdapter = new MallNewAdapter(mListDatas);
        mAdapter.setType(MallNewAdapter.TYPE_PRODUCT_LIST_SERIES);
        mLoadMoreAdapter = new LoadMoreAdapter(getContext(), mAdapter);
        mLoadMoreAdapter.setOnLoadListener(this);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mLoadMoreAdapter);

        //返回顶部监听
        RecyclerViewScrollUtils.addOnScrollListener(mRecyclerView, mIvBackTop);

        super.initDataSub(savedInstanceState);
    }

    @Override
    public ResMallTypeModel getCondition() {
        return mMallTypeCondition;
    }

    @OnClick(R2.id.iv_back_top)
    public void onClickBackTop() {
        //返回顶部
        mRecyclerView.scrollToPosition(0);
        // scrollToPosition jumps without animating, and the button is hidden right away rather
        // than waiting for a scroll event.
        mIvBackTop.setVisibility(View.GONE);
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
        // The message is not shown; the empty placeholder replaces the grid.
        mFlEmpty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        hideRefreshLayout();
    }

    @Override
    public void onLoadData(List<ResMallModel> list) {
        // The grid is shown again in case an earlier onEmptyData hid it.
        mFlEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mAdapter.setDatas(list);

        hideRefreshLayout();
        // Restores the load-more footer that onNoMoreData may have hidden.
        mLoadMoreAdapter.showLoadMore();
    }

    @Override
    public void onLoginExpired() {
        hideRefreshLayout();
    }

    @Override
    public void onLoadMore() {
        // Paging is left entirely to the presenter, which answers through the same callbacks as a
        // full load.
        mPresenter.loadMore();
    }

    public void hideRefreshLayout() {
        // Only a running refresh is stopped, so every callback can call this whether or not the
        // user pulled to refresh.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

}
