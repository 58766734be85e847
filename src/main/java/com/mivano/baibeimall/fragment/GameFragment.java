/*
 * Hosts a web-based game page beneath a title bar. Loading is lazy: init runs the base setup only
 * once, and only when the fragment is visible, its view is ready and it is attached to a live
 * activity. Both the base lifecycle and setUserVisibleHint call init. initSubData builds the page
 * URL with the member id and puts a web fragment in the child container. onResume and back
 * handling then work on that fragment's WebView.
 */
package com.mivano.baibeimall.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvaren.swift.session.SessionManager;
import com.mivano.baibeimall.R;
import com.mivano.module_baibeibase.config.AppConfig;
import com.mivano.module_baibeibase.model.TokenInfo;
import com.mivano.module_baibeibase.ui.BramerelBaseWebFragment;
import com.mivano.module_baibeibase.utils.WebUrlRuleHelper;
import com.mivano.module_base.base.AbsBaseFragment;
import com.mivano.module_base.base.webview.WebViewBaseFragment;

public class GameFragment extends AbsBaseFragment {
    @BindView(R.id.tv_title)
    TextView mTvTtile;
    WebViewBaseFragment mWebViewFragment;
    private boolean isFirstLoad = true;

    @OnClick(R.id.tv_title)
    public void onClickTitle() {
    }

    @Override
    protected int getContextView() {
        return R.layout.fm_game;
    }

    @Override
    protected String getLogTag() {
        return "游戏页面";
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        isInitData = false;
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * All conditions must hold together, and isFirstLoad makes this true at most once per
     * instance.
     */
    protected boolean isLoadData() {
        return isVisibleToUser && isViewInit && isFirstLoad && this.isAdded() && getActivity() != null && !isDetached()
                && !getActivity().isFinishing();
    }

    @Override
    protected void init() {
        if (isLoadData()) {
            // Cleared before super.init, so any later call from a visibility change or the
            // lifecycle does nothing.
            isFirstLoad = false;
            super.init();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every visibility change re-checks the conditions. Before the view exists, isViewInit
        // keeps the load from starting.
        init();
    }

    @Override
    protected void initView() {
        mTvTtile.setText(AppConfig.getGameTitle());
    }

    @Override
    protected void initSubData() {
        TokenInfo token = (TokenInfo) SessionManager.getDefault().getUserToken();
        // Used only when no token is stored. A stored token replaces it with its unit number.
        String memberId = "001";
        if (token != null) {
            memberId = token.getUnitNo();
        }
        String url = WebUrlRuleHelper.with(AppConfig.getGameUrl())
                .setDomain(null)
                .setMemberId(memberId)
                .getUrl();
        mWebViewFragment = BramerelBaseWebFragment.newInstance(url);
        // Replaces whatever child fragment sits in R.id.content, so running this again swaps in a
        // fresh web fragment.
        getChildFragmentManager().beginTransaction().replace(R.id.content, mWebViewFragment).commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebViewFragment != null && mWebViewFragment.getWebView() != null) {
            // Calls a page-side JavaScript function on every resume. This is skipped until the web
            // fragment and its WebView both exist.
            mWebViewFragment.getWebView().loadUrl("javascript:window.BB_JS.updateAccount()");
        }
    }

    @Override
    public boolean onHandleBack(String tag) {
        if (mWebViewFragment != null && mWebViewFragment.getWebView() != null) {
            if (mWebViewFragment.getWebView().canGoBack()) {
                mWebViewFragment.getWebView().goBack();
                return true;
            }
        }
        return false;
    }
}
