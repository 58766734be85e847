package com.mivano.module_base.base;

import android.app.Application;

/**
 * Application base: keeps the running instance for code that has no context at hand.
 */
public class BaseApplication extends Application {

    public static BaseApplication sInstance;

    @Override
    public void onCreate() {
        // Set before super.onCreate so code run during it can already read sInstance.
        sInstance = this;
        super.onCreate();
    }
}
