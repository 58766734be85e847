/*
 * Builds its view in code rather than from a layout, so onCreateView sets mRootView and isViewInit
 * itself and skips the base's inflate and bind. The base's init then configures the web view in
 * initView before initSubData loads content. onDestroyView destroys the web view before the base
 * unbinds.
 */
package com.mivano.module_base.base.webview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.mivano.module_base.base.AbsBaseFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * A fragment holding one WebView. It loads the "url" argument (sent with the "referer" one as
 * Referer header when given) or, failing that, the "html" argument; back walks the history.
 */
public class WebViewBaseFragment extends AbsBaseFragment {

    protected WebView mWebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        mWebView = new WebView(inflater.getContext());
        layout.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRootView = layout;
        isViewInit = true;
        return layout;
    }

    @Override
    protected int getContextView() {
        // Never inflated, because onCreateView is overridden without calling super.
        return 0;
    }

    @Override
    protected void initView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Setting a WebViewClient makes link navigation load inside this web view rather than
        // being handed to another app.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initSubData() {
        // A fragment created without arguments behaves as if it had an empty bundle and loads
        // nothing.
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        String url = arguments.getString("url");
        String referer = arguments.getString("referer");
        // The url wins over html: with both set, only the url loads. A Referer header is added
        // only when referer is non-empty, so url plus referer sends one header and url alone sends
        // none.
        if (!TextUtils.isEmpty(url)) {
            Map<String, String> headers = new HashMap<>();
            if (!TextUtils.isEmpty(referer)) {
                headers.put("Referer", referer);
            }
            mWebView.loadUrl(url, headers);
        } else if (!TextUtils.isEmpty(arguments.getString("html"))) {
            // With a null base URL, the markup is loaded with no page address of its own for
            // relative links to resolve against.
            mWebView.loadDataWithBaseURL(null, arguments.getString("html"), "text/html", "utf-8", null);
        }
    }

    public WebView getWebView() {
        return mWebView;
    }

    @Override
    public boolean onHandleBack(String tag) {
        // mWebView is null after onDestroyView, so from then on back falls through to the host.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Destroyed and cleared before super, so getWebView returns null afterwards and back
        // handling skips it.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }
}
