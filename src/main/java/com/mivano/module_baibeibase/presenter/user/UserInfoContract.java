/*
 * Defines the callbacks for loading the current user's profile, with one success and one failure
 * method.
 */
package com.mivano.module_baibeibase.presenter.user;

import com.mivano.module_baibeibase.model.UserInfo;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface UserInfoContract {
    interface View extends IAppPresenterView {

        void onGetUserInfoSuccess(UserInfo userInfo);

        void onGetUserInfoFailed(String msg);
    }


    interface Presenter extends IAppPresenter {

        void getUserInfo();
    }
}
