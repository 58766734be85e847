/*
 * Wraps Glide's RequestBuilder so that apply, transition and the option setters return
 * GlideRequest, letting calls chain without losing the type. The setters change the builder's
 * mutable options and return this. The two overrides cast what the superclass returns.
 */
package com.mivano.module_baibeibase.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * A RequestBuilder whose option calls keep the GlideRequest type, so that they chain.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * Builds a request that takes over the state of another builder under a new transcode class.
     */
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Both constructors are package-private, so requests can only be created from inside this
     * package.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> apply(@NonNull RequestOptions options) {
        // The cast assumes super.apply returns this same builder.
        return (GlideRequest<TranscodeType>) super.apply(options);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> options) {
        return (GlideRequest<TranscodeType>) super.transition(options);
    }

    @NonNull
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        // getMutableOptions gives options that can be changed in place, so the placeholder lands
        // on this request.
        getMutableOptions().placeholder(resourceId);
        return this;
    }

    @NonNull
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
        getMutableOptions().placeholder(drawable);
        return this;
    }

    /**
     * Sets the drawable shown when the load fails, kept separate from the placeholder.
     */
    @NonNull
    public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
        getMutableOptions().error(resourceId);
        return this;
    }

    @NonNull
    public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
        getMutableOptions().error(drawable);
        return this;
    }

    @NonNull
    public GlideRequest<TranscodeType> centerCrop() {
        getMutableOptions().centerCrop();
        return this;
    }

    @NonNull
    public GlideRequest<TranscodeType> circleCrop() {
        getMutableOptions().circleCrop();
        return this;
    }
}
