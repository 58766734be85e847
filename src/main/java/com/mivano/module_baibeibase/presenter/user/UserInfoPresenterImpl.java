/*
 * Refreshes the signed-in user's profile. getUserInfo() reads the token from SessionManager and
 * requests the user by the token's wid and member units id. On success it stores the user back
 * into the session before telling the view, and on failure it forwards the message.
 */
package com.mivano.module_baibeibase.presenter.user;

import android.support.annotation.NonNull;

import com.galvaren.swift.session.SessionManager;
import com.mivano.module_baibeibase.http.BramerelApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.model.TokenInfo;
import com.mivano.module_baibeibase.model.UserInfo;
import com.mivano.module_baibeibase.presenter.BasePresenter;

public class UserInfoPresenterImpl extends BasePresenter<UserInfoContract.View> implements UserInfoContract.Presenter {

    protected IUserApi mUserApi = getApiProvider().getUserApi();


    public UserInfoPresenterImpl(UserInfoContract.View view) {
        super(view);
    }


    @Override
    public void getUserInfo() {
        // With no token stored, the method returns silently, and the view gets neither the success
        // nor the failure callback.
        TokenInfo mToken = (TokenInfo) SessionManager.getDefault().getUserToken();
        if (null == mToken) {
            return;
        }
        // Both request parameters come from the stored token, so they match the session that was
        // signed in.
        String wid = mToken.getWid();
        String unitsId = mToken.getMemberUnitsId();
        createObservable(mUserApi.getUserInfo(wid, unitsId))
                .subscribe(new BramerelApiDefaultObserver<UserInfo, UserInfoContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull UserInfoContract.View baseView, String message) {
                        mView.onGetUserInfoFailed(message);
                    }

                    @Override
                    protected void accept(@NonNull UserInfoContract.View baseView, UserInfo userInfo) {
                        // The session is updated before the view is notified, so a view reading
                        // SessionManager inside onGetUserInfoSuccess already sees the new user.
                        SessionManager.getDefault().setUser(userInfo);
                        mView.onGetUserInfoSuccess(userInfo);
                    }
                });
    }
}
