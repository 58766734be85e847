/*
 * Lists the customers tied to the current user, with a total count, a mobile-number search box,
 * pull-to-refresh and paging as the user scrolls. A lazily created customer presenter does the
 * loading. The activity starts it on refresh and on search, asks it for more on load-more, and
 * exposes the search text through getMobile. Results come back through the view callbacks. A count
 * model sets the total and a page list fills the adapter. The empty, no-more, error and
 * login-expired callbacks toggle the empty view, hide the load-more footer, stop the refresh
 * spinner or prompt for login.
 */
package com.mivano.module_biz_user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galvaren.widget.dialog.IAppDialog;
import com.galvaren.widget.dialog.IAppDialogClickListener;
import com.galvaren.widget.dialog.impl.DefaultDialog;
import com.mivano.module_baibeibase.model.ResCustomListModel;
import com.mivano.module_baibeibase.model.ResCustomModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.user.CustomerContract;
import com.mivano.module_baibeibase.presenter.user.CustomerPresenterImpl;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.BramerelBaseActivity;
import com.mivano.module_base.utils.InputMethodManagerUtils;
import com.mivano.module_widget.et.ClearEditText;
import com.mivano.module_widget.listview.CommonRefreshLayout;
import com.mivano.module_widget.listview.LoadMoreAdapter;
import com.mivano.module_widget.titlebar.XTitleBar;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/my_custom")
public class MyCustomActivity extends BramerelBaseActivity implements LoadMoreAdapter.OnLoadListener, CustomerContract.View {

    @BindView(R2.id.cet_mobile)
    ClearEditText mEtMobile;
    @BindView(2131493204)
    TextView mTvCustomCount;
    @BindView(2131493102)
    CommonRefreshLayout mRefreshLayout;
    @BindView(2131493111)
    RecyclerView mRecyclerView;
    @BindView(2131492967)
    FrameLayout mFlEmpty;
    @BindView(2131493163)
    XTitleBar mTitleBar;
    /**
     * The same list is given to the adapter at construction; search clears it before asking for
     * fresh results.
     */
    List<ResCustomModel> mListData = new ArrayList<>();

    AbsBaseAdapter mAdapter;
    /**
     * Wraps mAdapter to add a load-more footer; the recycler view shows this wrapper, not mAdapter
     * itself.
     */
    private LoadMoreAdapter mLoadMoreAdapter;

    CustomerContract.Presenter mPresenter;

    @Override
    protected int getContextView() {
        return R.layout.activity_my_custom;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected String getTitleForStatistic() {
        return mTitleBar.getTextCentent();
    }

    @Override
    @Nullable
    public IAppPresenter getAppPresenter() {
        if (mPresenter == null) mPresenter = new CustomerPresenterImpl(this);
        return mPresenter;
    }

    @Override
    protected void initDataSub(@Nullable Bundle mSavedInstanceState) {
        super.initDataSub(mSavedInstanceState);
        // Builds the inner adapter over mListData, wraps it with the load-more adapter and
        // attaches the wrapper; load-more requests come back to onLoadMore.
        mAdapter = new MyCustomAdapter(mListData);
        mLoadMoreAdapter = new LoadMoreAdapter(getContext(), mAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mLoadMoreAdapter);
        mLoadMoreAdapter.setOnLoadListener(this);
        // A pull makes the same presenter start call that search makes.
        mRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getAppPresenter().start();
            }
        });
    }

    @OnClick(R2.id.tv_search)
    public void onClickSerach() {
        MobclickAgent.onEvent(this, "my_008001", "我的客户-搜索");
        // Empties the list the adapter was built on before starting a new query.
        mListData.clear();
        getAppPresenter().start();
        InputMethodManagerUtils.hideSoftInput(this);
    }

    /**
     * The cast holds because getAppPresenter returns mPresenter, which is typed as
     * CustomerContract.Presenter.
     */
    @Override
    public void onLoadMore() {
        ((CustomerContract.Presenter) getAppPresenter()).loadMore();
    }

    public void hideRefreshLayout() {
        // Completing only while refreshing keeps the load-more, error and no-more paths from
        // acting on an idle refresh layout.
        if (mRefreshLayout.isRefreshing())
            mRefreshLayout.refreshComplete();
    }

    @Override
    public String getMobile() {
        return mEtMobile.getText().toString();
    }

    @Override
    public void onNoMoreData() {
        // Paging has run out: any refresh stops and the load-more footer is hidden.
        hideRefreshLayout();
        mLoadMoreAdapter.hideLoadMoreView();
    }

    @Override
    public void onEmptyData() {
        // Shows the empty placeholder in place of the list; onLoadData with a list switches them
        // back.
        mFlEmpty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onError(String errorMsg) {
        // Errors only stop the spinner; errorMsg is not shown.
        hideRefreshLayout();
    }

    @Override
    public void onLoadData(ResCustomListModel data) {
        // A null count model is ignored, leaving the previous total on screen. Otherwise the count
        // becomes text by appending an empty string, so 12 becomes "12".
        if (data == null)
            return;
        mTvCustomCount.setText(data.getCounts() + "");
    }

    @Override
    public void onLoadData(List<ResCustomModel> data) {
        mFlEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // Passes the page to the adapter, then shows the load-more footer again so the next scroll
        // to the end can fetch another page.
        mAdapter.setDatas(data);
        hideRefreshLayout();
        mLoadMoreAdapter.showLoadMore();
    }

    @Override
    public void onLoginExpired() {
        // Stops the refresh before the dialog opens, so the spinner does not keep running behind
        // it.
        hideRefreshLayout();
        showDialog();
    }

    /**
     * Cancel only closes the dialog; confirm routes to the login screen and then closes it.
     */
    private void showDialog() {
        final DefaultDialog dialog = new DefaultDialog(getContext());
        dialog.setTitle("登录失效，请重新登录");
        dialog.setOnCancelListener(new IAppDialogClickListener() {
            @Override
            public void onClick(IAppDialog view, int result) {
                view.dismiss();
            }
        });
        dialog.setOnEnSureListener(new IAppDialogClickListener() {
            @Override
            public void onClick(IAppDialog view, int result) {
                AppRouter.routeToLogin(getContext());
                view.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onRetry() {

    }

}
