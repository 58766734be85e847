/*
 * Logs the user out on the server first. Local login state is cleared through LoginUtils, and the
 * view is told, only after that request succeeds. If the request fails, the view gets
 * onLogoutFailed and LoginUtils is not called.
 */
package com.mivano.module_baibeibase.presenter.login;

import android.support.annotation.NonNull;

import com.bramerel.sdk.Empty;
import com.mivano.module_baibeibase.biz.LoginUtils;
import com.mivano.module_baibeibase.http.BramerelApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.presenter.BasePresenter;

public class LogoutPresenterImpl extends BasePresenter<LogoutContract.View> implements LogoutContract.Presenter {

    protected IUserApi mUserApi = getApiProvider().getUserApi();

    public LogoutPresenterImpl(LogoutContract.View view) {
        super(view);
    }

    @Override
    public void logout() {
        // The logout response carries no data, so the payload type is Empty.
        createObservable(mUserApi.logout())
                .subscribe(new BramerelApiDefaultObserver<Empty, LogoutContract.View>(mView) {

                    @Override
                    protected void onError(@NonNull LogoutContract.View view, String msg) {
                        mView.onLogoutFailed(msg);
                    }

                    @Override
                    protected void accept(@NonNull LogoutContract.View view, Empty empty) {
                        //相关操作
                        LoginUtils.logout();

                        // Local state is already cleared when the view is told of success.
                        mView.onLogoutSuccess();
                    }
                });
    }
}
