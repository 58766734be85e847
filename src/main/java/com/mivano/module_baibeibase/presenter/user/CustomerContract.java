/*
 * Declares a paged customer list contract: the view supplies a mobile filter and receives the raw
 * page model, the accumulated rows, and end-of-list, empty, error and login-expired signals. The
 * presenter fetches pages and loads more.
 */
package com.mivano.module_baibeibase.presenter.user;

import com.mivano.module_baibeibase.model.ResCustomListModel;
import com.mivano.module_baibeibase.model.ResCustomModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

import java.util.List;

public interface CustomerContract {
    interface View extends IAppPresenterView {

        String getMobile();

        void onLoadData(List<ResCustomModel> data);

        void onLoadData(ResCustomListModel data);

        void onNoMoreData();

        void onEmptyData();

        void onError(String msg);

        void onLoginExpired();

    }

    interface Presenter extends IAppPresenter {
        void getMyCustomer();

        void loadMore();
    }
}
