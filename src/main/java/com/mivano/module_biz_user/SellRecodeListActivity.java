/*
 * Lists the user's sell records with pull-to-refresh and paging. The RecyclerView shows a
 * LoadMoreAdapter that wraps SellRecodeListAdapter. A pull calls the presenter's start, and
 * reaching the footer calls loadMore through onLoadMore. The presenter answers through onLoadData,
 * onEmptyData, onNoMoreData or onLoginExpired. Each of these ends a running refresh and switches
 * between the list, the empty layout and the footer state. An expired login also opens a dialog
 * that can route to the login screen.
 */
package com.mivano.module_biz_user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galvaren.widget.dialog.IAppDialog;
import com.galvaren.widget.dialog.IAppDialogClickListener;
import com.galvaren.widget.dialog.impl.DefaultDialog;
import com.mivano.module_baibeibase.model.ResSellModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.user.SellListContract;
import com.mivano.module_baibeibase.presenter.user.SellListPresenterImpl;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.BramerelBaseActivity;
import com.mivano.module_widget.listview.CommonRefreshLayout;
import com.mivano.module_widget.listview.LoadMoreAdapter;
import com.mivano.module_widget.titlebar.XTitleBar;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/sell_recode")
public class SellRecodeListActivity extends BramerelBaseActivity implements SellListContract.View, LoadMoreAdapter.OnLoadListener {
    SellRecodeListAdapter mAdapter;
    /**
     * Initial backing list handed to the inner adapter when it is created.
     */
    List<ResSellModel> mListDatas = new ArrayList<>();

    SellListContract.Presenter mPresenter;

    @BindView(R2.id.tb)
    XTitleBar mTitleBar;
    @BindView(R2.id.rv)
    RecyclerView mRecyclerView;

    @BindView(R2.id.layout_refresh)
    CommonRefreshLayout mRefreshLayout;
    @BindView(R2.id.lay_empty)
    View mLayEmpty;
    private LoadMoreAdapter mLoadMoreAdapter;

    @Override
    protected int getContextView() {
        return R.layout.activity_sell_recode;
    }

    @Override
    protected String getTitleForStatistic() {
        return mTitleBar.getTextCentent();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initDataSub(@Nullable Bundle savedInstanceState) {
        super.initDataSub(savedInstanceState);
        mAdapter = new SellRecodeListAdapter(mListDatas);
        mLoadMoreAdapter = new LoadMoreAdapter(getContext(), mAdapter);
        LinearLayoutManager layoutLinearManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutLinearManager);
        // The wrapper, not the inner adapter, is set so the load-more footer appears below the
        // records.
        mRecyclerView.setAdapter(mLoadMoreAdapter);
        mLoadMoreAdapter.setOnLoadListener(this);

        mRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // start is the refresh request; whichever data callback answers it stops the
                // spinner.
                getAppPresenter().start();
            }
        });
    }

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        if (mPresenter == null) {
            mPresenter = new SellListPresenterImpl(this);
        }
        return mPresenter;
    }

    /**
     * The cast in the body holds because getAppPresenter only ever creates a
     * SellListPresenterImpl, stored in a field of the contract's Presenter type.
     */
    @Override
    public void onLoadMore() {
        ((SellListContract.Presenter) getAppPresenter()).loadMore();
    }

    @Override
    public void onEmptyData(String msg) {
        // onLoadData makes the list visible again. An empty refresh also stops the spinner here.
        hideRefreshLayout();
        mLayEmpty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onNoMoreData() {
        hideRefreshLayout();
        mLoadMoreAdapter.hideLoadMoreView();
    }

    @Override
    public void onLoadData(List<ResSellModel> listDatas) {
        // A null list is ignored, leaving the views and any running spinner as they are.
        if (listDatas == null) return;
        mLayEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // The list goes to the inner adapter; the wrapper keeps showing its rows together with the
        // footer.
        mAdapter.setDatas(listDatas);
        hideRefreshLayout();
        // The footer is shown again after each page until onNoMoreData hides it.
        mLoadMoreAdapter.showLoadMore();
    }

    @Override
    public void onLoginExpired() {
        hideRefreshLayout();
        showDialog();
    }

    public void hideRefreshLayout() {
        // refreshComplete is called only while a refresh is running, so responses to a load-more
        // leave the refresh layout alone.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.refreshComplete();
        }
    }

    private void showDialog() {
        DefaultDialog dialog = new DefaultDialog(getContext());
        dialog.setTitle("登录失效，请重新登录");

        // Cancel only closes the dialog, leaving the user on this screen.
        dialog.setOnCancelListener(new IAppDialogClickListener() {
            @Override
            public void onClick(IAppDialog iAppDialog, int which) {
                iAppDialog.dismiss();
            }
        });
        dialog.setOnEnSureListener(new IAppDialogClickListener() {
            @Override
            public void onClick(IAppDialog iAppDialog, int which) {
                // Confirm opens the login screen first, then closes the dialog.
                AppRouter.routeToLogin(getContext());
                iAppDialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onRetry() {
    }
}
