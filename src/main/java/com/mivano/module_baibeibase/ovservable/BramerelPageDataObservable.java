/*
 * Loads pages of list data for a page view and turns each request's outcome into calls on that
 * view. The base PageObservable asks for a page through onLoadData, which runs the subclass's
 * onCreateObserver request under mTag, and results come back through accept, onError or
 * onLoginExpired. An error or an empty result on the first page shows an empty state with a
 * message, while the same on a later page only marks that there is no more data.
 * BasePresenter.cancelRequest disposes requests kept under DEFAULT_PAGE_TAG, so instances built
 * with the one-argument constructor are cancelled there.
 */
package com.mivano.module_baibeibase.ovservable;

import com.bramerel.basic.IPageView;
import com.bramerel.basic.module.observer.PageObservable;
import com.bramerel.sdk.ApiDefaultObserver;
import com.bramerel.sdk.RxObservable;
import com.galvaren.swift.Rx;
import com.mivano.module_baibeibase.http.ApiConstant;

import io.reactivex.Observable;

import java.util.List;

/**
 * Desciption: 白贝分页观察者
 */
public abstract class BramerelPageDataObservable<T> extends PageObservable<T> {

    public static final String DEFAULT_PAGE_TAG = "BramerelPageDataObservable";

    protected IPageView<T> mView;
    protected String mTag;

    /**
     * Uses DEFAULT_PAGE_TAG, the tag BasePresenter.cancelRequest disposes.
     */
    public BramerelPageDataObservable(IPageView<T> view) {
        this(view, DEFAULT_PAGE_TAG);
    }

    public BramerelPageDataObservable(IPageView<T> view, String tag) {
        mView = view;
        mTag = tag;
    }

    /**
     * Drops the view reference after the base cleanup, so a destroyed observable no longer holds
     * the view.
     */
    @Override
    public void destroy() {
        super.destroy();
        mView = null;
    }

    @Override
    protected void onNoMoreData() {
        mView.onNoMoreData();
    }

    @Override
    protected void onLoadData(int nextPage) {
        // The request is registered under mTag, and that tag is the key used to cancel it.
        RxObservable.create(onCreateObserver(nextPage), mTag).subscribe(new ApiDefaultObserver<List<T>>() {
            @Override
            protected void onError(String msg) {
                // 判断当前页码是否已经大于开始页码，大于则显示没有更多数据，否则显示加载失败
                if (mPage > startPageIndex) {
                    mView.onNoMoreData();
                } else {
                    mView.onEmptyData(msg);
                }
            }

            @Override
            protected void onEmpty(List<T> data) {
                onError("暂无记录");
            }

            @Override
            protected void accept(List<T> list) {
                // An empty or null list goes through onEmpty, which calls onError with "暂无记录": on
                // the first page the view shows that message as an empty state, on a later page it
                // only stops paging.
                if (Rx.isEmpty(list)) {
                    onEmpty(list);
                } else {
                    // The list is delivered first; a page shorter than ApiConstant.PAGE_SIZE then
                    // also tells the view there is nothing more to load, so no further page is
                    // requested after a short one.
                    complete(list);
                    if (list.size() < ApiConstant.PAGE_SIZE) {
                        mView.onNoMoreData();
                    }
                }
            }

            @Override
            protected void onLoginExpired() {
                mView.onLoginExpired();
            }
        });
    }

    /**
     * Passes each completed page straight to the view.
     */
    @Override
    protected void onLoadDataComplete(List<T> list) {
        mView.onLoadData(list);
    }

    /**
     * 创建网络请求
     */
    protected abstract Observable<List<T>> onCreateObserver(int page);
}
