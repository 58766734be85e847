/*
 * Drives password reset with an SMS code. sendSMSCode checks the mobile, restarts the view's
 * countdown and requests a code, and undoes the countdown and clears mIsSend if the request fails.
 * resetPwd checks the mobile, SMS code and password, and requires the second entry to match
 * exactly. It then sends a single reset request and passes its outcome to the view. No login or
 * session change follows a successful reset. cancelSmsCode ends the countdown and cancels requests
 * only while mIsSend is set.
 */
package com.mivano.module_baibeibase.presenter.login;

import android.support.annotation.NonNull;
import android.widget.Toast;

import com.bramerel.basic.module.utils.SMSCountDownTimer;
import com.bramerel.sdk.Empty;
import com.mivano.module_baibeibase.http.BramerelApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.ISMSApi;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.presenter.BasePresenter;
import com.mivano.module_baibeibase.utils.UserCheckerUtils;
import com.mivano.module_base.utils.Logger;

public class ResetPwdPresenterImpl extends BasePresenter<ResetPwdContract.View> implements ResetPwdContract.Presenter {
    protected SMSCountDownTimer mSMSCountDownTimer = new SMSCountDownTimer();
    private ISMSApi mSMSApi = getApiProvider().getSMSApi();
    protected IUserApi mUserApi = getApiProvider().getUserApi();
    /**
     * Set when a send starts and cleared when that send fails or is cancelled. It gates
     * cancelSmsCode.
     */
    private boolean mIsSend;

    public ResetPwdPresenterImpl(ResetPwdContract.View view) {
        super(view);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Stops the countdown after the base cleanup so it does not outlive the presenter.
        mSMSCountDownTimer.cancel();
    }

    @Override
    public void sendSMSCode() {
        final String mobile = mView.getPhone();

        //检查手机号码是否合法
        if (!UserCheckerUtils.checkMobileIsValid(mobile)) {
            return;
        }

        mIsSend = true;
        // Cancelling first means a second send restarts the countdown from the beginning rather
        // than continuing the old one.
        mSMSCountDownTimer.cancel();
        mSMSCountDownTimer.start(mView);

        // The type argument is "2" here, and "1" in RegisterPresenterImpl.
        createObservable(mSMSApi.sendSMS(mobile, "2"))
                .subscribe(new BramerelApiDefaultObserver<Empty, ResetPwdContract.View>(mView) {

                    @Override
                    protected void onError(@NonNull ResetPwdContract.View view, String msg) {
                        Logger.e("发送验证吗失败 msg = " + msg);
                        // Clears the send state so cancelSmsCode will not act on a send that
                        // failed.
                        mIsSend = false;
                        mSMSCountDownTimer.cancel();
                        view.onSmsFailed(msg);
                    }

                    @Override
                    protected void accept(@NonNull ResetPwdContract.View view, Empty empty) {
                        Logger.i("发送验证吗成功");
                        Toast.makeText(mContext, "获取验证码成功", Toast.LENGTH_SHORT).show();
                        view.onSmsSuccess();
                    }
                });

    }

    @Override
    public void resetPwd() {
        final String mobile = mView.getPhone();
        String smsCode = mView.getSMSCode();
        String pwd = mView.getPwd();
        String pwdSecond = mView.getPwdSecond();

        //检查手机号码是否合法
        if (!UserCheckerUtils.checkMobileIsValid(mobile)) {
            return;
        }

        //检查验证码是否合法
        if (!UserCheckerUtils.checkNotNull(smsCode, "验证码不能为空")) {
            return;
        }

        //检查密码是否合法
        if (!UserCheckerUtils.checkPwdIsValidNumber(pwd)) {
            return;
        }

        // The comparison is exact; pwd is non-null here because the previous check passed.
        if (!pwd.equals(pwdSecond)) {
            // A mismatch such as "123456" against "123465" stops here with a toast, and no request
            // is sent.
            Toast.makeText(mContext, "两次密码不一致！", Toast.LENGTH_SHORT).show();
            return;
        }


        // Both password entries are sent even though they are already known to be equal. Success
        // only notifies the view.
        createObservable(mUserApi.resetPwd(mobile, pwd, pwdSecond, smsCode))
                .subscribe(new BramerelApiDefaultObserver<Empty, ResetPwdContract.View>(mView) {

                    @Override
                    protected void onError(@NonNull ResetPwdContract.View view, String msg) {
                        mView.onResetPwdFailed(msg);
                    }

                    @Override
                    protected void accept(@NonNull ResetPwdContract.View view, Empty empty) {
                        mView.onResetPwdSuccess();
                    }
                });
    }

    @Override
    public void cancelSmsCode() {
        // Does nothing unless a send has started and has not failed or already been cancelled.
        if (mIsSend) {
            mSMSCountDownTimer.finish();
            mSMSCountDownTimer.onFinish();
            mIsSend = false;
            cancelRequest();
        }
    }
}
