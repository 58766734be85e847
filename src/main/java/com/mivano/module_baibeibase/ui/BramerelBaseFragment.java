/*
 * Tracks whether the fragment is between onResume and onPause, and reports page start and end to
 * the analytics agent when isStatisticFrag() opts in. onDestroy destroys whatever
 * getAppPresenter() returns.
 */
package com.mivano.module_baibeibase.ui;

import android.support.annotation.Nullable;

import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_base.base.AbsBaseFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * Fragment base of the mall. Each fragment starts its own presenter; this one destroys it.
 */
public abstract class BramerelBaseFragment extends AbsBaseFragment {

    private boolean isInLifecycle;

    @Nullable
    public IAppPresenter getAppPresenter() {
        return null;
    }

    protected boolean isStatisticFrag() {
        // Off by default, unlike the activity base, so a fragment is reported only if it overrides
        // this. The title defaults to getLogTag(), the class's simple name.
        return false;
    }

    protected String getTitleForStatistic() {
        return getLogTag();
    }

    /**
     * True from onResume until onPause.
     */
    public boolean isInLifecycle() {
        return isInLifecycle;
    }

    @Override
    public void onResume() {
        super.onResume();
        isInLifecycle = true;
        if (isStatisticFrag()) {
            MobclickAgent.onPageStart(getTitleForStatistic());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isInLifecycle = false;
        if (isStatisticFrag()) {
            MobclickAgent.onPageEnd(getTitleForStatistic());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        IAppPresenter presenter = getAppPresenter();
        if (presenter != null) {
            presenter.destroy();
        }
    }
}
