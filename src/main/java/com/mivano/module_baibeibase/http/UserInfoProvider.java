/*
 * Gives callers the user API and read access to the current session. Each instance fetches
 * IUserApi from BramerelApi once, when created. isLogin, getUserInfo and getToken ask
 * SessionManager's default instance on every call, so they reflect the session at that moment.
 */
package com.mivano.module_baibeibase.http;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.galvaren.swift.session.SessionManager;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.model.TokenInfo;
import com.mivano.module_baibeibase.model.UserInfo;

public final class UserInfoProvider {

    public static UserInfoProvider create(){
        return new UserInfoProvider();
    }

    private @NonNull  IUserApi mUserApi;

    private UserInfoProvider() {
        // Requires BramerelApi.init() to have run, or construction throws.
        mUserApi = BramerelApi.getInstance().getUserApi();
    }

    public @NonNull  IUserApi getUserApi() {
        return mUserApi;
    }

    public boolean isLogin(){
        return SessionManager.getDefault().isLogin();
    }

    /**
     * The cast assumes the session user class is UserInfo, as BramerelApiProviderFactory sets up.
     */
    public @Nullable UserInfo getUserInfo(){
       return (UserInfo) SessionManager.getDefault().getUser();
    }

    /**
     * The cast relies on the session token class being TokenInfo, as set in
     * BramerelApiProviderFactory.
     */
    public @Nullable TokenInfo getToken(){
        return (TokenInfo) SessionManager.getDefault().getUserToken();
    }
}
