/*
 * Wraps JPush alias handling and the manifest app key lookup behind a lazily created singleton.
 * init stores the application context that setAlias and deleteAlias then use, so init must run
 * first. Aliases are checked against a character pattern before they are sent, and rejections are
 * shown as toasts posted to the main thread. The static helpers check phone-like strings and read
 * the JPush app key from manifest meta-data.
 */
package com.mivano.module_baibeibase.jpush;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JPushUtils {
    public String TAG = "JIGUANG-JPushUtils";
    /**
     * Application context set by init; null until init has been called.
     */
    private Context mContext;
    private static JPushUtils sInstance;

    /**
     * Double-checked creation: the lock is taken only while no instance exists yet.
     */
    public static JPushUtils getInstance() {
        if (sInstance == null) {
            synchronized (JPushUtils.class) {
                if (sInstance == null) {
                    sInstance = new JPushUtils();
                }
            }
        }
        return sInstance;
    }

    public void init(Context context) {
        // Keeping the application context avoids holding on to an activity or other short-lived
        // context.
        mContext = context.getApplicationContext();
    }

    public void setAlias(String alias) {
        if (TextUtils.isEmpty(alias)) {
            showToast("别名不能为空", mContext);
            return;
        }
        if (isValidTagAndAlias(alias)) {
            // The same sequence value 1001 is passed here and in deleteAlias.
            JPushInterface.setAlias(mContext, 1001, alias);
        } else {
            showToast("无效的别名", mContext);
        }
    }

    public void deleteAlias() {
        JPushInterface.deleteAlias(mContext, 1001);
    }

    private static final String MOBILE_NUMBER_CHARS =
            "^[+0-9][-0-9]{1,}$";

    /**
     * Null or empty counts as valid. Otherwise the first character must be + or a digit, followed
     * by at least one digit or hyphen, so "+86-10" matches and "5" alone does not.
     */
    public static boolean isValidMobileNumber(String s) {
        if (TextUtils.isEmpty(s)) return true;
        return Pattern.compile(MOBILE_NUMBER_CHARS).matcher(s).matches();
    }

    public static boolean isValidTagAndAlias(String s) {
        // Matches only strings made entirely of the listed character ranges and symbols; the +
        // quantifier makes an empty string fail.
        Pattern p = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");
        Matcher m = p.matcher(s);
        return m.matches();
    }

    public static final String KEY_APP_KEY = "JPUSH_APPKEY";

    /**
     * Returns the JPUSH_APPKEY meta-data value, or null when the package info, its meta-data or
     * the key is missing or empty, or when the package is not found.
     */
    public static String getAppKey(Context context) {
        PackageManager pm = context.getPackageManager();
        String appKey = null;
        try {
            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (null != ai) {
                Bundle bundle = ai.metaData;
                if (null != bundle) {
                    appKey = bundle.getString(KEY_APP_KEY);
                    if (TextUtils.isEmpty(appKey)) {
                        return null;
                    }
                } else {
                    return null;
                }
            } else {
                return null;
            }

        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        // Only a key of exactly 24 characters is returned, so a 23-character key yields null.
        if (appKey.length() != 24) {
            return null;
        }
        return appKey;
    }

    public static void showToast(final String toast, final Context context) {
        // The toast is posted to the main looper, so this can be called from any thread and
        // leaves no looping thread behind.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
            }
        });
    }


}
