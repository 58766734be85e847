/*
 * Pairs each lifecycle step with its undo. The presenter started in initDataSub is destroyed in
 * onDestroy, the views bound in onCreate are unbound there, and onResume and onPause report page
 * start and end to the analytics agent while isStatisticActivity() is true.
 */
package com.mivano.module_baibeibase.ui;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;

import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;
import com.mivano.module_base.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity base of the mall. onCreate sets getContextView(), binds the views, then runs
 * initView() and initDataSub(); the latter starts getAppPresenter() unless a screen overrides it.
 */
public abstract class BramerelBaseActivity extends BaseActivity implements IAppPresenterView {

    public int mScreenWidth;
    public int mScreenHeight;
    protected FragmentManager mFragmentManager;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentManager = getSupportFragmentManager();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Pixel counts are left as they are by BaseActivity's density scaling, which only rewrites
        // the density fields.
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
        // ButterKnife.bind looks up the annotated views in the content set here, so the layout
        // must be set before binding.
        setContentView(getContextView());
        mUnbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
        initDataSub(savedInstanceState);
    }

    protected abstract int getContextView();

    protected abstract void initView(@Nullable Bundle savedInstanceState);

    /**
     * Runs after initView, so views and fields set there are ready when the presenter starts. A
     * subclass may override this to load data another way.
     */
    protected void initDataSub(@Nullable Bundle savedInstanceState) {
        IAppPresenter presenter = getAppPresenter();
        if (presenter != null) {
            presenter.start();
        }
    }

    @Nullable
    public IAppPresenter getAppPresenter() {
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Where the floating main popup shows on this screen; null shows none.
     */
    protected Point getShowPointForPopupWindow() {
        return null;
    }

    /**
     * True by default, so every screen is reported unless it overrides this.
     */
    protected boolean isStatisticActivity() {
        return true;
    }

    protected String getTitleForStatistic() {
        return getClass().getSimpleName();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause both use getTitleForStatistic(), so it should
        // return the same value for the life of the screen.
        if (isStatisticActivity()) {
            MobclickAgent.onPageStart(getTitleForStatistic());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isStatisticActivity()) {
            MobclickAgent.onPageEnd(getTitleForStatistic());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // getAppPresenter is called again here, so a subclass must return the same instance it
        // returned at start, or the presenter that was started is never destroyed.
        IAppPresenter presenter = getAppPresenter();
        if (presenter != null) {
            presenter.destroy();
        }
        // Clearing the unbinder makes a second pass through here do nothing.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
