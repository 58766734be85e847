/*
 * Declares the app-config contract. The presenter fetches the configuration, and the view gets
 * either a bare success signal or a failure message.
 */
package com.mivano.module_baibeibase.presenter.config;

import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface ConfigContract {
    interface View extends IAppPresenterView {

        void onConfigSuccess();
        void onConfigFailed(String msg);

    }

    interface Presenter extends IAppPresenter {
        void getAppConfig();
    }
}
