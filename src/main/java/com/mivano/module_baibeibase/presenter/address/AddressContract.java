/*
 * Declares the address screen's contract. The view receives one of three shopping-list outcomes: a
 * failure message, a list of mall models, or an empty result. The presenter can load that list and
 * can return an Observable for adding an address.
 */
package com.mivano.module_baibeibase.presenter.address;

import com.mivano.module_baibeibase.model.ResAddrssModel;
import com.mivano.module_baibeibase.model.ResMallModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

import io.reactivex.Observable;

import java.util.List;

public class AddressContract {
    interface View extends IAppPresenterView {

        void onShopingListFailed(String msg);
        void onShopingListSuccess(List<ResMallModel> modelList);
        void onShopingListEmpty();

    }

    interface Presenter extends IAppPresenter {

        void getShopingList();

        Observable<ResAddrssModel> addAddress(String custmorName, String custmorPhone, String provinceCode, String cityName, String countyName, String city);
    }
}
