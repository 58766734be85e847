/*
 * Declares the contract for the gift card screen, where one presenter fetch feeds two pairs of
 * view callbacks: success or failure for the card list, and success or failure for the top image
 * URL.
 */
package com.mivano.module_baibeibase.presenter.mall;

import com.mivano.module_baibeibase.model.ResGiftCardItemModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

import java.util.List;

public interface GiftCardContract {

    interface View extends IAppPresenterView {

        void onGetGiftCardFailed(String msg);

        void onGetGiftCardSuccess(List<ResGiftCardItemModel> list);

        /**
         * In the shown presenter, both image callbacks are driven by the same response as the list
         * callbacks.
         */
        void onGetTopImgUrlFailed(String msg);

        void onGetTopImgUrlSuccess(String url);
    }

    interface Presenter extends IAppPresenter {

        void getGiftCardList();
    }

}
