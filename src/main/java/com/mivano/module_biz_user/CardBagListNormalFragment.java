/*
 * Shows the user's usable gift cards and their total asset balance, driven by three presenters.
 * The list presenter is built lazily in getAppPresenter with the status filter "USABLE,FROZEN".
 * The balance presenter is created in initSubData, and the rule presenter on the first
 * instructions tap. initSubData wraps CardBagListAdapter in a LoadMoreAdapter, then fetches the
 * balance and starts the list; pull to refresh repeats both. Results come back through the View
 * callbacks, which end any running refresh and update views or show a toast or dialog. A tapped
 * card is stored first, so the list presenter can read it through getSelResGiftCardItemModel when
 * loading that card's usage records.
 */
package com.mivano.module_biz_user;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvaren.widget.dialog.IAppDialog;
import com.galvaren.widget.dialog.IAppDialogClickListener;
import com.galvaren.widget.dialog.impl.DefaultDialog;
import com.mivano.module_baibeibase.biz.BramerelBizWebRouter;
import com.mivano.module_baibeibase.model.ResBalanceModel;
import com.mivano.module_baibeibase.model.ResCardBagRecodeItemModel;
import com.mivano.module_baibeibase.model.ResCardBagRecodeModel;
import com.mivano.module_baibeibase.model.ResGiftCardItemModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.user.BalanceContract;
import com.mivano.module_baibeibase.presenter.user.BalancePresenterImpl;
import com.mivano.module_baibeibase.presenter.user.CardBagListContract;
import com.mivano.module_baibeibase.presenter.user.CardBagListPresenterImpl;
import com.mivano.module_baibeibase.presenter.user.CardBagRuleContract;
import com.mivano.module_baibeibase.presenter.user.CardBagRulePresenterImpl;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.BramerelBaseFragment;
import com.mivano.module_baibeibase.ui.widget.dialog.CardBagItemUsedRecodeListDailog;
import com.mivano.module_baibeibase.ui.widget.dialog.CardBagUseTipsDialog;
import com.mivano.module_baibeibase.ui.widget.dialog.CommonListDailog;
import com.mivano.module_baibeibase.utils.FormatUtils;
import com.mivano.module_widget.listview.CommonRefreshLayout;
import com.mivano.module_widget.listview.LoadMoreAdapter;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CardBagListNormalFragment extends BramerelBaseFragment implements LoadMoreAdapter.OnLoadListener,
        CardBagListContract.View, BalanceContract.View, CardBagRuleContract.View {
    @BindView(R.id.ll_overdue)
    LinearLayout mLlOverdue;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.refresh_layout)
    CommonRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    /**
     * The initial backing list handed to the adapter; later pages arrive through setDatas in
     * onLoadData.
     */
    List<ResGiftCardItemModel> mListDatas = new ArrayList<>();
    CardBagListAdapter mAdapter;

    @BindView(R.id.fl_empty_all)
    View mLayEmpty;
    private LoadMoreAdapter mLoadMoreAdapter;
    /**
     * Always reached through getAppPresenter, which creates it on first use.
     */
    CardBagListContract.Presenter mPresenter;
    /**
     * 资产余额
     */
    BalanceContract.Presenter mPresenterBalance;
    /**
     * 使用说明规则
     */
    CardBagRuleContract.Presenter mPresenterCardRule;

    @Override
    protected int getContextView() {
        return R.layout.fm_card_list_normal;
    }

    @Override
    public boolean onHandleBack(String toPath) {
        return false;
    }

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        // Lazy creation lets any caller, including the base class, get the same instance.
        if (mPresenter == null) {
            mPresenter = new CardBagListPresenterImpl(this, "USABLE,FROZEN");
        }
        return mPresenter;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initSubData() {
        mListDatas.clear();
        mAdapter = new CardBagListAdapter(mListDatas);
        mAdapter.setDatas(mListDatas);
        // The RecyclerView gets the wrapper, not the card adapter, so the load-more footer and its
        // callbacks (onLoadMore, onRetry) sit outside the card rows.
        mLoadMoreAdapter = new LoadMoreAdapter(getContext(), mAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mLoadMoreAdapter);
        mAdapter.setOnItemClickLintener(new CardBagListAdapter.OnItemClickLintener() {
            @Override
            public void onItemClickLintener(ResGiftCardItemModel mResGiftCardItemModel) {
                // getCardBagRecode takes no card, so the selection must be stored before the
                // request. Reversing the order would load records for the previously tapped card.
                CardBagListNormalFragment.this.mResGiftCardItemModel = mResGiftCardItemModel;
                ((CardBagListContract.Presenter) getAppPresenter()).getCardBagRecode();
            }
        });
        mLoadMoreAdapter.setOnLoadListener(this);
        // The handler uses mPresenterBalance, which is assigned a few lines below. A refresh only
        // starts from a later pull gesture, after this method has returned.
        mRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenterBalance.getBalance();
                getAppPresenter().start();
            }
        });
        mPresenterBalance = new BalancePresenterImpl(this);
        mPresenterBalance.getBalance();
        getAppPresenter().start();
    }

    @Override
    protected boolean isStatisticFrag() {
        return true;
    }

    @Override
    protected String getTitleForStatistic() {
        return "卡-正常卡";
    }

    /**
     * Casts the host to CardBagListActivity, so this handler works only inside that activity.
     */
    @OnClick(R.id.ll_overdue)
    public void onClickOverdue() {
        ((CardBagListActivity) getActivity()).jumpToCardBagListOverdue();
    }

    @OnClick(R.id.tv_instructions)
    public void onClickInstructions() {
        // Created on the first tap and reused afterwards; onDestroy releases it only if it exists.
        if (mPresenterCardRule == null)
            mPresenterCardRule = new CardBagRulePresenterImpl(this);
        mPresenterCardRule.getCardBagRule();
    }

    @OnClick(R.id.fl_buy_card)
    public void onClickBuyCard() {
        // Logs an analytics event with an id and label before routing to the buy card page.
        MobclickAgent.onEvent(getActivity(), "my_015001", "购买新卡");
        BramerelBizWebRouter.routeToBuyCard(getActivity());
    }

    @OnClick(R.id.fl_exchange_card)
    public void onClickExchangeCard() {
        MobclickAgent.onEvent(getActivity(), "my_015002", "兑换礼品");
        AppRouter.routeToProductListAll(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each presenter is null-checked because the rule presenter exists only after an
        // instructions tap.
        if (mPresenterBalance != null)
            mPresenterBalance.destroy();
        if (mPresenterCardRule != null)
            mPresenterCardRule.destroy();
    }

    /**
     * A retry and a scroll to the end both ask the list presenter for the next page.
     */
    @Override
    public void onRetry() {
        ((CardBagListContract.Presenter) getAppPresenter()).loadMore();
    }

    @Override
    public void onLoadMore() {
        ((CardBagListContract.Presenter) getAppPresenter()).loadMore();
    }

    public void hideRefreshLayout() {
        // Only completes a pull refresh; loads started from the footer leave the header alone.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.refreshComplete();
        }
    }

    @Override
    public void onNoMoreData() {
        hideRefreshLayout();
        mLoadMoreAdapter.hideLoadMoreView();
    }

    /**
     * The message is not shown; the empty layout replaces the list instead.
     */
    @Override
    public void onEmptyData(String msg) {
        hideRefreshLayout();
        showEmpty(true);
    }

    @Override
    public void onLoadData(List<ResGiftCardItemModel> list) {
        showEmpty(false);
        // The footer is shown again after new data, so the next scroll to the end can request
        // another page.
        mAdapter.setDatas(list);
        hideRefreshLayout();
        mLoadMoreAdapter.showLoadMore();
    }

    @Override
    public void onLoginExpired() {
        hideRefreshLayout();
        // Stops any refresh spinner, then asks the user to log in again.
        showDialog();
    }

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
                // Confirm routes to login and closes the dialog; cancel only closes it.
                AppRouter.routeToLogin(getView().getContext());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    ResGiftCardItemModel mResGiftCardItemModel;

    @Override
    public ResGiftCardItemModel getSelResGiftCardItemModel() {
        return mResGiftCardItemModel;
    }

    @Override
    public void onGetUsedRecodeFailed(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetUsedRecodeSuccess(ResGiftCardItemModel item, List<ResCardBagRecodeItemModel> list) {
        showDialog(item, list);
    }

    public void showDialog(ResGiftCardItemModel item, List<ResCardBagRecodeItemModel> list) {
        // A null card shows nothing. Otherwise the dialog gets the 礼品卡 title, the card's asset
        // number and its usage records.
        if (item == null) {
            return;
        }
        CardBagItemUsedRecodeListDailog dailog = new CardBagItemUsedRecodeListDailog(getActivity());
        ResCardBagRecodeModel model = new ResCardBagRecodeModel();
        model.title = "礼品卡";
        model.cardNum = item.getAssetno();
        model.list = list;
        dailog.showOnUI(model);
    }

    /**
     * 展示空列表
     */
    private void showEmpty(boolean b) {
        // Exactly one of the empty layout and the list is visible after each call.
        if (b) {
            mLayEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mLayEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetBalanceFailed(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetBalanceSuccess(ResBalanceModel model) {
        // Shows the formatted summed asset balance from the balance presenter.
        mTvBalance.setText(FormatUtils.formatAmount(model.getSumAssetbalance()));
    }

    @Override
    public void onGetCardRuleFailed(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetCardRuleSuccess(List<String> models) {
        // The rule lines become the body of a list dialog titled 使用说明.
        CardBagUseTipsDialog dialog = new CardBagUseTipsDialog(getActivity());
        CommonListDailog.CommonListDailogModel model = new CommonListDailog.CommonListDailogModel<>();
        model.txtTitle = "使用说明";
        model.t = models;
        dialog.showOnUI(model);
    }
}
