/*
 * Declares registration. The presenter can send an SMS code, cancel its countdown, look up the
 * invite code, and register. Registration uses the phone, SMS code, password and invite code read
 * from the view. The view also has a callback pair for whether an invite code is required.
 */
package com.mivano.module_baibeibase.presenter.login;

import com.bramerel.basic.ISendSmsView;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

/**
 * Contract for registration with SMS verification and an optional invite code; SMS callbacks come
 * from ISendSmsView.
 */
public interface RegisterContract {
    interface View extends IAppPresenterView, ISendSmsView {

        void onRegisterSuccess();

        void onRegisterFailed(String msg);

        String getPhone();

        String getSMSCode();

        String getPwd();

        void onRequiredCodeInvite();

        void onNotRequiredCodeInvite();

        /**
         * May return null. RegisterPresenterImpl turns a null result into an empty string.
         */
        String getCodeInvite();
    }

    interface Presenter extends IAppPresenter {
        void register();

        void sendSMSCode();

        void getInviteCode();

        void cancelSmsCode();
    }
}
