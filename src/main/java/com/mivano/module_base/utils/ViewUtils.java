/*
 * Converts dp to pixels with the context's current density, which is the rescaled one once
 * BaseActivity has adjusted it.
 */
package com.mivano.module_base.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 10dp at density 2.625 gives 26.25 + 0.5
        // = 26.75, so 26.
        return (int) (dpValue * scale + 0.5f);
    }
}
