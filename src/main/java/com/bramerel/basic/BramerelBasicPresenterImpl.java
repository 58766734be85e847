package com.bramerel.basic;

import android.content.Context;

import com.bramerel.sdk.RxObservable;

import io.reactivex.Observable;

/**
 * Presenter base: holds the context and the view, and tags every request it makes so that
 * destroy() can cancel them.
 */
public class BramerelBasicPresenterImpl<V extends IPresenterView> implements IPresenter {

    protected Context mContext;
    protected V mView;
    private final String mTag = getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this));

    public BramerelBasicPresenterImpl(Context context, V view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void destroy() {
        cancelRequest();
    }

    /**
     * Runs the request on an io thread, delivers on the main thread, and keeps it under this
     * presenter's tag.
     */
    protected <T> Observable<T> createObservable(Observable<T> observable) {
        return RxObservable.create(observable, getTag());
    }

    protected String getTag() {
        return mTag;
    }

    protected void cancelRequest() {
        RxObservable.dispose(getTag());
    }
}
