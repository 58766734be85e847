/*
 * A request interceptor that passes every request through unchanged. Its constructor only records
 * the session manager, the SDK config and the app version name.
 */
package com.mivano.module_baibeibase.http.interceptor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.bramerel.sdk.SdkConfig;
import com.syritix.guess.sdk.interceptor.AbsRequestBaseInterceptor;
import com.galvaren.swift.session.SessionManager;

import java.io.IOException;

import okhttp3.Request;

public class BramerelRequestInterceptor extends AbsRequestBaseInterceptor {
    private static final String IP_ADDRESS = "";
    private final SdkConfig mConfig;
    private String mDeviceId;
    private SessionManager mSessionManager;
    private String mAppVersion;

    public BramerelRequestInterceptor(Context context, SdkConfig config) {
        mSessionManager = SessionManager.getDefault();
        mConfig = config;
        try {
            // GET_META_DATA is passed only to read versionName; an empty name or any lookup
            // failure leaves the version as 1.0.0.
            final PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            mAppVersion = info.versionName;
            if (TextUtils.isEmpty(mAppVersion)) {
                mAppVersion = "1.0.0";
            }
        } catch (Exception e) {
            e.printStackTrace();
            mAppVersion = "1.0.0";
        }
    }

    @Override
    public Request intercept(Request request) throws IOException {
        // No headers, parameters or signature are added here; BramerelRequestInterceptorV2 holds
        // that logic.
        return request;
    }
}
