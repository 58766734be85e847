package com.mivano.module_baibeibase.glide;

import android.support.annotation.NonNull;
import android.view.View;

import com.bumptech.glide.Glide;

/**
 * Entry to Glide that hands out the app's GlideRequests.
 */
public final class GlideApp {

    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull View view) {
        // Glide.with(view) ties the request to the lifecycle of the view's fragment or activity.
        // The cast holds only while this app's request manager creates GlideRequests.
        return (GlideRequests) Glide.with(view);
    }
}
