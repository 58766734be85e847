/*
 * Login screen that collects a phone number and password and leaves the login itself to a
 * LoginPresenterImpl through LoginContract.View. The phone field starts out showing the last phone
 * number saved in preferences, and mMobileLast tracks that field so getPhone can answer the
 * presenter. Success routes to the main screen, and failure shows the presenter's message. While
 * alive, the activity is subscribed to EventBus and closes itself when a RegisterEvent arrives;
 * its links open the register and forgot-password screens through AppRouter.
 */
package com.mivano.module_biz_login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mivano.module_baibeibase.config.IBizConfig;
import com.mivano.module_baibeibase.event.RegisterEvent;
import com.mivano.module_baibeibase.presenter.login.LoginContract;
import com.mivano.module_baibeibase.presenter.login.LoginPresenterImpl;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.BramerelBaseActivity;
import com.mivano.module_baibeibase.utils.FormatUtils;
import com.mivano.module_base.utils.SharedPreferencesProxy;
import com.mivano.module_widget.et.ClearEditText;
import com.mivano.module_widget.titlebar.XTitleBar;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页面
 *
 * */
@Route(path = "/login/login")
public class LoginActivity extends BramerelBaseActivity
        implements LoginContract.View {

    @BindView(R.id.cet_mobile)
    ClearEditText mEtMobile;
    @BindView(R.id.cet_pwd)
    ClearEditText mEtPwd;
    @BindView(R.id.iv_eye)
    ImageView mIvEye;
    @BindView(R.id.tb)
    XTitleBar mTitleBar;
    LoginContract.Presenter mPresenter;

    /**
     * Phone number given to the presenter. It holds the raw saved value at start and is replaced
     * by the whole field text after each edit.
     */
    String mMobileLast;

    @Override
    protected int getContextView() {
        return R.layout.activity_login;
    }

    @Override
    protected String getTitleForStatistic() {
        return mTitleBar.getTextCentent();
    }

    @Override
    protected void initView(@Nullable Bundle bundle) {
        mEtPwd.withShowEyesView(mIvEye, false);

        mMobileLast =
                SharedPreferencesProxy.getInstance().create(IBizConfig.class).getPhoneLoginLast();
        // An empty or null saved value leaves the field blank and mMobileLast unchanged.
        if (!TextUtils.isEmpty(mMobileLast)) {
            // Shows the formatted number while mMobileLast keeps the raw stored value. Because the
            // watcher is only added afterwards, this setText does not overwrite it.
            mEtMobile.setText(FormatUtils.formatPhone(mMobileLast));
            mEtMobile.setSelection(mMobileLast.length());
        }
        mEtMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // After any edit, getPhone returns exactly what the field shows, including any
                // formatting it contains.
                mMobileLast = s.toString();
            }
        });
    }

    @Override
    public String getStatusBarMode() {
        return super.getStatusBarMode();
    }

    @Override
    protected void initDataSub(@Nullable Bundle bundle) {
        mPresenter = new LoginPresenterImpl(this);
        // Paired with unregister in onDestroy; without that call the bus would keep delivering to,
        // and holding, a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode =  ThreadMode.MAIN)
    public void onEventRegisterSuccess(RegisterEvent event) {
        // A successful registration reached from this screen also closes the login page.
        finish();
    }

    @OnClick({R.id.btn_login})
    public void onClickLogin() {
        MobclickAgent.onEvent(this, "reg_002", "登陆");
        mPresenter.login();
    }

    @OnClick({R.id.tv_register})
    public void onClickRegister() {
        MobclickAgent.onEvent(this, "reg_004", "立即注册");
        AppRouter.routeToRegister(this);
    }

    @OnClick({R.id.tv_forget_pwd})
    public void onClickForgetPwd() {
        MobclickAgent.onEvent(this, "reg_003", "忘记密码");
        AppRouter.routeToForgetPwd(this);
    }

    @Override
    public String getPhone() {
        // Returns the tracked value instead of reading the field again, so an unedited field
        // yields the unformatted saved number.
        return mMobileLast;
    }

    @Override
    public String getPwd() {
        return mEtPwd.getText().toString();
    }

    @Override
    public void onLoginSuccess() {
        // The presenter decides success; this only navigates.
        AppRouter.routeToMain(this, true);
    }

    @Override
    public void onLoginFailed(String msg) {
        Toast.makeText(LoginActivity.this,
                msg,
                Toast.LENGTH_SHORT).show();
    }
}
