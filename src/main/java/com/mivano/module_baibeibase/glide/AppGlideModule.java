/*
 * Configures Glide to download over OkHttp and offers static helpers that load an image string
 * into an ImageView. Each helper trims the string, builds its request with GlideApp.with(view) so
 * the request follows the view's lifecycle, and fades the image in. The helpers differ in fallback
 * image, cropping and corner shape. Five of them return silently on a null view or one without a
 * context, and then throw on a null string at trim().
 */
package com.mivano.module_baibeibase.glide;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.request.RequestOptions;
import com.mivano.module_baibeibase.R;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * 应用的Glide模块，并提供常用的图片加载方法。
 */
public final class AppGlideModule extends com.bumptech.glide.module.AppGlideModule {
    /**
     * Image URLs are fetched through this OkHttpClient, which is built with default settings, so
     * the interceptors DefaultRefrofitFactory adds to API calls do not touch image downloads.
     */
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        //用自己的OkHttp去加载Glide的请求
        OkHttpClient okHttpClient = new OkHttpClient();
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(okHttpClient));
    }

    /**
     * False keeps Glide from loading modules declared in the manifest.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    /**
     * Shows a R.color.dividerColor fill on failure; no placeholder or crop is set.
     */
    public static void display(String url, ImageView view){
        if(view == null || view.getContext() == null){
            return;
        }
        url = url.trim();
        GlideApp.with(view)
                .load(url)
                .error(new ColorDrawable(ContextCompat.getColor(view.getContext(), R.color.dividerColor)))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(view);
    }

    /**
     * drawableId is both the placeholder and the error image, so one resource shows while loading
     * and on failure.
     */
    public static void display(String url, ImageView view, int drawableId){
        if(view == null || view.getContext() == null){
            return;
        }
        url = url.trim();
        GlideApp.with(view)
                .load(url)
                .centerCrop()
                .error(drawableId)
                .placeholder(drawableId)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(view);
    }

    /**
     * resId must be a color resource, because ContextCompat.getColor turns it into the failure
     * fill.
     */
    public static void displayImg(String icon, ImageView ivIcon, int resId) {
        if(ivIcon == null || ivIcon.getContext() == null){
            return;
        }
        icon = icon.trim();
        GlideApp.with(ivIcon)
                .load(icon)
                .error(new ColorDrawable(ContextCompat.getColor(ivIcon.getContext(), resId)))
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ivIcon);
    }

    public static void displayImg(String icon, ImageView ivIcon) {
        if(ivIcon == null || ivIcon.getContext() == null){
            return;
        }
        icon = icon.trim();
        GlideApp.with(ivIcon)
                .load(icon)
                .error(new ColorDrawable(ContextCompat.getColor(ivIcon.getContext(), R.color.dividerColor)))
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ivIcon);
    }

    /**
     * corner is in dp and RoundBitmapTransformation scales it by screen density, so 4 on a
     * density-3 screen rounds 12 px.
     */
    public static void displayImage(String icon, ImageView ivIcon, int corner){
        if(ivIcon == null || ivIcon.getContext() == null){
            return;
        }
        icon = icon.trim();
        RequestOptions options = RequestOptions.bitmapTransform(
                new RoundBitmapTransformation(corner, RoundBitmapTransformation.TYPE_ROUND));
        GlideApp.with(ivIcon)
                .load(icon)
                .placeholder(R.drawable.bg_home_img_default)
                .error(R.drawable.bg_home_img_default)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into(ivIcon);
    }

    /**
     * ivAvator is not null-checked here. A null or empty portrait skips Glide and shows
     * icon_avator_logout directly; otherwise the image is center-cropped and then cut to a circle.
     */
    public static void displayAvatar(String portrait, ImageView ivAvator) {
        if(TextUtils.isEmpty(portrait)){
            ivAvator.setImageResource(R.mipmap.icon_avator_logout);
            return;
        }
        portrait = portrait.trim();
        GlideApp.with(ivAvator)
                .load(portrait)
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.mipmap.icon_avator_logout)
                .error(R.mipmap.icon_avator_logout)
                .centerCrop()
                .circleCrop()
                .into(ivAvator);
    }
}
