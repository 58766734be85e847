/*
 * Defines the callbacks for the paged sell record list, whose rows are ResSellModel items. Page
 * delivery comes from IPageView.
 */
package com.mivano.module_baibeibase.presenter.user;

import com.bramerel.basic.IPageView;
import com.mivano.module_baibeibase.model.ResSellModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

/**
 * 卖出记录回调
 */

public interface SellListContract {

    interface View extends IAppPresenterView, IPageView<ResSellModel> {

    }

    /**
     * loadMore requests the next page, and getSellList starts the list again.
     */
    interface Presenter extends IAppPresenter {

        //加载更多
        void loadMore();

        //获取卖出记录列表
        void getSellList();
    }
}
