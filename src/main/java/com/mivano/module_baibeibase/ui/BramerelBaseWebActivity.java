/*
 * initView commits a BramerelBaseWebFragment into the container, and onPostCreate attaches a
 * chrome client to that fragment's web view. onBackPressed asks the fragment before the activity
 * closes, and the "url" extra doubles as the analytics page name.
 */
package com.mivano.module_baibeibase.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mivano.module_baibeibase.R;
import com.mivano.module_base.base.webview.WebViewBaseFragment;
import com.mivano.module_widget.titlebar.XTitleBar;

/**
 * The web screen: loads the "url" extra under the "title" extra, or under the page's own title
 * when none is given. Back walks the page history first.
 */
@Route(path = "/base/webview")
public class BramerelBaseWebActivity extends BramerelBaseActivity {

    private WebViewBaseFragment mWebFragment;

    @Override
    protected int getContextView() {
        return R.layout.activity_base_web;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        ((XTitleBar) findViewById(R.id.tb)).setTextCentent(TextUtils.isEmpty(title) ? "" : title);
        mWebFragment = BramerelBaseWebFragment.newInstance(getIntent().getStringExtra("url"));
        // commit() only schedules the transaction, so the fragment's web view does not exist yet
        // at this point.
        mFragmentManager.beginTransaction().replace(R.id.fl_container, mWebFragment).commit();
    }

    /**
     * The fragment's web view exists from here on.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        final XTitleBar titleBar = findViewById(R.id.tb);
        final String title = getIntent().getStringExtra("title");
        mWebFragment.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // title is the extra read when the client was made. When that extra is empty, each
                // loaded page's title replaces the bar text; when it is given, the bar keeps it.
                if (TextUtils.isEmpty(title)) {
                    titleBar.setTextCentent(pageTitle);
                }
            }
        });
    }

    @Override
    protected String getTitleForStatistic() {
        return getIntent().getStringExtra("url");
    }

    @Override
    public void onBackPressed() {
        // The simple class name is passed as the tag. The fragment goes back a page and returns
        // true while the web view has history; otherwise the activity handles back as usual.
        if (!mWebFragment.onHandleBack(getClass().getSimpleName())) {
            super.onBackPressed();
        }
    }
}
