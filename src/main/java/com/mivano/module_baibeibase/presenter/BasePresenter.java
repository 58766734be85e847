/*
 * Base presenter for this module, built from a view that supplies its own Context. It gives
 * subclasses the shared API provider, a lazily created preferences-backed IAppConfig, and
 * cancellation that also disposes paging requests kept under two known tags.
 */
package com.mivano.module_baibeibase.presenter;

import com.bramerel.basic.BramerelBasicPresenterImpl;
import com.bramerel.sdk.RxObservable;
import com.galvaren.swift.RaeSharedPreferences;
import com.mivano.module_baibeibase.config.IAppConfig;
import com.mivano.module_baibeibase.http.BramerelApi;
import com.mivano.module_baibeibase.http.IApiProvider;
import com.mivano.module_baibeibase.ovservable.BramerelPageDataObservable;

/**
 * Desciption: Presenter基类
 */
public class BasePresenter<T extends IAppPresenterView> extends BramerelBasicPresenterImpl<T> {

    /**
     * Stays null until the first getConfig call and is reused after that.
     */
    IAppConfig mConfig;

    public BasePresenter(T view) {
        // The view must not be null, since its Context is read before the superclass stores it.
        super(view.getContext(), view);
    }

    /**
     * Subclasses can override this to supply a different provider; by default it returns the
     * BramerelApi singleton.
     */
    protected IApiProvider getApiProvider() {
        return BramerelApi.getInstance();
    }

    public IAppConfig getConfig() {
        // Builds the config on first use from the application context instead of mContext, then
        // returns the cached instance on every later call.
        if (mConfig == null) {
            mConfig = new RaeSharedPreferences(mContext.getApplicationContext()).create(IAppConfig.class);
        }
        return mConfig;
    }

    @Override
    protected void cancelRequest() {
        // Runs the base cancellation first, then disposes requests under this presenter's tag plus
        // "#PageDataObservable" and under BramerelPageDataObservable.DEFAULT_PAGE_TAG.
        super.cancelRequest();
        // 取消分页观察者的网络请求
        RxObservable.dispose(getTag() + "#PageDataObservable");
        RxObservable.dispose(BramerelPageDataObservable.DEFAULT_PAGE_TAG);
    }
}
