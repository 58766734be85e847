/*
 * One shared registry of popup windows keyed by their content view. hidePopupWindow drops a view's
 * entry and dismisses the window only if it is showing.
 */
package com.mivano.module_base.utils;

import android.view.View;
import android.widget.PopupWindow;

import java.util.HashMap;
import java.util.Map;

/**
 * 按内容 View 管理 PopupWindow：同一个 View 只对应一个弹窗
 */
public final class PopupWindowManager {

    private static final PopupWindowManager sInstance = new PopupWindowManager();

    /**
     * View does not override equals, so keys match by identity. Each view stays referenced until
     * hidePopupWindow removes it.
     */
    private final Map<View, PopupWindow> mPopupWindows = new HashMap<>();

    private PopupWindowManager() {
    }

    public static PopupWindowManager getInstatnce() {
        return sInstance;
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
