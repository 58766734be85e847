/*
 * Decides where the app goes after launch. The presenter loads the server config, and both its
 * success and failure callbacks lead to next(). next() opens the guide when the installed version
 * code is above the stored guide version, opens the main screen otherwise, and then finishes.
 * initView does nothing, so the layout stays on screen until a callback arrives.
 */
package com.mivano.baibeimall.home;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galvaren.swift.RaeSharedPreferences;
import com.mivano.baibeimall.R;
import com.mivano.module_baibeibase.config.IAppConfig;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.config.ConfigContract;
import com.mivano.module_baibeibase.presenter.config.ConfigPresenterImpl;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.BramerelBaseActivity;
import com.mivano.module_base.utils.PackageUtils;

/**
 * The launcher: loads the app switches, then opens the guide once per version, else the main
 * screen. A failed load goes on with the switches as they are.
 */
@Route(path = "/home/splish")
public class SplishActivity extends BramerelBaseActivity implements ConfigContract.View {

    private ConfigContract.Presenter mPresenter;

    @Override
    protected int getContextView() {
        return R.layout.activity_splish;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
    }

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        // Created lazily on the first call, so every later call returns the same presenter.
        if (mPresenter == null) {
            mPresenter = new ConfigPresenterImpl(this);
        }
        return mPresenter;
    }

    @Override
    protected boolean isStatisticActivity() {
        return false;
    }

    @Override
    public void onConfigSuccess() {
        next();
    }

    @Override
    public void onConfigFailed(String msg) {
        next();
    }

    private void next() {
        IAppConfig config = new RaeSharedPreferences(getApplicationContext()).create(IAppConfig.class);
        // Example: version code 12 against a stored guide version of 11 opens the guide, while 12
        // against 12 goes to the main screen.
        if (PackageUtils.getVersionCode() > config.getGuideVersion()) {
            ARouter.getInstance().build("/home/guide").navigation(this);
        } else {
            AppRouter.routeToMain(this);
        }
        finish();
    }
}
