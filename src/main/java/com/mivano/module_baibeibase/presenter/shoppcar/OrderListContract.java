/*
 * Shared contract for the order-list screens. One presenter interface serves both lists, and the
 * two view interfaces differ only in the item type their paged view receives.
 */
package com.mivano.module_baibeibase.presenter.shoppcar;

import com.bramerel.basic.IPageView;
import com.mivano.module_baibeibase.model.ResMallModel;
import com.mivano.module_baibeibase.model.ResOrderItemModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface OrderListContract {

    /**
     * OrderDetailPresenterImpl.start matches the detail view's type against TYPE_BUYED;
     * TYPE_EXCHANGE is not compared anywhere here.
     */
    String TYPE_BUYED="buyed";
    String TYPE_EXCHANGE="exchanged";

    interface Presenter extends IAppPresenter{
        void loadMore();
        void getOrderList();
    }

    interface View extends IAppPresenterView, IPageView<ResOrderItemModel> {
    }

    interface ViewBuy extends IAppPresenterView, IPageView<ResMallModel> {
    }
}
