/*
 * Shows a back-to-top view only once the list has come to rest away from its first item, and hides
 * it as soon as the user starts dragging.
 */
package com.mivano.module_baibeibase.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewScrollUtils {

    /**
     * 为 recycleview 添加滚动监听，根据滚动状态，动态显示 隐藏 backTopView
     *
     * @param recyclerView 添加监听的 RecyclerView
     * @param backTopView  监听回调中显示或者隐藏的view
     */
    public static void addOnScrollListener(RecyclerView recyclerView, View backTopView) {
        if (recyclerView == null || backTopView == null) {
            return;
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The list must use a LinearLayoutManager or a subclass of it, or this cast throws
                // ClassCastException.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int position = layoutManager.findFirstVisibleItemPosition();
                // Settling after a fling changes nothing; the view is updated when the list goes
                // idle, so resting with item 5 first shows it and resting at item 0 hides it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//歇息状态
                    if (position == 0) {
                        backTopView.setVisibility(View.GONE);
                    } else {
                        backTopView.setVisibility(View.VISIBLE);
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {//拖动状态
                    backTopView.setVisibility(View.GONE);
                }
            }
        });
    }
}
