/*
 * Builds the Retrofit service interfaces listed by IApiProvider. As a side effect of construction,
 * it sets up the session manager with the classes used for the stored token and user. Each getter
 * passes its interface class to the inherited create().
 */
package com.mivano.module_baibeibase.http;

import com.syritix.guess.sdk.AbsRetofitFactory;
import com.syritix.guess.sdk.ApiProviderFactory;
import com.galvaren.swift.session.SessionManager;
import com.mivano.module_baibeibase.http.api.IGameApi;
import com.mivano.module_baibeibase.http.api.IMallApi;
import com.mivano.module_baibeibase.http.api.IOtherApi;
import com.mivano.module_baibeibase.http.api.ISMSApi;
import com.mivano.module_baibeibase.http.api.IShoppingCartApi;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.model.TokenInfo;
import com.mivano.module_baibeibase.model.UserInfo;
import com.mivano.module_base.base.BaseApplication;

public class BramerelApiProviderFactory extends ApiProviderFactory implements IApiProvider{
    /**
     * Requires BaseApplication.sInstance to be set first. createTokenClass and createUserClass are
     * called from this constructor, so a subclass override runs before that subclass's own fields
     * are initialized and must not read them.
     */
    public BramerelApiProviderFactory(AbsRetofitFactory factory) {
        super(factory);
        //初始化会话管理者
        SessionManager.initWithConfig(new SessionManager.ConfigBuilder()
                .context(BaseApplication.sInstance.getApplicationContext())
                .tokenClass(createTokenClass())
                .userClass(createUserClass())
                .build());
    }

    @Override
    public ISMSApi getSMSApi() {
        return create(ISMSApi.class);
    }

    @Override
    public IUserApi getUserApi() {
        return create(IUserApi.class);
    }

    @Override
    public IShoppingCartApi getShoppingCartApi() {
        return create(IShoppingCartApi.class);
    }

    @Override
    public IMallApi getMallApi() {
        return create(IMallApi.class);
    }

    @Override
    public IOtherApi getOtherApi() {
        return create(IOtherApi.class);
    }

    @Override
    public IGameApi getGameApi() {
        return create(IGameApi.class);
    }

    /**会话用户信息*/
    protected Class<?> createUserClass(){
        // UserInfoProvider casts the session user to UserInfo, so an override here must return a
        // compatible class.
        return UserInfo.class;
    }

    /**会话凭证信息*/
    protected Class<?> createTokenClass(){
        return TokenInfo.class;
    }
}
