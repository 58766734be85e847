package com.bramerel.basic;

import java.util.List;

/**
 * View of a paged list. onLoadData gets every row loaded so far, not only the last page.
 */
public interface IPageView<T> extends IPresenterView {
    void onLoadData(List<T> data);

    void onEmptyData(String msg);

    void onNoMoreData();

    void onLoginExpired();
}
