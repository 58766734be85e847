/*
 * Logs a user in with phone and password, then loads their profile. login reads both fields from
 * the view and returns without any request if either check fails. Otherwise it chains the login
 * request into a user-info request with flatMap. Between the two it sets the push alias to the
 * phone number and hands the token to LoginUtils. The resulting user is stored in the session
 * manager before the view hears of success, and an error from either request reaches
 * onLoginFailed.
 */
package com.mivano.module_baibeibase.presenter.login;

import android.support.annotation.NonNull;

import com.galvaren.swift.session.SessionManager;
import com.mivano.module_baibeibase.biz.LoginUtils;
import com.mivano.module_baibeibase.http.BramerelApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.jpush.JPushUtils;
import com.mivano.module_baibeibase.model.TokenInfo;
import com.mivano.module_baibeibase.model.UserInfo;
import com.mivano.module_baibeibase.presenter.BasePresenter;
import com.mivano.module_baibeibase.utils.UserCheckerUtils;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class LoginPresenterImpl extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    protected IUserApi mUserApi = getApiProvider().getUserApi();

    public LoginPresenterImpl(LoginContract.View view) {
        super(view);
    }

    @Override
    public void destroy() {
        super.destroy();
    }


    @Override
    public void login() {


        final String mobile = mView.getPhone();
        String pwd = mView.getPwd();

        //检查手机号码是否合法
        if (!UserCheckerUtils.checkMobileIsValid(mobile)) {
            // An invalid mobile ends the call here, so the password is never checked.
            return;
        }

        //检查密码是否合法
        if (!UserCheckerUtils.checkPwdIsValidNumber(pwd)) {
            return;
        }

        // The user-info call needs the token's wid and member-units id, so it can only start
        // inside flatMap once login has emitted.
        createObservable(mUserApi.login(mobile, pwd))
                .flatMap(new Function<TokenInfo, ObservableSource<UserInfo>>() {
                    @Override
                    public ObservableSource<UserInfo> apply(TokenInfo token) throws Exception {
                        //同步推送的设置状态
                        JPushUtils.getInstance().setAlias(mobile);

                        //登录完成后，进行相关操作
                        LoginUtils.login(token);

                        // The inner request goes through createObservable as well, so it gets the
                        // same wrapping as the outer login request.
                        return createObservable(mUserApi.getUserInfo(token.getWid(), token.getMemberUnitsId()));
                    }
                })
                .subscribe(new BramerelApiDefaultObserver<UserInfo, LoginContract.View>(mView) {

                    @Override
                    protected void onError(@NonNull LoginContract.View view, String msg) {
                        mView.onLoginFailed(msg);
                    }

                    @Override
                    protected void accept(@NonNull LoginContract.View view, UserInfo userInfo) {

                        // The session user is set before onLoginSuccess, so it is already in place
                        // when the view reacts.
                        SessionManager.getDefault().setUser(userInfo);
                        mView.onLoginSuccess();
                    }
                });
    }
}
