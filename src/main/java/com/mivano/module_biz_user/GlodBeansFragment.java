/*
 * Gold-bean account screen that shows the current balance above a paged, pull-to-refresh list of
 * records. It drives two presenters. A PropertyRecodePresenterImpl, created lazily in
 * getAppPresenter, loads the record pages. A BalancePresenterImpl, created in initSubData, fetches
 * the balance once. Their answers come back through the list callbacks and through
 * onGetBalanceSuccess and onGetBalanceFailed.
 */
package com.mivano.module_biz_user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvaren.widget.dialog.IAppDialog;
import com.galvaren.widget.dialog.IAppDialogClickListener;
import com.galvaren.widget.dialog.impl.DefaultDialog;
import com.mivano.module_baibeibase.model.ResBalanceModel;
import com.mivano.module_baibeibase.model.ResPropertyRecodeItemModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.user.BalanceContract;
import com.mivano.module_baibeibase.presenter.user.BalancePresenterImpl;
import com.mivano.module_baibeibase.presenter.user.PropertyRecodeContract;
import com.mivano.module_baibeibase.presenter.user.PropertyRecodePresenterImpl;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.BramerelBaseFragment;
import com.mivano.module_widget.listview.CommonRefreshLayout;
import com.mivano.module_widget.listview.LoadMoreAdapter;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class GlodBeansFragment extends BramerelBaseFragment implements LoadMoreAdapter.OnLoadListener, PropertyRecodeContract.View, BalanceContract.View {
    @BindView(R2.id.refresh_layout)
    CommonRefreshLayout mRefreshLayout;
    @BindView(R2.id.rv)
    RecyclerView mRecyclerView;
    private LoadMoreAdapter mLoadMoreAdapter;
    AbsBaseAdapter mAdapter;

    @BindView(R2.id.tv_amount)
    TextView mTvAmount;
    List<ResPropertyRecodeItemModel> mListData = new ArrayList<>();

    public GlodBeansFragment() {

    }

    /**
     * The arguments Bundle is empty, so the fragment reads no options from it.
     */
    public static GlodBeansFragment newInstance() {
        Bundle args = new Bundle();
        GlodBeansFragment fragment = new GlodBeansFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Record presenter, returned by getAppPresenter. The balance presenter beside it is kept
     * separately and destroyed in onDestroy.
     */
    PropertyRecodeContract.Presenter mPresenter;
    BalanceContract.Presenter mPresenterBalance;

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        if (mPresenter == null) {
            // The fixed string "gold_beans" is passed to the record presenter's constructor
            // unchanged.
            mPresenter = new PropertyRecodePresenterImpl(this, "gold_beans");
        }
        return mPresenter;
    }

    @Override
    protected int getContextView() {
        return R.layout.fm_gold_beans;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initSubData() {
        // The balance presenter is created here and not in getAppPresenter, so it exists only
        // after initSubData has run.
        mPresenterBalance = new BalancePresenterImpl(this);
        // Starts the first record load and the balance request together.
        getAppPresenter().start();
        mPresenterBalance.getBalance();
        mListData.clear();
        mAdapter = new PropertyRecodeAdapter(mListData);
        mLoadMoreAdapter = new LoadMoreAdapter(getContext(), mAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mLoadMoreAdapter);
        mLoadMoreAdapter.setOnLoadListener(this);
        mRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull-to-refresh reloads only the records. The balance is fetched once, in
                // initSubData.
                getAppPresenter().start();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before initSubData ran. Only the balance
        // presenter is destroyed here.
        if (mPresenterBalance != null) {
            mPresenterBalance.destroy();
        }
    }

    @OnClick({R2.id.tv_get_gold})
    public void onClickGetGold() {
        // Logs the tap as an analytics event before routing to the main screen.
        MobclickAgent.onEvent(getActivity(), "my_002001", "金豆账户-获取金豆");

        AppRouter.routeToMain(getActivity());
    }

    @Override
    public boolean onHandleBack(String para) {
        return false;
    }

    @Override
    public void onRetry() {
        ((PropertyRecodeContract.Presenter) getAppPresenter()).loadMore();
    }

    @Override
    public void onLoadMore() {
        ((PropertyRecodeContract.Presenter) getAppPresenter()).loadMore();
    }

    public void hideRefreshLayout() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.refreshComplete();
        }
    }

    @Override
    public void onNoMoreData() {
        hideRefreshLayout();
        mLoadMoreAdapter.hideLoadMoreView();
    }

    @Override
    public void onEmptyData(String msg) {
        // An empty result only ends the refresh animation. This fragment has no empty layout to
        // show.
        hideRefreshLayout();
    }

    @Override
    public void onLoadData(List<ResPropertyRecodeItemModel> list) {
        mAdapter.setDatas(list);
        hideRefreshLayout();
        // Shows the footer again after each page, so scrolling can ask for the next one.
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
    public void onGetBalanceSuccess(ResBalanceModel model) {
        // The balance text is shown exactly as getKingBalance returns it.
        mTvAmount.setText(model.getKingBalance());
    }

    /**
     * Login-expired dialog. Cancel only closes it, and confirm routes to login and then closes it.
     */
    private void showDialog() {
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
}
