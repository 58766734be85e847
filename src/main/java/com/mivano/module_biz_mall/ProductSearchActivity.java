/*
 * Runs a keyword search over mall products and shows the results in a two-column grid.
 * ProductListPresenterImpl does the work and reports back through the ProductListContract.View
 * callbacks, which switch between the list, the empty view and the end-of-data state. Tapping
 * search or pulling to refresh calls mPresenter.start(). The LoadMoreAdapter footer's onLoadMore
 * calls mPresenter.loadMore(). getCondition supplies whatever keyword is typed at that moment.
 */
package com.mivano.module_biz_mall;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.mivano.module_baibeibase.presenter.mall.ProductListPresenterImpl;
import com.mivano.module_baibeibase.ui.BramerelBaseActivity;
import com.mivano.module_baibeibase.utils.RecyclerViewScrollUtils;
import com.mivano.module_base.utils.InputMethodManagerUtils;
import com.mivano.module_biz_mall.adapter.MallNewAdapter;
import com.mivano.module_widget.et.ClearEditText;
import com.mivano.module_widget.listview.LoadMoreAdapter;
import com.mivano.module_widget.titlebar.XTitleBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mall/list_search")
public class ProductSearchActivity extends BramerelBaseActivity implements ProductListContract.View, LoadMoreAdapter.OnLoadListener {

    @BindView(R2.id.tb)
    XTitleBar mTitleBar;
    @BindView(R2.id.srl)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R2.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R2.id.cet_key_word)
    ClearEditText mEtKeyWord;
    @BindView(R2.id.fl_empty_all)
    FrameLayout mFlEmpty;
    @BindView(R2.id.iv_back_top)
    ImageView mIvBackTop;

    private LoadMoreAdapter mLoadMoreAdapter;
    /**
     * setType is never called here, so this adapter keeps TYPE_MALL_HOME, and its taps log the
     * mall_003 and mall_004 events.
     */
    MallNewAdapter mAdapter;
    ResMallTypeModel mMallTypeCondition;
    ProductListContract.Presenter mPresenter;
    List<ResMallModel> mListDatas = new ArrayList<>();

    @Override
    protected int getContextView() {
        return R.layout.activity_product_search;
    }

    @Override
    protected String getTitleForStatistic() {
        return mTitleBar.getTextCentent();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The lambda reads mPresenter when a refresh fires, not when it is registered, so it picks
        // up the presenter assigned in initDataSub.
        mRefreshLayout.setOnRefreshListener(() -> mPresenter.start());
    }

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        return mPresenter;
    }

    @Override
    protected void initDataSub(@Nullable Bundle bundle) {
        mPresenter = new ProductListPresenterImpl(this);

        mAdapter = new MallNewAdapter(mListDatas);
        mLoadMoreAdapter = new LoadMoreAdapter(getContext(), mAdapter);
        mLoadMoreAdapter.setOnLoadListener(this);

        // The span count of 2 puts two products on each grid row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mLoadMoreAdapter);
        // Both the list and the load-more footer stay hidden until onLoadData first delivers
        // results.
        mRecyclerView.setVisibility(View.GONE);

        mLoadMoreAdapter.hideLoadMoreView();
        RecyclerViewScrollUtils.addOnScrollListener(mRecyclerView, mIvBackTop);
    }

    @Override
    public ResMallTypeModel getCondition() {
        // The condition is created once and reused, so its other fields persist between searches.
        // Only keyWord is overwritten from the edit box on each call. For example, typing "tea"
        // and calling twice returns the same object both times, with keyWord "tea".
        if (mMallTypeCondition == null) {
            mMallTypeCondition = new ResMallTypeModel();
        }

        mMallTypeCondition.keyWord = mEtKeyWord.getText().toString();
        return mMallTypeCondition;
    }

    @OnClick(R2.id.iv_back_top)
    public void onClickBackTop() {
        mRecyclerView.scrollToPosition(0);
        // The button is hidden right away because the list is back at position 0.
        mIvBackTop.setVisibility(View.GONE);
    }

    @Override
    public void onNoMoreData() {
        // Stops the spinner and removes the footer, so no further pages are requested while the
        // loaded items stay visible.
        hideRefreshLayout();
        mLoadMoreAdapter.hideLoadMoreView();
    }

    @Override
    public void onEmptyData(String msg) {
        mFlEmpty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        hideRefreshLayout();
    }

    @Override
    public void onLoadData(List<ResMallModel> listDatas) {
        mFlEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mAdapter.setDatas(listDatas);
        hideRefreshLayout();
        // The footer is shown again after each load so the next page can be requested.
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

    @Override
    public void onRetry() {

    }

    public void hideRefreshLayout() {
        // The spinner is cleared only while it runs, so any callback can call this method
        // unconditionally.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @OnClick(R2.id.tv_search)
    public void onClickSearch() {
        mIvBackTop.setVisibility(View.GONE);
        // The back-top button and keyboard are cleared first, then the presenter starts a fresh
        // search.
        InputMethodManagerUtils.hideSoftInput(this);
        mPresenter.start();
    }
}
