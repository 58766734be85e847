/*
 * Defines the callbacks for the share screen, which loads two things separately: share info and
 * share description text. Each has its own success and failure method, so the view can show one
 * even if the other fails.
 */
package com.mivano.module_baibeibase.presenter.user;

import com.mivano.module_baibeibase.model.ResShareDesModel;
import com.mivano.module_baibeibase.model.ResShareModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface ShareContract {

    //继承基类
    interface View extends IAppPresenterView {
        void onShareInfoSuccess(ResShareModel resShareModel);
        void onShareInfoFailed( String msg);
        void onShareDecSuccess(ResShareDesModel shareDesInfo);
        void onShareDecFailed(String msg);
    }


    /**
     * The two requests have no order between them; either may finish first.
     */
    interface Presenter extends IAppPresenter {
        void getShareInfo();
        void getShareDec();
    }
}
