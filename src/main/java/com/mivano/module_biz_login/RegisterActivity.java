/*
 * Registration screen: the presenter reads the phone, SMS code, password and invitation code
 * through the get methods and answers through the on callbacks. The agreement state lives in
 * mIvProtocol's tag ("1" ticked, "0" not). initView starts it ticked, setSelIv flips it, and
 * onClickRegister checks it before calling the presenter. The presenter's countdown, failure and
 * finish callbacks set the code button's text and enabled state.
 */
package com.mivano.module_biz_login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mivano.module_baibeibase.config.AppConfig;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.login.RegisterContract;
import com.mivano.module_baibeibase.presenter.login.RegisterPresenterImpl;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.BramerelBaseActivity;
import com.mivano.module_widget.et.ClearEditText;
import com.mivano.module_widget.titlebar.XTitleBar;
import com.umeng.analytics.MobclickAgent;

/**
 * 注册界面
 */
@Route(path = "/login/register")
public class RegisterActivity extends BramerelBaseActivity implements RegisterContract.View {

    @BindView(R.id.cet_mobile)
    ClearEditText mEtMobile;
    @BindView(R.id.cet_code)
    ClearEditText mEtCode;
    @BindView(R.id.cet_pwd)
    ClearEditText mEtPwd;
    @BindView(R.id.tb)
    XTitleBar mTitleBar;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.iv_eye)
    ImageView mIvEye;
    @BindView(R.id.ll_invitation_code)
    LinearLayout mLlInviteCode;
    @BindView(R.id.cet_invitation_code)
    ClearEditText mEtInvitationCode;
    @BindView(R.id.iv_protocol)
    ImageView mIvProtocol;

    /**
     * Assigned in initDataSub, so getAppPresenter returns null until then; the register and code
     * click handlers dereference it directly.
     */
    RegisterContract.Presenter mPresenter;

    @Override
    protected int getContextView() {
        return R.layout.activity_register;
    }

    @Override
    protected String getTitleForStatistic() {
        return mTitleBar.getTextCentent();
    }

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        return mPresenter;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mIvProtocol.setSelected(true);
        // onClickRegister reads the tag, not the selected state, so both must be set together.
        mIvProtocol.setTag("1");
        mEtPwd.withShowEyesView(mIvEye, false);
        mEtPwd.setInputModel(true);
        // The hint marks the invitation code as required (必) when AppConfig.isOpenInviteCode() is
        // true and as optional (选) otherwise.
        mEtInvitationCode.setHint(String.format("请输入邀请码，%s填", (AppConfig.isOpenInviteCode() ? "必" : "选")));
        mLlInviteCode.setVisibility(TextUtils.isEmpty("") ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initDataSub(@Nullable Bundle savedInstanceState) {
        mPresenter = new RegisterPresenterImpl(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.ll_protocol_sel)
    public void onClickSelProtocolSel() {
        setSelIv();
    }

    @OnClick(R.id.btn_register)
    public void onClickRegister() {
        // The analytics event is logged before the agreement check, so it fires even when
        // registration is then blocked.
        MobclickAgent.onEvent(this, "reg_007", "下一步");
        Object obj = mIvProtocol.getTag();
        boolean isSel = false;
        // A null tag or any tag other than "1" counts as not agreed; the cast relies on the tag
        // being the String that initView and setSelIv store.
        if (obj != null && "1".equalsIgnoreCase((String) obj)) {
            isSel = true;
        }
        if (!isSel) {
            Toast.makeText(this, "请同意协议！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The presenter pulls the inputs itself through getPhone, getPwd, getSMSCode and
        // getCodeInvite, and replies through onRegisterSuccess or onRegisterFailed.
        mPresenter.register();
    }

    @OnClick(R.id.tv_protocol_register)
    public void onClickProtocol() {
        AppRouter.routeToWebView(this, getString(R.string.path_protocol_register), "注册服务协议");
    }

    @OnClick(R.id.tv_protocol_private)
    public void onClickProtocolPrivate() {
        AppRouter.routeToWebView(this, getString(R.string.path_protocol_private), "法律申明");
    }

    /**
     * Flips the tick: tag "1" becomes "0" and unselected, and anything else becomes "1" and
     * selected. For example, the initial "1" turns into "0" on the first tap, which blocks
     * register until a second tap.
     */
    private void setSelIv() {
        Object obj = mIvProtocol.getTag();
        boolean isSel = true;
        if (obj != null && "1".equalsIgnoreCase((String) obj)) {
            isSel = false;
        }
        mIvProtocol.setSelected(isSel);
        mIvProtocol.setTag(isSel ? "1" : "0");
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.tv_code)
    public void onClickCode() {
        MobclickAgent.onEvent(this, "reg_006", "获取验证码");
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
    public String getCodeInvite() {
        if (!TextUtils.isEmpty("")) {
            return "";
        }
        return mEtInvitationCode.getText().toString();
    }

    @Override
    public void onSmsSuccess() {
    }

    @Override
    public void onRegisterFailed(String errMsg) {
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRegisterSuccess() {
        Toast.makeText(this, "注册成功！", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onRequiredCodeInvite() {
        finish();
    }

    @Override
    public void onNotRequiredCodeInvite() {
    }

    private View.OnClickListener mCodeListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Toast.makeText(RegisterActivity.this, "获取验证码", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onSmsFailed(String errorMsg) {
        // On failure the code button is re-enabled with a retry label so the user can request
        // another code.
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        mTvCode.setText("重新获取");
        mTvCode.setEnabled(true);
    }

    @Override
    public void onSmsCountDown(int countMillis, String text) {
        // Each tick shows the remaining-time text with a suffix and keeps the button disabled, so
        // a second code request cannot start during the countdown.
        mTvCode.setText(text + "后重获");
        mTvCode.setEnabled(false);
    }

    @Override
    public void onSmsCountDownFinish() {
        mTvCode.setText("重新获取");
        mTvCode.setEnabled(true);
    }
}
