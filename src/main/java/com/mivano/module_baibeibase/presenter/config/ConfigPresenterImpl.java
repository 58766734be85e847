/*
 * Loads the app's remote switch configuration as soon as the presenter starts. start delegates to
 * getAppConfig, which sends the fixed platform name "Android", a "V"-prefixed version name and the
 * application's channel. On success it stores the returned switches in AppConfig, refreshes the
 * WebView game-switch cookie and then tells the view. A failed request is passed on as
 * onConfigFailed with its message.
 */
package com.mivano.module_baibeibase.presenter.config;

import android.support.annotation.NonNull;

import com.mivano.module_baibeibase.biz.WebViewSettingUtils;
import com.mivano.module_baibeibase.config.AppConfig;
import com.mivano.module_baibeibase.http.BramerelApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IOtherApi;
import com.mivano.module_baibeibase.model.ResAppSwitchModel;
import com.mivano.module_baibeibase.presenter.BasePresenter;
import com.mivano.module_baibeibase.ui.BramerelBaseApplication;
import com.mivano.module_base.utils.PackageUtils;

public class ConfigPresenterImpl extends BasePresenter<ConfigContract.View> implements ConfigContract.Presenter {

    /**
     * This is a field initialiser, so getApiProvider() runs right after the BasePresenter
     * constructor returns and before the rest of this constructor body.
     */
    protected IOtherApi mOtherApi = getApiProvider().getOtherApi();

    public ConfigPresenterImpl(ConfigContract.View view) {
        super(view);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void start() {
        getAppConfig();
    }

    @Override
    public void getAppConfig() {
        // The cast assumes the running Application is a BramerelBaseApplication; any other type
        // throws ClassCastException.
        String channel = ((BramerelBaseApplication) BramerelBaseApplication.sInstance).getChannel();
        // For example, a version name of 1.2.0 is sent as V1.2.0.
        String version = "V" + PackageUtils.getVersionName();

        createObservable(mOtherApi.getAppConfig("Android", version, channel))
                .subscribe(new BramerelApiDefaultObserver<ResAppSwitchModel, ConfigContract.View>(mView) {

                    @Override
                    protected void onError(@NonNull ConfigContract.View view, String msg) {
                        mView.onConfigFailed(msg);
                    }

                    @Override
                    protected void accept(@NonNull ConfigContract.View view, ResAppSwitchModel switchModel) {
                        // The config is stored first, then the cookie is updated, and only then is
                        // the view notified. So by the time onConfigSuccess fires, AppConfig
                        // already holds the new switches.
                        AppConfig.init(switchModel);
                        WebViewSettingUtils.setCookieForGameSwitch();
                        mView.onConfigSuccess();
                    }
                });
    }
}
