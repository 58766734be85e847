/*
 * Declares the login contract. The presenter reads the phone and password from the view when it
 * needs them, and reports success or a failure message back to the view.
 */
package com.mivano.module_baibeibase.presenter.login;

import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface LoginContract {
    interface View extends IAppPresenterView {

        void onLoginSuccess();

        void onLoginFailed(String msg);

        String getPhone();

        String getPwd();
    }

    interface Presenter extends IAppPresenter {
        void login();
    }

}
