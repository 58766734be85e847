/*
 * Static log helpers that write through android.util.Log only while DEBUG is true. The
 * one-argument forms use the fixed TAG.
 */
package com.mivano.module_base.utils;

import android.util.Log;

/**
 * 日志工具，输出到 android.util.Log
 */
public final class Logger {

    private static final String TAG = "Logger";

    /** 关闭后不输出任何日志 */
    public static boolean DEBUG = true;

    private Logger() {
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null", so Log always receives a
        // string.
        if (DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (DEBUG) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        if (DEBUG) Log.e(TAG, String.valueOf(msg));
    }
}
