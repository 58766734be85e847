/*
 * Declares one Retrofit endpoint that fetches the global app configuration for a given client, app
 * version and channel code as a ResAppSwitchModel.
 */
package com.mivano.module_baibeibase.http.api;

import com.mivano.module_baibeibase.model.ResAppSwitchModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IOtherApi {
    @GET("config/global.do")
    Observable<ResAppSwitchModel> getAppConfig(@Query("client") String client,
                                           @Query("version") String version,
                                           @Query("channelCode") String channelCode);
}
