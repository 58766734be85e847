/*
 * Defines the view and presenter callbacks for the paged account detail list, whose rows are
 * ResPropertyRecodeItemModel items.
 */
package com.mivano.module_baibeibase.presenter.user;

import com.bramerel.basic.IPageView;
import com.mivano.module_baibeibase.model.ResPropertyRecodeItemModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

/**
 * 账户明细回调
 */

public interface PropertyRecodeContract {

    /**
     * Paging callbacks come from IPageView, so this adds nothing of its own.
     */
    interface View extends IAppPresenterView, IPageView<ResPropertyRecodeItemModel> {

    }

    /**
     * loadMore fetches the next page and getBeanListByType reloads from the start.
     */
    interface Presenter extends IAppPresenter {

        //加载更多
        void loadMore();

        //获取东西列表
        void getBeanListByType();
    }
}
