package com.mivano.module_base.utils;

import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.HashMap;
import java.util.Map;

/**
 * 按内容 View 管理 PopupWindow：同一个 View 只对应一个弹窗
 */
public final class PopupWindowManager {

    private static final PopupWindowManager sInstance = new PopupWindowManager();

    private final Map<View, PopupWindow> mPopupWindows = new HashMap<>();

    private PopupWindowManager() {
    }

    public static PopupWindowManager getInstatnce() {
        return sInstance;
    }

    /**
     * 在 parent 所在窗口的 point 位置（左上角为原点）显示 contentView；已显示则不重复
     */
    public PopupWindow showPopupWindow(View contentView, View parent, Point point) {
        PopupWindow window = mPopupWindows.get(contentView);
        if (window == null) {
            window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindows.put(contentView, window);
        }
        if (!window.isShowing() && parent != null && parent.getWindowToken() != null) {
            int x = point == null ? 0 : point.x;
            int y = point == null ? 0 : point.y;
            window.showAtLocation(parent, Gravity.START | Gravity.TOP, x, y);
        }
        return window;
    }

    /**
     * 关闭并移除 view 对应的弹窗
     */
    public void hidePopupWindow(View view) {
        if (view == null) {
            return;
        }
        PopupWindow window = mPopupWindows.remove(view);
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }
}
