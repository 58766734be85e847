/*
 * Defines a paged product list: the view is also an IPageView of ResMallModel and supplies the
 * filter condition, while the presenter starts the list and loads further pages.
 */
package com.mivano.module_baibeibase.presenter.mall;

import com.bramerel.basic.IPageView;
import com.mivano.module_baibeibase.model.ResMallModel;
import com.mivano.module_baibeibase.model.ResMallTypeModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface ProductListContract {

    interface View extends IAppPresenterView, IPageView<ResMallModel> {

        ResMallTypeModel getCondition();
    }

    interface Presenter extends IAppPresenter {

        void getProductList();

        void loadMore();
    }

}
