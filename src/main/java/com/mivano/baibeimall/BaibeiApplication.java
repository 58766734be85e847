package com.mivano.baibeimall;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mivano.module_baibeibase.http.BramerelApi;
import com.mivano.module_baibeibase.jpush.JPushUtils;
import com.mivano.module_baibeibase.ui.BramerelBaseApplication;
import com.umeng.analytics.MobclickAgent;


import cn.jpush.android.api.JPushInterface;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * The mall's Application: sets up the API, the router, push and analytics.
 */
public class BaibeiApplication extends BramerelBaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // A request that fails after its screen went away has nobody left to tell.
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
        BramerelApi.init();
        ARouter.init(this);
        JPushInterface.init(this);
        JPushUtils.getInstance().init(this);
        MobclickAgent.init(this, getChannel());
    }
}
