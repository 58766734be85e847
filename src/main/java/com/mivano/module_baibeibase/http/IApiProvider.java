/*
 * Lists the typed service interfaces the app can obtain, one getter per API group;
 * BramerelApiProviderFactory implements it, and BramerelApi hands out the shared instance.
 */
package com.mivano.module_baibeibase.http;

import com.mivano.module_baibeibase.http.api.IGameApi;
import com.mivano.module_baibeibase.http.api.IMallApi;
import com.mivano.module_baibeibase.http.api.IOtherApi;
import com.mivano.module_baibeibase.http.api.ISMSApi;
import com.mivano.module_baibeibase.http.api.IShoppingCartApi;
import com.mivano.module_baibeibase.http.api.IUserApi;

public interface IApiProvider {

    ISMSApi getSMSApi();

    IUserApi getUserApi();

    IShoppingCartApi getShoppingCartApi();

    IMallApi getMallApi();

    IOtherApi getOtherApi();

    IGameApi getGameApi();
}
