package com.mivano.module_baibeibase.ui;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.mivano.module_baibeibase.http.ApiConstant;
import com.mivano.module_base.base.BaseApplication;

/**
 * Application base of the mall: tells the channel the app was shipped through.
 */
public class BramerelBaseApplication extends BaseApplication {

    /**
     * The manifest's UMENG_CHANNEL, or ApiConstant.CHANNEL when it names none.
     */
    public String getChannel() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data at all.
            String channel = info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
            // An empty value counts as unset, just like a missing one.
            if (!TextUtils.isEmpty(channel)) {
                return channel;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup falls through to the default channel.
            e.printStackTrace();
        }
        return ApiConstant.CHANNEL;
    }
}
