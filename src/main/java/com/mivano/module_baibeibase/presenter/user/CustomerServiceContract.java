/*
 * Declares a customer service info contract: the presenter requests the info on each call, and the
 * view receives the loaded ResCustomerServiceInfo or a failure message.
 */
package com.mivano.module_baibeibase.presenter.user;

import com.mivano.module_baibeibase.model.ResCustomerServiceInfo;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface CustomerServiceContract {
    interface View extends IAppPresenterView {
        void onSuccessGetCustomerServiceInfo(ResCustomerServiceInfo data);

        void onFaildGetCustomerServiceInfo(String msg);
    }

    interface Presenter extends IAppPresenter {
        void getCustomerServiceInfo();
    }
}
