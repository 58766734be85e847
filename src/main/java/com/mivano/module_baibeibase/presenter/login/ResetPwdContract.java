/*
 * Declares password reset by SMS. The presenter sends a code, cancels its countdown, and resets
 * the password from the phone, the SMS code and both password entries read from the view. SMS
 * outcomes arrive through ISendSmsView.
 */
package com.mivano.module_baibeibase.presenter.login;

import com.bramerel.basic.ISendSmsView;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface ResetPwdContract {
    interface View extends IAppPresenterView, ISendSmsView {

        void onResetPwdSuccess();

        void onResetPwdFailed(String msg);

        String getPhone();

        String getSMSCode();

        String getPwd();

        String getPwdSecond();
    }

    interface Presenter extends IAppPresenter {
        void sendSMSCode();

        void resetPwd();

        void cancelSmsCode();
    }
}
