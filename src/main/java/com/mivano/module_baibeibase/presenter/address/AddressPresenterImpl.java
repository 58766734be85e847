/*
 * Presenter for the address contract, tied to its view through the BasePresenter constructor.
 * getShopingList fetches the user API from the BramerelApi singleton into mUserApi and sends no
 * request. Nothing else in this class reads mUserApi.
 */
package com.mivano.module_baibeibase.presenter.address;

import com.mivano.module_baibeibase.http.BramerelApi;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.model.ResAddrssModel;
import com.mivano.module_baibeibase.presenter.BasePresenter;

import io.reactivex.Observable;

public class AddressPresenterImpl extends BasePresenter<AddressContract.View> implements AddressContract.Presenter {

    /**
     * Stays null until getShopingList runs. The other presenters take their API from
     * getApiProvider() when they are constructed, but this one does not.
     */
    IUserApi mUserApi;
    public AddressPresenterImpl(AddressContract.View view) {
        super(view);
    }

    @Override
    public void getShopingList() {
        mUserApi = BramerelApi.getInstance().getUserApi();
    }

    @Override
    public Observable<ResAddrssModel> addAddress(String custmorName, String custmorPhone, String provinceCode, String cityName, String countyName, String city) {
        return null;
    }
}
