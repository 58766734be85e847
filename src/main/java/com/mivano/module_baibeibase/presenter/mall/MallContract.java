/*
 * Defines how the mall home screen and its presenter talk. The presenter has one fetch method per
 * data source. The view gets a success or failure callback for banners and for the home payload,
 * one callback per home section, and one for an announcement dialog. In the shown presenter, the
 * section callbacks carry pieces of a single home response, not separate requests.
 */
package com.mivano.module_baibeibase.presenter.mall;

import com.mivano.module_baibeibase.model.ResAdModel;
import com.mivano.module_baibeibase.model.ResAnnouncementDialogModel;
import com.mivano.module_baibeibase.model.ResHomeItemModel;
import com.mivano.module_baibeibase.model.ResHomeModel;
import com.mivano.module_baibeibase.model.ResSeriesModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

import java.util.List;

public interface MallContract {

    interface View extends IAppPresenterView {

        void onBannerFailed(String msg);

        void onBannerSuccess(List<ResAdModel> list);

        void onGetHomeAllFailed(String msg);

        void onGetHomeAllSuccess(ResHomeModel mallModel);

        void onShowAnnouncementDialog(ResAnnouncementDialogModel model);

        void onBannerShopCardSuccess(ResHomeItemModel model);

        void onShowTitle(ResHomeItemModel model);

        void onShowGuide(ResHomeItemModel model);

        void onShowWelfare(ResHomeItemModel model);

        void onShowProductList(ResHomeItemModel model);

        /**
         * Unlike the other section callbacks, this one takes a model the presenter builds from two
         * parts of the home response.
         */
        void onShowSeries(ResSeriesModel model);

        void onShowSearch(ResHomeItemModel model);
    }

    interface Presenter extends IAppPresenter {

        void getAnnouncement();

        void getBanner();

        void getHomeMall();

        void getMallList();
    }

}
