/*
 * Pairs a view and a presenter for editing a shipping address: the presenter fetches the saved
 * address, loads region choices and submits edits, and the view supplies the form and receives
 * each outcome.
 */
package com.mivano.module_baibeibase.presenter.user;

import com.galvaren.widget.dialog.model.LocationProvinceInfoBean;
import com.mivano.module_baibeibase.model.ResAddrssModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

import java.util.List;

public interface AddressEditContract {

    interface View extends IAppPresenterView {
        void onGetAddressSuccess(ResAddrssModel address);

        ResAddrssModel getAddressInfo();

        void onUpdateAddressSuccess();

        void onAddressFailed(int code, String msg);

        /**
         * Codes used by the presenter: 1 to 3 name a form field, 4 means a missing token, and 0
         * means a server error.
         */
        void onUpdateAddressFailed(int code , String msg);

        void onLoadAreaDataFailed(String msg);

        void onLoadAreaDataSuccess(List<LocationProvinceInfoBean> list);

    }

    interface Presenter extends IAppPresenter {
        void getAddress();

        void updateAddress();
    }
}
