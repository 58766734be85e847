/*
 * Declares two Retrofit endpoints that ask the server to send a verification code: a GET with
 * mobile and type as query parameters, and a form-encoded POST used when binding a phone.
 */
package com.mivano.module_baibeibase.http.api;

import com.bramerel.sdk.Empty;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ISMSApi {

    @GET("verifyCode/getVerifyCode.do")
    Observable<Empty> sendSMS(@Query("mobile") String mobile,
                              @Query("type") String type);

    @FormUrlEncoded
    @POST("user/users/bindMobile/sendCode")
    Observable<Empty> sendBindPhoneSMS(@Field("mobile") String mobile);
}
