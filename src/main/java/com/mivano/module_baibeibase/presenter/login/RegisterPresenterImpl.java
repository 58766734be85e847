/*
 * Drives the registration screen: sending an SMS code with a countdown, cancelling that countdown,
 * and registering. sendSMSCode starts the view's countdown before the request goes out and rolls
 * it back if the request fails. The mIsSend flag records that a send has begun and has not failed.
 * register validates the inputs, then chains three requests with flatMap: register, a login with
 * the same credentials, then user info. LoginUtils.login receives the login token. On success the
 * user is stored, a RegisterEvent is posted, the app routes to the main screen and the view is
 * notified. A failure anywhere in the chain goes to onRegisterFailed.
 */
package com.mivano.module_baibeibase.presenter.login;

import android.support.annotation.NonNull;
import android.widget.Toast;

import com.bramerel.basic.module.utils.SMSCountDownTimer;
import com.bramerel.sdk.Empty;
import com.galvaren.swift.session.SessionManager;
import com.mivano.module_baibeibase.biz.LoginUtils;
import com.mivano.module_baibeibase.config.AppConfig;
import com.mivano.module_baibeibase.event.RegisterEvent;
import com.mivano.module_baibeibase.http.BramerelApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.ISMSApi;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.model.TokenInfo;
import com.mivano.module_baibeibase.model.UserInfo;
import com.mivano.module_baibeibase.presenter.BasePresenter;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.utils.UserCheckerUtils;
import com.mivano.module_base.utils.Logger;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;

public class RegisterPresenterImpl extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {

    /**
     * A single timer per presenter. sendSMSCode starts and cancels it, cancelSmsCode finishes it,
     * and destroy cancels it.
     */
    protected SMSCountDownTimer mSMSCountDownTimer = new SMSCountDownTimer();
    private ISMSApi mSMSApi = getApiProvider().getSMSApi();
    protected IUserApi mUserApi = getApiProvider().getUserApi();
    /**
     * Becomes true once sendSMSCode passes the mobile check. It is cleared when that send fails or
     * when cancelSmsCode runs, and cancelSmsCode does nothing while it is false.
     */
    private boolean mIsSend;

    public RegisterPresenterImpl(RegisterContract.View view) {
        super(view);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Stops any running countdown so it does not outlive the presenter.
        mSMSCountDownTimer.cancel();
    }

    @Override
    public void getInviteCode() {

    }

    @Override
    public void sendSMSCode() {
        final String mobile = mView.getPhone();

        //检查手机号码是否合法
        if (!UserCheckerUtils.checkMobileIsValid(mobile)) {
            return;
        }

        mIsSend = true;
        // Cancelling before starting means a repeated send restarts the countdown from the
        // beginning.
        mSMSCountDownTimer.cancel();
        mSMSCountDownTimer.start(mView);

        // The type argument here is "1", while ResetPwdPresenterImpl passes "2" for its SMS.
        createObservable(mSMSApi.sendSMS(mobile, "1"))
                .subscribe(new BramerelApiDefaultObserver<Empty, RegisterContract.View>(mView) {

                    @Override
                    protected void onError(@NonNull RegisterContract.View view, String msg) {
                        Logger.e("发送验证吗失败 msg = " + msg);
                        // A failed send undoes the countdown started above and clears the flag, so
                        // a later cancelSmsCode does nothing.
                        mIsSend = false;
                        mSMSCountDownTimer.cancel();
                        view.onSmsFailed(msg);
                    }

                    @Override
                    protected void accept(@NonNull RegisterContract.View view, Empty empty) {
                        Logger.i("发送验证吗成功");
                        Toast.makeText(mContext, "获取验证码成功", Toast.LENGTH_SHORT).show();
                        view.onSmsSuccess();
                    }
                });
    }

    @Override
    public void register() {
        final String mobile = mView.getPhone();
        String smsCode = mView.getSMSCode();
        String pwd = mView.getPwd();
        String inviteCode;

        // getCodeInvite is called twice. A null result becomes "", so both the check below and the
        // request get a non-null value.
        if (mView.getCodeInvite() != null) {
            inviteCode = mView.getCodeInvite();
        } else {
            inviteCode = "";
        }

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

        //检查是否需要邀请码
        if (AppConfig.isOpenInviteCode()) {
            // The invite code is checked only when AppConfig turns it on. Otherwise an empty code
            // is sent to register as it is.
            if (!UserCheckerUtils.checkNotNull(inviteCode, "邀请码不能为空")) {
                return;
            }
        }

        createObservable(mUserApi.register(mobile, smsCode, pwd, inviteCode))
                .flatMap(new Function<TokenInfo, ObservableSource<TokenInfo>>() {
                    @Override
                    public ObservableSource<TokenInfo> apply(TokenInfo token) throws Exception {
                        // The token emitted by register is ignored. A fresh login with the same
                        // mobile and pwd supplies the token used in the next step.
                        return createObservable(mUserApi.login(mobile, pwd));
                    }
                })
                .flatMap(new Function<TokenInfo, ObservableSource<UserInfo>>() {
                    @Override
                    public ObservableSource<UserInfo> apply(TokenInfo token) throws Exception {
                        // Login state is saved here, before user info is requested, so it has
                        // already been saved if that last request fails and onRegisterFailed is
                        // called.
                        LoginUtils.login(token);

                        return createObservable(mUserApi.getUserInfo(token.getWid(), token.getMemberUnitsId()));
                    }
                })
                .subscribe(new BramerelApiDefaultObserver<UserInfo, RegisterContract.View>(mView) {

                    @Override
                    protected void onError(@NonNull RegisterContract.View view, String msg) {
                        mView.onRegisterFailed(msg);
                    }

                    @Override
                    protected void accept(@NonNull RegisterContract.View view, UserInfo userInfo) {
                        SessionManager.getDefault().setUser(userInfo);
                        // The session user is set first, so the event is posted and the route to
                        // main taken after the new user is stored. The view is notified last.
                        EventBus.getDefault().post(new RegisterEvent());

                        AppRouter.routeToMain(mContext, true);
                        mView.onRegisterSuccess();
                    }
                });
    }

    @Override
    public void cancelSmsCode() {
        // Acts only while a send is active. The timer gets both finish and onFinish, the flag is
        // cleared, and then BasePresenter's cancelRequest runs.
        if (mIsSend) {
            mSMSCountDownTimer.finish();
            mSMSCountDownTimer.onFinish();
            mIsSend = false;
            cancelRequest();
        }
    }
}
