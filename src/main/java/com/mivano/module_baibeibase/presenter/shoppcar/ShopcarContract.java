/*
 * Contract for the shopping-cart screen: the presenter loads the cart list, and the view receives
 * a non-empty list, an empty signal, or a failure message.
 */
package com.mivano.module_baibeibase.presenter.shoppcar;

import com.mivano.module_baibeibase.model.ResMallModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

import java.util.List;

public interface ShopcarContract {
    interface Presenter extends IAppPresenter{
        void getShopingList();
    }

    interface View extends IAppPresenterView{
        void onShopingListSuccess(List<ResMallModel> datas);
        void onShopingListEmpty();
        void onShopingListFailed(String msg);
    }
}
