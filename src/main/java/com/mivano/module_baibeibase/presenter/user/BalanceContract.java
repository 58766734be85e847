/*
 * Declares a balance screen's contract: the presenter fetches the balance on each getBalance call,
 * and the view receives the result model or an error message.
 */
package com.mivano.module_baibeibase.presenter.user;

import com.mivano.module_baibeibase.model.ResBalanceModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface BalanceContract {
    interface View extends IAppPresenterView {
        void onGetBalanceSuccess(ResBalanceModel balance);

        void onGetBalanceFailed(String msg);
    }

    interface Presenter extends IAppPresenter {
        void getBalance();
    }
}
