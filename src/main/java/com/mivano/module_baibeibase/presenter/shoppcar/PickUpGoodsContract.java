/*
 * Contract for submitting a pick-up order. The view supplies the selected goods, the delivery
 * address, a remark and the amount, and receives either the new order number or a failure message.
 */
package com.mivano.module_baibeibase.presenter.shoppcar;

import com.mivano.module_baibeibase.model.ResAddrssModel;
import com.mivano.module_baibeibase.model.ResMallModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

import java.util.List;

public interface PickUpGoodsContract {
    interface Presenter extends IAppPresenter{
        void submitOrder();
    }

    interface View extends IAppPresenterView{
        List<ResMallModel> getGoods();
        ResAddrssModel getAddressModel();
        String getRemark();
        /**
         * Returned as a string and passed unchanged into the submit request; the presenter neither
         * parses nor checks it.
         */
        String getAmount();

        void onSubmitSuccess(String orderno);
        void onSubmitFailed(String msg);

    }
}
