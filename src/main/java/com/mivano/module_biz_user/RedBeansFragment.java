/*
 * Shows the red beans balance and a paged, pull-to-refresh list of red beans records. Two
 * presenters drive it. A PropertyRecodePresenterImpl for type "red_beans", created lazily by
 * getAppPresenter, answers through the PropertyRecodeContract.View callbacks. A
 * BalancePresenterImpl answers through the BalanceContract.View callbacks. initSubData starts both
 * requests and builds the list by wrapping a PropertyRecodeAdapter in a LoadMoreAdapter, whose
 * footer asks for further pages. The fetched balance is kept so the sell button can build a web
 * URL with the member id and red balance.
 */
package com.mivano.module_biz_user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvaren.swift.session.SessionManager;
import com.galvaren.widget.dialog.IAppDialog;
import com.galvaren.widget.dialog.IAppDialogClickListener;
import com.galvaren.widget.dialog.impl.DefaultDialog;
import com.mivano.module_baibeibase.config.AppConfig;
import com.mivano.module_baibeibase.model.ResBalanceModel;
import com.mivano.module_baibeibase.model.ResPropertyRecodeItemModel;
import com.mivano.module_baibeibase.model.TokenInfo;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.user.BalanceContract;
import com.mivano.module_baibeibase.presenter.user.BalancePresenterImpl;
import com.mivano.module_baibeibase.presenter.user.PropertyRecodeContract;
import com.mivano.module_baibeibase.presenter.user.PropertyRecodePresenterImpl;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.BramerelBaseFragment;
import com.mivano.module_baibeibase.utils.WebUrlRuleHelper;
import com.mivano.module_widget.listview.CommonRefreshLayout;
import com.mivano.module_widget.listview.LoadMoreAdapter;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class RedBeansFragment extends BramerelBaseFragment implements LoadMoreAdapter.OnLoadListener, PropertyRecodeContract.View, BalanceContract.View {


    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.refresh_layout)
    CommonRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_game)
    TextView mTvGame;


    private LoadMoreAdapter mLoadMoreAdapter;

    /**
     * Holds the records through PropertyRecodeAdapter; the RecyclerView sees it only wrapped in
     * mLoadMoreAdapter.
     */
    AbsBaseAdapter mAdapter;
    List<ResPropertyRecodeItemModel> mListData = new ArrayList<>();
    PropertyRecodeContract.Presenter mPresenter;
    BalanceContract.Presenter mPresenterBalance;
    /**
     * Null until the first successful balance callback; onClickSell stops with a toast while it is
     * null.
     */
    ResBalanceModel mBalance;

    public static RedBeansFragment newInstance() {
        Bundle args = new Bundle();
        RedBeansFragment fragment = new RedBeansFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        // Lazy creation means refresh, load-more and retry all reach the same presenter instance,
        // whichever runs first.
        if (mPresenter == null) {
            mPresenter = new PropertyRecodePresenterImpl(this, "red_beans");
        }
        return mPresenter;
    }

    @Override
    protected void initView() {
        mTvGame.setVisibility(AppConfig.isOpenGame() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initSubData() {
        mPresenterBalance = new BalancePresenterImpl(this);
        getAppPresenter().start();
        // The balance request runs independently of the records query, so either may answer first.
        mPresenterBalance.getBalance();
        // Cleared so that a repeated run of initSubData starts the new adapter empty.
        mListData.clear();
        mAdapter = new PropertyRecodeAdapter(mListData);
        mLoadMoreAdapter = new LoadMoreAdapter(getContext(), mAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mLoadMoreAdapter);
        mLoadMoreAdapter.setOnLoadListener(this);
        // Pull-to-refresh restarts the records query through start(); the balance is not fetched
        // again.
        mRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getAppPresenter().start();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // mPresenterBalance is null if the fragment is destroyed before initSubData. It is not the
        // presenter returned by getAppPresenter, so it is destroyed here.
        if (mPresenterBalance != null) {
            mPresenterBalance.destroy();
        }
    }

    @Override
    protected int getContextView() {
        return R.layout.fm_red_beans;
    }

    @OnClick(R.id.tv_game)
    public void onClickGame() {
        MobclickAgent.onEvent(getActivity(), "my_003001", "红豆账户-赢取红豆");
        AppRouter.routeToMain(getActivity(), 1);
    }

    @OnClick(R.id.tv_sell)
    public void onClickSell() {
        MobclickAgent.onEvent(getActivity(), "my_003002", "红豆账户-点击寄售");
        if (mBalance == null) {
            Toast.makeText(mActivity, "暂未请求到数据，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        // Assumes the session's user token is a TokenInfo; otherwise the cast throws.
        TokenInfo info = (TokenInfo) SessionManager.getDefault().getUserToken();
        // Domain is passed as null, and the member id and cached red balance are added to the
        // path_sell URL.
        String url = WebUrlRuleHelper.with(getString(R.string.path_sell))
                .setDomain(null)
                .setMemberId(info.getUnitNo())
                .setBalance(mBalance.getRedBalance())
                .getUrl();
        AppRouter.routeToWebView(getActivity(), url, "寄售");
    }


    /**
     * Retry and load-more both ask the same records presenter for the next page.
     */
    @Override
    public void onRetry() {
        ((PropertyRecodeContract.Presenter) getAppPresenter()).loadMore();
    }

    @Override
    public void onLoadMore() {
        ((PropertyRecodeContract.Presenter) getAppPresenter()).loadMore();
    }

    public void hideRefreshLayout() {
        // refreshComplete runs only while a pull is in progress, since these callbacks also answer
        // load-more and the first query.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.refreshComplete();
        }
    }

    @Override
    public void onNoMoreData() {
        hideRefreshLayout();
        // Hiding the footer stops further load-more requests until onLoadData shows it again.
        mLoadMoreAdapter.hideLoadMoreView();
    }

    @Override
    public void onEmptyData(String msg) {
        // Only the refresh indicator is stopped; the list and the footer keep their current state.
        hideRefreshLayout();
    }

    @Override
    public void onLoadData(List<ResPropertyRecodeItemModel> list) {
        // The adapter receives the presenter's list, and the footer is shown again so the next
        // scroll to the end triggers onLoadMore.
        mAdapter.setDatas(list);
        hideRefreshLayout();
        mLoadMoreAdapter.showLoadMore();
    }

    @Override
    public void onLoginExpired() {
        hideRefreshLayout();
        showDialog();
    }

    @Override
    public void onGetBalanceFailed(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetBalanceSuccess(ResBalanceModel data) {
        mBalance = data;
        // The cached model also feeds onClickSell.
        mTvAmount.setText(data.getRedBalance());
    }

    private void showDialog() {
        // Uses the fragment view's context, so the fragment must still have its view when the
        // login expires.
        DefaultDialog dialog = new DefaultDialog(getView().getContext());
        dialog.setTitle("登录失效，请重新登录");
        dialog.setOnCancelListener(new IAppDialogClickListener() {
            @Override
            public void onClick(IAppDialog dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setOnEnSureListener(new IAppDialogClickListener() {
            @Override
            public void onClick(IAppDialog dialog, int which) {
                AppRouter.routeToLogin(getView().getContext());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public boolean onHandleBack(String msg) {
        return false;
    }
}
