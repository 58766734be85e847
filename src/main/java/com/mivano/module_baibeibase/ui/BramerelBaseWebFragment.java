/*
 * Builds its arguments bundle from a url. After the base fragment has set JavaScript, DOM storage
 * and the client, it applies WebViewSettingUtils to the same web view.
 */
package com.mivano.module_baibeibase.ui;

import android.os.Bundle;

import com.mivano.module_baibeibase.biz.WebViewSettingUtils;
import com.mivano.module_base.base.webview.WebViewBaseFragment;

/**
 * The mall's web fragment: the app's web view settings on the base web fragment.
 */
public class BramerelBaseWebFragment extends WebViewBaseFragment {

    public static WebViewBaseFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        WebViewBaseFragment fragment = new BramerelBaseWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // super runs first, so the app's settings land on top of the base ones and win where they
        // overlap.
        super.initView();
        WebViewSettingUtils.setWebView(getActivity(), mWebView);
    }
}
