/*
 * Robolectric tests of BramerelBaseWebActivity. Each test builds the activity from an intent
 * carrying "url" and "title" extras and finds its WebView by walking the fl_container view tree.
 * It then checks, through ShadowWebView, what was loaded, what the XTitleBar shows and how back
 * presses behave.
 */
package com.mivano.baibeimall;

import android.content.Intent;
import android.webkit.WebView;

import com.mivano.module_baibeibase.ui.BramerelBaseWebActivity;
import com.mivano.module_widget.titlebar.XTitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web screen that /base/webview opens.
 */
public class WebScreenTest extends AppTestBase {

    private static BramerelBaseWebActivity open(String url, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BramerelBaseWebActivity.class)
                .putExtra("url", url).putExtra("title", title);
        // setup() takes the activity through create, start and resume, so the page load and the
        // title are already in place when the tests read them.
        return Robolectric.buildActivity(BramerelBaseWebActivity.class, intent).setup().get();
    }

    /**
     * Searches depth-first and returns the first WebView it meets, or null when the subtree holds
     * none.
     */
    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void loadsTheUrlUnderItsTitleAndBackWalksTheHistory() {
        BramerelBaseWebActivity activity = open("https://web.example/h5/help.html", "帮助中心");
        WebView webView = findWebView(activity.findViewById(R.id.fl_container));
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("https://web.example/h5/help.html", shadow.getLastLoadedUrl());
        assertEquals("帮助中心", ((XTitleBar) activity.findViewById(R.id.tb)).getTextCentent());

        // While the WebView reports history, a back press goes back one page and the activity
        // stays open; once it reports none, the next press finishes the activity.
        shadow.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadow.setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutTitleShowsThePageTitle() {
        BramerelBaseWebActivity activity = open("https://web.example/h5/news.html", null);
        WebView webView = findWebView(activity.findViewById(R.id.fl_container));
        // No title extra is given, so the page title that reaches the chrome client becomes the
        // title bar text.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "新闻");
        assertEquals("新闻", ((XTitleBar) activity.findViewById(R.id.tb)).getTextCentent());
    }
}
