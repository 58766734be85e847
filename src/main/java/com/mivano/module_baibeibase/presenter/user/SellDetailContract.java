/*
 * Defines the callbacks for the sell order detail screen. The view supplies the order number, and
 * the presenter reports back either the detail model or a failure message.
 */
package com.mivano.module_baibeibase.presenter.user;

import com.mivano.module_baibeibase.model.ResSellDetailModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface SellDetailContract  {

    interface View extends IAppPresenterView {
        /**
         * Read by the presenter at request time, so the view must hold the number before
         * getSellDetail runs.
         */
        String getSellOrderNo();
        void onSellDetailSuccess(ResSellDetailModel detailModel);
        void onSellFailed(String msg);
    }


    interface Presenter extends IAppPresenter {

        void  getSellDetail();

    }
}
