/*
 * Shows the profile page for agents and non-agents on top of MyFragment. It loads the cached
 * session user, then fills the phone number and three balances, and picks which rows to show from
 * the agent flag. The presenter refreshes the user on resume, on a visibility change and on
 * pull-to-refresh, and answers through onGetUserInfoSuccess or onGetUserInfoFailed. EventBus
 * events update the cached UserInfo between fetches. initSubData must run before any handler that
 * reads mUserInfo, because it creates the presenter, registers for events and loads the user.
 */
package com.mivano.baibeimall.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvaren.swift.session.SessionManager;
import com.mivano.baibeimall.R;
import com.mivano.module_baibeibase.event.AgentApplySuccessEvent;
import com.mivano.module_baibeibase.event.BalanceRefreshEvent;
import com.mivano.module_baibeibase.model.TokenInfo;
import com.mivano.module_baibeibase.model.UserInfo;
import com.mivano.module_baibeibase.presenter.user.UserInfoContract;
import com.mivano.module_baibeibase.presenter.user.UserInfoPresenterImpl;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.utils.FormatUtils;
import com.mivano.module_baibeibase.utils.WebUrlRuleHelper;
import com.mivano.module_base.utils.Logger;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBrokerFragment extends MyFragment implements UserInfoContract.View {
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.iv_avator)
    ImageView mIvAvator;
    @BindView(R.id.ll_client)
    LinearLayout mLlClient;
    @BindView(R.id.view_divider_client)
    View mViewDividerClient;
    @BindView(R.id.ll_invite)
    LinearLayout mLlInvite;
    @BindView(R.id.view_divider_invite)
    View mViewDividerInvite;
    @BindView(R.id.ll_broker)
    LinearLayout mLlBroker;
    @BindView(R.id.view_divider_broker)
    View mViewDividerBroker;


    /**
     * Null until initSubData creates it; onGetUserInfo checks for that, but the refresh listener
     * and onDestroy rely on it being set or checked.
     */
    UserInfoContract.Presenter mPresenterUserInfo;
    /**
     * The user on screen: first the session copy, then replaced by each successful fetch; the
     * event handlers change whichever object is current.
     */
    UserInfo mUserInfo;

    @Override
    protected int getContextView() {
        return R.layout.fm_my_broker;
    }


    @Override
    protected void initView() {
        super.initView();
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // A pull always fetches, skipping the visibility guard; either presenter callback stops
        // the spinner.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mPresenterUserInfo.getUserInfo();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.i("view", "我的页面  onResume");
        // Resume and visibility changes share the guarded helper, so a fetch happens only when the
        // fragment is both visible and in its lifecycle.
        onGetUserInfo();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.i("view", "我的页面 setUserVisibleHint = " + isVisibleToUser + "；isInLifecycle = " + isInLifecycle());
        onGetUserInfo();
    }

    private void onGetUserInfo() {
        // isInLifecycle and isVisibleToUser come from the base class; the null check covers calls
        // that arrive before initSubData.
        if (isInLifecycle() && isVisibleToUser && mPresenterUserInfo != null) {
            mPresenterUserInfo.getUserInfo();
        }
    }

    @Override
    protected void initSubData() {
        super.initSubData();
        mPresenterUserInfo = new UserInfoPresenterImpl(this);
        EventBus.getDefault().register(this);
        // The session must hold a UserInfo here, because setDataByUserInfo reads it at once.
        mUserInfo = (UserInfo) SessionManager.getDefault().getUser();
        setDataByUserInfo();
    }

    private void setDataByUserInfo() {
        mIvAvator.setSelected(true);
        // The agent flag decides which rows show, so this runs again after every fetch.
        setUIByUserInfo(mUserInfo.isAgent());
        mTvName.setText(FormatUtils.formatPhone(mUserInfo.getMobile()));
        // The gold, red and card labels are inherited from MyFragment.
        mTvBalanceGold.setText(mUserInfo.getKingBeanBalance());
        mTvBalanceRed.setText(mUserInfo.getBalance());
        mTvBalanceCard.setText(mUserInfo.getSumAssetbalance());
    }

    /**
     * MAIN thread mode runs the setText calls on the UI thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBalanceRefresh(BalanceRefreshEvent event) {
        // The model is updated as well as the labels, so onClickSell puts the latest red balance
        // in its URL.
        mUserInfo.setKingBeanBalance(event.balanceModel.getKingBalance());
        mUserInfo.setBalance(event.balanceModel.getRedBalance());
        mUserInfo.setSumAssetbalance(event.balanceModel.getSumAssetbalance());
        mTvBalanceGold.setText(mUserInfo.getKingBeanBalance());
        mTvBalanceRed.setText(mUserInfo.getBalance());
        mTvBalanceCard.setText(mUserInfo.getSumAssetbalance());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAgentApplySuccessEvent(AgentApplySuccessEvent event) {
        // Only the model changes; the rows stay as they are until the next fetch calls
        // setDataByUserInfo.
        mUserInfo.setAgentStatus(event.agentState);
        mUserInfo.setAgentCode(event.agentCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initSubData.
        EventBus.getDefault().unregister(this);
        if (mPresenterUserInfo != null) {
            mPresenterUserInfo.destroy();
        }
    }

    @Override
    public void onClickBroker() {
        MobclickAgent.onEvent(getActivity(), "my_007", "申请大微");
        // Passes the current agent status and code, which AgentApplySuccessEvent may have changed.
        AppRouter.routeToMyBroker(getActivity(), mUserInfo.getAgentStatus(), mUserInfo.getAgentCode());
    }

    @OnClick(R.id.ll_client)
    public void onClickMyCustom() {
        MobclickAgent.onEvent(getActivity(), "my_008", "我的客户");
        AppRouter.routeToMyCostom(getActivity());
    }

    @OnClick(R.id.ll_invite)
    public void onClickInvite() {
        MobclickAgent.onEvent(getActivity(), "my_009", "邀请好友");
        AppRouter.routeToShare(getActivity(), "123 123");
    }

    @OnClick(R.id.tv_sell)
    public void onClickSell() {
        if (mUserInfo == null) {
            return;
        }
        TokenInfo userToken = (TokenInfo) SessionManager.getDefault().getUserToken();
        // The URL joins the sell path with the member id from the session token and the current
        // red balance.
        String url = WebUrlRuleHelper.with(getString(R.string.path_sell))
                .setDomain(null)
                .setMemberId(userToken.getUnitNo())
                .setBalance(mUserInfo.getBalance())
                .getUrl();
        AppRouter.routeToWebView(getActivity(), url, "寄售");
    }

    /**
     * Agents see the client and invite rows with their dividers and lose the broker row; for
     * non-agents it is the reverse. With isAgent false, for example, only the broker row and its
     * divider are VISIBLE.
     */
    private void setUIByUserInfo(boolean isAgent) {
        mLlClient.setVisibility(isAgent ? View.VISIBLE : View.GONE);
        mViewDividerClient.setVisibility(isAgent ? View.VISIBLE : View.GONE);
        mLlInvite.setVisibility(isAgent ? View.VISIBLE : View.GONE);
        mViewDividerInvite.setVisibility(isAgent ? View.VISIBLE : View.GONE);
        mLlBroker.setVisibility(isAgent ? View.GONE : View.VISIBLE);
        mViewDividerBroker.setVisibility(!isAgent ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGetUserInfoSuccess(UserInfo mUserInfo) {
        // The parameter hides the field, so this is needed; the new object replaces the reference
        // instead of being merged into it.
        this.mUserInfo = mUserInfo;
        setDataByUserInfo();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetUserInfoFailed(String message) {
        // Only the spinner stops; the page keeps showing the previous user data.
        mSwipeRefreshLayout.setRefreshing(false);
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
