package com.mivano.module_baibeibase.biz;

import android.content.Context;

import com.galvaren.swift.session.SessionManager;
import com.mivano.module_baibeibase.config.IBizConfig;
import com.mivano.module_baibeibase.jpush.JPushUtils;
import com.mivano.module_baibeibase.model.TokenInfo;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_base.utils.SharedPreferencesProxy;

/**
 * What a login and a logout change. logout() also runs on network threads, so it touches no view.
 */
public class LoginUtils {

    public static void login(TokenInfo token) {
        SessionManager.getDefault().setUserToken(token);
        // The number is kept apart from the session, so it survives logout(), which clears only
        // the session and the push alias.
        SharedPreferencesProxy.getInstance().create(IBizConfig.class).setPhoneLoginLast(token.getMobile());
    }

    public static void logout() {
        SessionManager.getDefault().clear();
        JPushUtils.getInstance().deleteAlias();
    }

    /**
     * Opens the login screen when nobody is logged in.
     */
    public static boolean checkLogin(Context context) {
        // Returns true without navigating. False means the login screen was opened and the caller
        // should stop.
        if (SessionManager.getDefault().isLogin()) {
            return true;
        }
        AppRouter.routeToLogin(context);
        return false;
    }
}
