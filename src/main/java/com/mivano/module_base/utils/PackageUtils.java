/*
 * Reads this app's version code and name from the package manager through the running application
 * instance. Code falls back to 0 and name to an empty string when the info cannot be read.
 */
package com.mivano.module_base.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.mivano.module_base.base.BaseApplication;

/**
 * 读取本应用的版本信息
 */
public final class PackageUtils {

    private PackageUtils() {
    }

    /**
     * 版本号；读取失败返回 0
     */
    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 版本名；读取失败返回 ""
     */
    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo() {
        // Before the application's onCreate sets sInstance there is no context to ask, so this
        // yields null and the callers fall back.
        BaseApplication app = BaseApplication.sInstance;
        if (app == null) {
            return null;
        }
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
