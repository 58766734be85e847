package com.mivano.module_base.base;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Activity base: scales the display density so that layouts are drawn against a 360dp-wide
 * design, unless a screen opts out with isNeedToCompat(). The density before scaling is kept in
 * mNoCompatDensity and mNoCompatScaleDensity.
 */
public class BaseActivity extends AppCompatActivity {

    private static final float DESIGN_WIDTH_DP = 360f;
    public static float mNoCompatDensity;
    public static float mNoCompatScaleDensity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        DisplayMetrics appMetrics = getApplication().getResources().getDisplayMetrics();
        // Only the first activity records the unscaled values, because later ones would read
        // metrics that are already scaled.
        if (mNoCompatDensity == 0) {
            mNoCompatDensity = appMetrics.density;
            mNoCompatScaleDensity = appMetrics.scaledDensity;
        }
        if (isNeedToCompat()) {
            // For example, 1080 px wide gives density 3.0, so 360dp spans the full width.
            float density = appMetrics.widthPixels / DESIGN_WIDTH_DP;
            // This keeps the user's font scale: density 2.0 with scaled density 2.2 carries the
            // 1.1 ratio over.
            float scaledDensity = density * (mNoCompatScaleDensity / mNoCompatDensity);
            // Both the application's metrics and this activity's metrics change, so resources from
            // either context agree.
            for (DisplayMetrics metrics : new DisplayMetrics[]{appMetrics, getResources().getDisplayMetrics()}) {
                metrics.density = density;
                metrics.scaledDensity = scaledDensity;
                // For example, density 3.0 gives densityDpi 480 (160 x 3).
                metrics.densityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * density);
            }
        }
        // Scaling comes before super.onCreate, so every layout inflated afterwards uses it.
        super.onCreate(savedInstanceState);
        if ("dark".equals(getStatusBarMode()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * "dark" draws the status bar icons dark, for light screens; anything else leaves them light.
     */
    public String getStatusBarMode() {
        return "light";
    }

    protected boolean isNeedToCompat() {
        return true;
    }
}
