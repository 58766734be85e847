/*
 * Applies the settings shared by the app's web views and publishes the current game switch as a
 * cookie, so pages on the app's domain can read it.
 */
package com.mivano.module_baibeibase.biz;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mivano.module_baibeibase.config.AppConfig;
import com.mivano.module_baibeibase.utils.WebUrlRuleHelper;

/**
 * Settings shared by the app's web views, and the cookie that tells the web pages whether the
 * game is open.
 */
public class WebViewSettingUtils {

    public static void setWebView(Context context, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient());
    }

    public static void setCookieForGameSwitch() {
        // The template "{domain}" passed through WebUrlRuleHelper gives the url the cookie is set
        // for.
        String domain = WebUrlRuleHelper.with("{domain}").setDomain(null).getUrl();
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // The value is a snapshot, "1" or "0", of AppConfig.isOpenGame(). After the switches
        // change, this has to run again for the cookie to match.
        cookieManager.setCookie(domain, "gameSwitch=" + (AppConfig.isOpenGame() ? "1" : "0"));
        // Writes the cookie store to persistent storage right away instead of waiting for the
        // periodic sync.
        cookieManager.flush();
    }
}
