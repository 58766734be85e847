/*
 * Screen for resetting a forgotten password. It reads the phone, SMS code and two password entries
 * from its bound fields and leaves all checking and network work to a ResetPwdPresenterImpl
 * through the ResetPwdContract.View callbacks. The presenter pulls input on demand through the
 * getters and reports back through onResetPwdSuccess/Failed and the onSms* callbacks, which show
 * toasts and set the label and enabled state of the code button. mPresenter is null until
 * initDataSub runs, so both click handlers rely on that having happened first.
 */
package com.mivano.module_biz_login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.login.ResetPwdContract;
import com.mivano.module_baibeibase.presenter.login.ResetPwdPresenterImpl;
import com.mivano.module_baibeibase.ui.BramerelBaseActivity;
import com.mivano.module_widget.et.ClearEditText;
import com.mivano.module_widget.titlebar.XTitleBar;
import com.umeng.analytics.MobclickAgent;

/**
 * 忘记密码/重置密码页面
 */
@Route(path = "/login/forget_pwd")
public class ForgetPwdActivity extends BramerelBaseActivity
        implements ResetPwdContract.View {

    @BindView(R.id.cet_mobile)
    ClearEditText mEtMobile;
    @BindView(R.id.cet_code)
    ClearEditText mEtCode;
    @BindView(R.id.cet_pwd)
    ClearEditText mEtPwd;
    @BindView(R.id.cet_pwd_two)
    ClearEditText mEtPwdTwo;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.tb)
    XTitleBar mTitleBar;

    /**
     * Created in initDataSub and also handed to the base activity through getAppPresenter.
     */
    ResetPwdContract.Presenter mPresenter;

    @Override
    protected int getContextView() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView(@Nullable Bundle bundle) {

    }

    @Override
    protected String getTitleForStatistic() {
        // The title bar's centre text serves as the page name for statistics, so mTitleBar must
        // already be bound when this is called.
        return mTitleBar.getTextCentent();
    }

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        return mPresenter;
    }

    @Override
    protected void initDataSub(@Nullable Bundle bundle) {
        mPresenter = new ResetPwdPresenterImpl(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.btn_submit})
    public void onClickSubmit() {
        // Logs an analytics event and then delegates; the presenter reads every input itself
        // through the getters below.
        MobclickAgent.onEvent(this, "reg_005", "重置密码");
        mPresenter.resetPwd();
    }

    @OnClick({R.id.tv_code})
    public void onClickSendCode() {
        mPresenter.sendSMSCode();
    }

    @Override
    public String getPhone() {
        return mEtMobile.getText().toString();
    }

    @Override
    public String getPwd() {
        return mEtPwd.getText().toString();
    }

    @Override
    public String getSMSCode() {
        return mEtCode.getText().toString();
    }

    @Override
    public String getPwdSecond() {
        return mEtPwdTwo.getText().toString();
    }

    @Override
    public void onResetPwdSuccess() {
        Toast.makeText(ForgetPwdActivity.this,
                "密码重置成功！",
                Toast.LENGTH_SHORT).show();

        // Closing the screen after the toast returns the user to whatever opened it.
        finish();
    }

    @Override
    public void onResetPwdFailed(String msg) {
        Toast.makeText(ForgetPwdActivity.this,
                msg,
                Toast.LENGTH_SHORT).show();
    }

    /** 短信发送相关 */

    private View.OnClickListener mCodeListener = view ->
            Toast.makeText(ForgetPwdActivity.this,
                    "获取验证码",
                    Toast.LENGTH_SHORT).show()
    ;

    @Override
    public void onSmsSuccess() {
    }

    @Override
    public void onSmsFailed(String msg) {
        Toast.makeText(ForgetPwdActivity.this,
                msg,
                Toast.LENGTH_SHORT).show();
        // Restores the button after a send failure so that a new code can be requested.
        mTvCode.setText("重新获取");
        mTvCode.setEnabled(true);
    }

    @Override
    public void onSmsCountDown(int progress, String second) {
        // For example, second "59" shows "59后重获". progress is ignored, and the button stays
        // disabled until onSmsCountDownFinish or onSmsFailed enables it again.
        mTvCode.setText(second + "后重获");
        mTvCode.setEnabled(false);
    }

    @Override
    public void onSmsCountDownFinish() {
        mTvCode.setText("重新获取");
        mTvCode.setEnabled(true);
    }
}
