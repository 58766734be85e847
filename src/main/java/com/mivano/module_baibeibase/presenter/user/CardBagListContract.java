/*
 * Declares a card bag screen's contract: the view pages through gift cards and names the selected
 * card, and the presenter loads pages and one card's usage records.
 */
package com.mivano.module_baibeibase.presenter.user;

import com.bramerel.basic.IPageView;
import com.mivano.module_baibeibase.model.ResCardBagRecodeItemModel;
import com.mivano.module_baibeibase.model.ResGiftCardItemModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

import java.util.List;

public interface CardBagListContract {

    interface View extends IAppPresenterView, IPageView<ResGiftCardItemModel> {
        ResGiftCardItemModel getSelResGiftCardItemModel();

        /**
         * The card is handed back with its records so the view need not look up the selection
         * again.
         */
        void onGetUsedRecodeSuccess(ResGiftCardItemModel card, List<ResCardBagRecodeItemModel> recodes);

        void onGetUsedRecodeFailed(String msg);
    }

    interface Presenter extends IAppPresenter {
        void getCardBagList();

        void loadMore();

        void getCardBagRecode();
    }
}
