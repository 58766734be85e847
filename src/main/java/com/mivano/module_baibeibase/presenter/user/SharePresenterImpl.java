/*
 * Loads share data for a view. start() fires two independent requests, getShareInfo() and
 * getShareDec(). Each has its own observer that forwards its result or error message to the
 * matching view callback. Because the subscriptions are separate, a failure in one does not affect
 * the other.
 */
package com.mivano.module_baibeibase.presenter.user;

import android.support.annotation.NonNull;

import com.mivano.module_baibeibase.http.BramerelApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.model.ResShareDesModel;
import com.mivano.module_baibeibase.model.ResShareModel;
import com.mivano.module_baibeibase.presenter.BasePresenter;

public class SharePresenterImpl extends BasePresenter<ShareContract.View> implements ShareContract.Presenter {

    /**
     * Comes from the base presenter's getApiProvider() instead of the BramerelApi singleton, and
     * is set after super(view) returns.
     */
    protected IUserApi mUserApi = getApiProvider().getUserApi();

    public SharePresenterImpl(ShareContract.View view) {
        super(view);
    }

    @Override
    public void start() {
        // Both requests are started back to back without waiting, so the view's callbacks may
        // arrive in either order.
        getShareInfo();
        getShareDec();
    }

    @Override
    public void destroy() {
        // Adds nothing beyond the base cleanup.
        super.destroy();
    }

    @Override
    public void getShareInfo() {
        // Share info results go only to onShareInfoSuccess or onShareInfoFailed.
        createObservable(mUserApi.getShareInfo())
                .subscribe(new BramerelApiDefaultObserver<ResShareModel, ShareContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull ShareContract.View baseView, String message) {
                        mView.onShareInfoFailed(message);
                    }

                    @Override
                    protected void accept(@NonNull ShareContract.View baseView, ResShareModel resShareModel) {
                        mView.onShareInfoSuccess(resShareModel);
                    }
                });
    }

    @Override
    public void getShareDec() {
        // Description results go only to onShareDecSuccess or onShareDecFailed, separate from the
        // share info callbacks.
        createObservable(mUserApi.getShareDec())
                .subscribe(new BramerelApiDefaultObserver<ResShareDesModel, ShareContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull ShareContract.View baseView, String message) {
                        mView.onShareDecFailed(message);
                    }

                    @Override
                    protected void accept(@NonNull ShareContract.View baseView, ResShareDesModel shareDesModel) {
                        mView.onShareDecSuccess(shareDesModel);
                    }
                });
    }
}
