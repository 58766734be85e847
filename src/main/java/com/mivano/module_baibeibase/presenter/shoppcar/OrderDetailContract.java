/*
 * Defines the order-detail contract: the view supplies an order number and type, and the presenter
 * fetches either the bought-order or the exchange-order detail and hands back the typed result or
 * a failure message.
 */
package com.mivano.module_baibeibase.presenter.shoppcar;

import com.mivano.module_baibeibase.model.ResOrderDetailBuyModel;
import com.mivano.module_baibeibase.model.ResOrderDetailExchangeModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface OrderDetailContract {
    interface Presenter extends IAppPresenter{
        void getOrderDetailBuy();
        void getOrderDetailExcharge();
    }

    interface View extends IAppPresenterView{
        String getOrderNo();
        void onFailed(String msg);
        void onDetailBuySuccess( ResOrderDetailBuyModel detail);
        void onDetailExchangeSuccess( ResOrderDetailExchangeModel detail);
        /**
         * OrderDetailPresenterImpl.start compares this with TYPE_BUYED, ignoring case, and any
         * other value picks the exchange detail.
         */
        String getType();
    }
}
