package com.mivano.module_baibeibase.ui;

import android.widget.FrameLayout;


/**
 * The floating view the main screen may pop up; one instance for the app.
 */
public class MainPopupWindowView extends FrameLayout {

    private static MainPopupWindowView sInstance;

    private MainPopupWindowView() {
        // The application context keeps this app-wide instance from holding any activity.
        super(BramerelBaseApplication.sInstance);
    }

    public static synchronized MainPopupWindowView getInstance() {
        if (sInstance == null) {
            sInstance = new MainPopupWindowView();
        }
        return sInstance;
    }
}
