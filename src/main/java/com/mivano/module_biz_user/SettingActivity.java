/*
 * Settings screen reached at the /user/setting route. It shows the app version, opens the
 * user-protocol and about web pages, and shows the logout row only while the session is logged in.
 * Each click first logs an analytics event, then navigates or asks the logout presenter to log
 * out. The presenter reports back through onLogoutFailed or onLogoutSuccess.
 */
package com.mivano.module_biz_user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galvaren.swift.session.SessionManager;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.login.LogoutContract;
import com.mivano.module_baibeibase.presenter.login.LogoutPresenterImpl;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.BramerelBaseActivity;
import com.mivano.module_base.utils.PackageUtils;
import com.mivano.module_widget.titlebar.XTitleBar;
import com.umeng.analytics.MobclickAgent;

@Route(path = "/user/setting")
public class SettingActivity extends BramerelBaseActivity implements LogoutContract.View {
    @BindView(R2.id.tb)
    XTitleBar mTitleBar;
    @BindView(R2.id.ll_logout)
    LinearLayout mLlLogout;
    @BindView(R2.id.tv_version)
    TextView mTvVersion;
    LogoutContract.Presenter mPresenter;

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        // The presenter is created lazily on first request and reused afterwards, so the base
        // class and the logout click share one instance.
        if (mPresenter == null) mPresenter = new LogoutPresenterImpl(this);
        return mPresenter;
    }

    @Override
    protected String getTitleForStatistic() {
        // The statistics title is read from the title bar, so the views must already be bound when
        // this is called.
        return mTitleBar.getTextCentent();
    }

    @Override
    protected int getContextView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The logout row's visibility is set here from the session state at view setup.
        mLlLogout.setVisibility(SessionManager.getDefault().isLogin() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initDataSub(@Nullable Bundle savedInstanceState) {
        super.initDataSub(savedInstanceState);
        mTvVersion.setText("当前版本V" + PackageUtils.getVersionName());
    }

    @OnClick(R2.id.ll_protocol)
    public void onClickProtocol() {
        MobclickAgent.onEvent(this, "my_010", "用户协议");
        AppRouter.routeToWebView(this, getString(R.string.path_protocol_user), "用户协议");
    }

    @OnClick(R2.id.ll_about)
    public void onClickAbout() {
        MobclickAgent.onEvent(this, "my_011", "关于我们");
        AppRouter.routeToWebView(this, getString(R.string.path_about), "关于我们");
    }

    @OnClick(R2.id.ll_logout)
    public void onClickLogout() {
        // The cast holds because getAppPresenter returns mPresenter, which is declared as
        // LogoutContract.Presenter.
        MobclickAgent.onEvent(this, "my_014", "退出登录");
        ((LogoutContract.Presenter) getAppPresenter()).logout();
    }

    @Override
    public void onLogoutFailed(String msg) {
        // The presenter's failure message is shown unchanged in a short toast.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLogoutSuccess() {
        AppRouter.routeToMain(this, true, 3);
    }
}
