/*
 * Declares how an address list screen and its presenter talk: the presenter deletes or sets the
 * default address by wid, and the view receives the list or an empty tip, loading toggles, action
 * results and a not-logged-in signal.
 */
package com.mivano.module_baibeibase.presenter.user;

import com.bramerel.basic.IPresenter;
import com.bramerel.basic.IPresenterView;
import com.mivano.module_baibeibase.model.ResAddrssModel;

import java.util.List;

public interface AddressListContract {

    interface View extends IPresenterView {
        void onLoadAddress(List<ResAddrssModel> addresslist);

        void onEmptyAddress(String emptyTip);

        void showLoading();

        void hideLoading();

        void onDeleteAddressSuccess(String msg);

        void onDeleteAddressFailed(String msg);

        void onUpdateAddressSuccess(String msg);

        void onUpdateAddressFailed(String msg);

        void onNotLogin();
    }

    interface Presenter extends IPresenter {
        void deleteAddress(String wid);

        void updateDefaultAddress(String wid);
    }
}
