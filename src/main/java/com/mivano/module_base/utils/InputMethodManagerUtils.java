/*
 * Hides the soft keyboard of an activity's window, and does nothing for a null activity or one
 * without a window.
 */
package com.mivano.module_base.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具
 */
public final class InputMethodManagerUtils {

    private InputMethodManagerUtils() {
    }

    /**
     * 收起 Activity 当前的软键盘
     */
    public static void hideSoftInput(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still carries the window's token, which is all
            // hideSoftInputFromWindow needs.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
