/*
 * Sets the status bar colour and, from Android 6.0 on, chooses dark or light icons from how bright
 * the colour is.
 */
package com.mivano.module_base.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * 设置状态栏背景色（5.0 以下不处理）；浅色背景时 6.0+ 使用深色图标
     */
    public static void setColorForStatusBarBg(Activity activity, int color) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // Translucent status must be cleared, and system bar backgrounds drawn, for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Dark icons need alpha above 0x80 and a luminance above 0.5 for the colour made
            // opaque. White 0xFFFFFFFF has luminance 1.0 and gets dark icons, while 0x40FFFFFF
            // fails the alpha test and keeps light icons.
            boolean light = Color.alpha(color) > 0x80
                    && ColorUtils.calculateLuminance(color | 0xFF000000) > 0.5;
            flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }
}
