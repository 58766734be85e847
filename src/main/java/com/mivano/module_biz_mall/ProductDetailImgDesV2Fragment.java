/*
 * Shows a product's description in a web view with zooming turned off. The three factories differ
 * only in what they store in the arguments: a "url", an "html" string, or a "url" plus a
 * "referer". The base web fragment does the loading from those arguments.
 */
package com.mivano.module_biz_mall;

import android.os.Bundle;
import android.webkit.WebSettings;

import com.mivano.module_baibeibase.ui.BramerelBaseWebFragment;
import com.mivano.module_base.base.webview.WebViewBaseFragment;

public class ProductDetailImgDesV2Fragment extends BramerelBaseWebFragment {
    @Override
    protected void initView() {
        // The base setup must run first so that mWebView exists before its settings are changed.
        super.initView();
        WebSettings settings = mWebView.getSettings();
        // Turns off the on-screen zoom buttons, pinch-zoom support and the built-in zoom controls,
        // so the page stays at a fixed scale.
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(false);//设置是否支持变焦
        settings.setBuiltInZoomControls(false);

    }

    public static WebViewBaseFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        WebViewBaseFragment d = new ProductDetailImgDesV2Fragment();
        d.setArguments(bundle);
        return d;
    }

    public static WebViewBaseFragment newInstanceByHtml(String data) {
        Bundle bundle = new Bundle();
        bundle.putString("html", data);
        WebViewBaseFragment d = new ProductDetailImgDesV2Fragment();
        d.setArguments(bundle);
        return d;
    }

    /**
     * Same as the single-argument URL factory, but it also stores a "referer" value in the
     * arguments.
     */
    public static WebViewBaseFragment newInstance(String url, String referer) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("referer", referer);
        WebViewBaseFragment d = new ProductDetailImgDesV2Fragment();
        d.setArguments(bundle);
        return d;
    }
}
