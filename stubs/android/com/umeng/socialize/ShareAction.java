// Stand-in for the Umeng share SDK's ShareAction. The share service (and WeChat behind it) is not
// rebuilt, so share() reports onStart and then onError to the callback, on the calling thread.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private UMShareListener mCallback;
    private SHARE_MEDIA mPlatform;
    private Object mMedia;

    public ShareAction(Activity activity) {
    }

    public ShareAction setCallback(UMShareListener callback) {
        mCallback = callback;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mMedia = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        mMedia = image;
        return this;
    }

    public void share() {
        // Unlike the SDK, nothing happens without a callback.
        if (mCallback == null) {
            return;
        }
        mCallback.onStart(mPlatform);
        mCallback.onError(mPlatform, new UnsupportedOperationException(
                "The share service is not available: it is a stand-in and is not rebuilt"));
    }
}
