package com.bramerel.basic.module.observer;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through a list: start() asks for the first page, loadMore() for the next one, and
 * complete() hands the view every row loaded so far.
 */
public abstract class PageObservable<T> {

    protected int startPageIndex = 1;
    protected int mPage;
    private final List<T> mDataList = new ArrayList<>();

    public void start() {
        mPage = startPageIndex;
        onLoadData(mPage);
    }

    public void loadMore() {
        mPage++;
        onLoadData(mPage);
    }

    protected void complete(List<T> list) {
        if (mPage == startPageIndex) {
            mDataList.clear();
        }
        mDataList.addAll(list);
        onLoadDataComplete(new ArrayList<>(mDataList));
    }

    public void destroy() {
        mDataList.clear();
    }

    protected abstract void onNoMoreData();

    protected abstract void onLoadData(int page);

    protected abstract void onLoadDataComplete(List<T> list);
}
