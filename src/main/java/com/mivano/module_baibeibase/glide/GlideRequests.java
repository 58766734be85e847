/*
 * Narrows Glide's RequestManager so every request it starts comes back as a GlideRequest and every
 * stored option set is a GlideOptions. as() is the one place in this class where a GlideRequest is
 * created. The asX, load and download overrides only call the superclass and cast its result,
 * which holds because the superclass builds those requests through as(). setRequestOptions wraps
 * any plain RequestOptions so the GlideOptions type is kept.
 */
package com.mivano.module_baibeibase.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * RequestManager的扩展类，所有请求都以{@link GlideRequest}返回，
 * 请求选项统一使用{@link GlideOptions}
 */
public class GlideRequests extends RequestManager{
    /**
     * Passes the lifecycle and tree node to RequestManager, which pauses and resumes this
     * manager's requests with that lifecycle.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                         @NonNull RequestManagerTreeNode treeNode,
                         @NonNull Context context){
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Builds a GlideRequest bound to this manager for the given resource class; for example,
     * as(Bitmap.class) gives GlideRequest<Bitmap>. The casts below depend on it.
     */
    @Override
    @CheckResult
    @NonNull
    public <ResourceType> GlideRequest<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    /**
     * The superclass returns this manager, so the cast only narrows the type for chaining.
     */
    @Override
    @NonNull
    public GlideRequests applyDefaultRequestOptions(
            @NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    @NonNull
    public GlideRequests setDefaultRequestOptions(
            @NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    /**
     * Each cast is unchecked at compile time and is correct only while the object was created by
     * as() above; otherwise it throws ClassCastException.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @SuppressWarnings({"deprecation", "CheckResult"})
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    /**
     * Deprecated as in RequestManager; a String or Uri form of the address goes through the
     * overloads above.
     */
    @Deprecated
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    /**
     * downloadOnly and download yield GlideRequest<File>, which loads the source into Glide's
     * cache and hands back the cached file rather than a decoded image.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest<File>) super.downloadOnly();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> download(@Nullable Object model) {
        return (GlideRequest<File>) super.download(model);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    /**
     * Keeps the stored options a GlideOptions. A plain RequestOptions is copied onto a fresh
     * GlideOptions with apply(), while a GlideOptions is stored as given. Without this, code
     * expecting GlideOptions from this manager would get the base type.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }
}
