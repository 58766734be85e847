/*
 * Shows the profile page: login name, balances and entries that each tap through to another page.
 * Several entries first check the session token and send a signed-out user to login. The
 * customer-service entry fetches contact info through a presenter only when the cached info is
 * missing or incomplete, caches the result and jumps at once. A hidden entry counts quick taps to
 * open a debug page. MyBrokerFragment subclasses it and overrides the layout, initView,
 * initSubData and onClickBroker.
 */
package com.mivano.baibeimall.fragment;

import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.galvaren.swift.session.SessionManager;
import com.mivano.baibeimall.R;
import com.mivano.module_baibeibase.config.AppConfig;
import com.mivano.module_baibeibase.model.ResCustomerServiceInfo;
import com.mivano.module_baibeibase.model.TokenInfo;
import com.mivano.module_baibeibase.presenter.user.CustomerServiceContract;
import com.mivano.module_baibeibase.presenter.user.CustomerServicePresenterImpl;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.BramerelBaseFragment;
import com.mivano.module_baibeibase.utils.ThirdAppUtils;
import com.mivano.module_base.utils.Logger;
import com.umeng.analytics.MobclickAgent;

public class MyFragment extends BramerelBaseFragment implements CustomerServiceContract.View {
    @BindView(R.id.iv_avator)
    ImageView mIvAvator;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_balance_gold)
    public TextView mTvBalanceGold;
    @BindView(R.id.tv_balance_red)
    public TextView mTvBalanceRed;
    @BindView(R.id.cl_balance_card)
    ConstraintLayout mClBalanceCard;
    @BindView(R.id.tv_balance_card)
    TextView mTvBalanceCard;

    ResCustomerServiceInfo mCustomerServiceInfo;

    CustomerServiceContract.Presenter mPresenterCustomer;

    @Override
    protected void initView() {
        // The card balance row shows only when AppConfig.isOpenGame() is true.
        mClBalanceCard.setVisibility(AppConfig.isOpenGame() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getContextView() {
        return R.layout.fm_my;
    }

    @Override
    protected boolean isStatisticFrag() {
        return true;
    }

    @Override
    protected String getLogTag() {
        return "我的页面";
    }

    @Override
    protected String getTitleForStatistic() {
        return "我的";
    }

    @Override
    protected void initSubData() {

    }

    @OnClick(2131230996)
    public void onClickCustomerService() {
        TokenInfo userToken = (TokenInfo) SessionManager.getDefault().getUserToken();
        // Counts as logged in only with a token whose access token is non-empty, which is stricter
        // than isCheckLogin.
        boolean isLogin = userToken != null && !TextUtils.isEmpty(userToken.getAccessToken());
        if (!isLogin) {
            AppRouter.routeToLogin(getActivity());
            return;
        }

        // Cached info is used only when both qq and url are non-empty; otherwise it is fetched
        // again.
        if (mCustomerServiceInfo != null && !TextUtils.isEmpty(mCustomerServiceInfo.qq) && !TextUtils.isEmpty(mCustomerServiceInfo.url)) {
            ThirdAppUtils.jumpToQQByCheck(getActivity(), mCustomerServiceInfo.qq, mCustomerServiceInfo.url);
            return;
        }
        // The presenter is made lazily on the first fetch, so onDestroy destroys it only if it
        // exists.
        if (mPresenterCustomer == null) {
            mPresenterCustomer = new CustomerServicePresenterImpl(this);
        }
        mPresenterCustomer.getCustomerServiceInfo();
    }

    @Optional
    @OnClick(2131231230)
    public void onClickLogin() {
        AppRouter.routeToLogin(getActivity());
    }

    @OnClick(2131230989)
    public void onClickGold() {
        // The analytics event is logged before the login check, so taps by signed-out users count
        // too.
        MobclickAgent.onEvent(getActivity(), "my_002", "金豆账户");
        if (isCheckLogin()) {
            AppRouter.routeToPropertyRecode(getActivity(), "gold_beans");
        }
    }

    @OnClick(2131230988)
    public void onClickRed() {
        MobclickAgent.onEvent(getActivity(), "my_003", "红豆账户");
        if (isCheckLogin()) {
            AppRouter.routeToPropertyRecode(getActivity(), "red_beans");
        }
    }

    @OnClick(2131230820)
    public void onClickBalanceCard() {
        MobclickAgent.onEvent(getActivity(), "my_015", "卡");
        if (isCheckLogin()) {
            AppRouter.routeToBalanceCard(getActivity());
        }
    }

    @OnClick(2131231007)
    public void onClickOrderRecode() {
        MobclickAgent.onEvent(getActivity(), "my_005", "订单记录");
        if (isCheckLogin()) {
            AppRouter.routeToOrderList(getActivity(), 0);
        }
    }

    /**
     * No analytics event is sent for this entry, unlike its neighbours.
     */
    @OnClick(2131231018)
    public void onClickSellRecode() {
        if (isCheckLogin()) {
            AppRouter.routeToSellRecodeList(getActivity());
        }
    }

    @OnClick(2131231003)
    public void onClickManagerAddr() {
        MobclickAgent.onEvent(getActivity(), "my_006", "地址管理");
        if (isCheckLogin()) {
            AppRouter.routeToAddr(getActivity(), null);
        }
    }

    @Optional
    @OnClick(2131230992)
    public void onClickBroker() {
        // The base version only routes to login; MyBrokerFragment overrides it with the real
        // route.
        AppRouter.routeToLogin(getActivity());
    }

    /**
     * Number of quick taps needed to open the debug page.
     */
    int debugDownLimit = 5;
    int debugDownCount = 0;
    long debugLastTime = 0;

    // Taps less than a second apart are counted; enough of them open the debug page
    @Optional
    @OnClick(2131231313)
    public void onClickDebug() {
        long curTime = System.currentTimeMillis();
        Logger.i("debug", "上次时间：" + debugLastTime + "；本次时间：" + curTime + "；次数" + debugDownCount);
        // A gap of more than 1000 ms starts over at 1, and so does the first tap, when
        // debugLastTime is 0. Taps at 0, 600, 1200, 1800 and 2400 ms give counts of 1 to 5, and
        // the fifth opens the page.
        if ((curTime - debugLastTime) > 1000) {
            debugDownCount = 1;
            debugLastTime = curTime;
            return;
        } else {
            debugDownCount ++;
            debugLastTime = curTime;
            // With a limit of 5, counts 3 and 4 show toasts saying 2 and 1 taps remain.
            if (debugDownCount >= 3 && debugDownCount < debugDownLimit) {
                String msg = "再点击" + (debugDownLimit - debugDownCount) + "次进入调试页面";
                Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
            }
            // The count starts over after opening, so a further quick tap does not open it again.
            if (debugDownCount >= debugDownLimit) {
                debugDownCount = 0;
                AppRouter.routeToDebug(getContext());
            }
        }
    }

    @Override
    public boolean onHandleBack(String tag) {
        // Returns false for every tag, leaving back handling to the caller.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenterCustomer != null) {
            mPresenterCustomer.destroy();
        }
    }

    @OnClick(2131230999)
    public void onClickHelpCenter() {
        MobclickAgent.onEvent(getActivity(), "my_012", "帮助中心");
        AppRouter.routeToWebView(getActivity(), getString(R.string.path_help_center), "帮助中心");
    }

    @OnClick(2131231019)
    public void onClickSetting() {
        AppRouter.routeToSetting(getActivity());
    }

    private boolean isCheckLogin() {
        TokenInfo headTokenSessionInfo = (TokenInfo) SessionManager.getDefault().getUserToken();
        // Only a null token fails here; a token with an empty access token still passes.
        if (headTokenSessionInfo == null) {
            AppRouter.routeToLogin(getActivity());
            return false;
        }
        return true;
    }

    @Override
    public void onSuccessGetCustomerServiceInfo(ResCustomerServiceInfo customerServiceInfo) {
        // Cached so that the next tap jumps straight away when both qq and url are present.
        mCustomerServiceInfo = customerServiceInfo;
        // Jumps with the fetched info instead of re-entering the click handler, which would fetch
        // again, and loop, when qq or url is empty; jumpToQQByCheck toasts that case.
        ThirdAppUtils.jumpToQQByCheck(getActivity(), customerServiceInfo.qq, customerServiceInfo.url);
    }

    @Override
    public void onFaildGetCustomerServiceInfo(String message) {
        // Shows a fixed message and ignores the server's message; the cache is left unchanged, so
        // the next tap fetches again.
        Toast.makeText(mActivity, "请求数据失败！请稍后再试", Toast.LENGTH_SHORT).show();
    }
}
