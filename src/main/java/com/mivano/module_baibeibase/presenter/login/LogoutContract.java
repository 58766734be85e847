/*
 * Declares the logout contract. The presenter performs the logout, and the view receives success
 * or a failure message.
 */
package com.mivano.module_baibeibase.presenter.login;

import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface LogoutContract {
    interface View extends IAppPresenterView {

        void onLogoutSuccess();

        void onLogoutFailed(String msg);
    }

    interface Presenter extends IAppPresenter {
        void logout();
    }
}
