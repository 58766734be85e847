/*
 * Declares the Retrofit endpoints for the user account: registration, login, password reset and
 * logout, balances and bean logs, delivery address, gift-card assets and their logs, withdrawal
 * records, agent status and customers, customer service and sharing details. Login and register
 * return a TokenInfo, and calls with nothing to return use Empty. Paged lists carry a GsonPath
 * annotation naming the response field that holds the list, usually reList.
 */
package com.mivano.module_baibeibase.http.api;

import com.bramerel.sdk.Empty;
import com.bramerel.sdk.GsonPath;
import com.mivano.module_baibeibase.model.ResAddrssModel;
import com.mivano.module_baibeibase.model.ResAgentModel;
import com.mivano.module_baibeibase.model.ResBalanceModel;
import com.mivano.module_baibeibase.model.ResCardBagRecodeItemModel;
import com.mivano.module_baibeibase.model.ResCustomListModel;
import com.mivano.module_baibeibase.model.ResCustomModel;
import com.mivano.module_baibeibase.model.ResCustomerServiceInfo;
import com.mivano.module_baibeibase.model.ResGiftCardItemModel;
import com.mivano.module_baibeibase.model.ResPropertyRecodeItemModel;
import com.mivano.module_baibeibase.model.ResSellDetailModel;
import com.mivano.module_baibeibase.model.ResSellModel;
import com.mivano.module_baibeibase.model.ResShareDesModel;
import com.mivano.module_baibeibase.model.ResShareModel;
import com.mivano.module_baibeibase.model.TokenInfo;
import com.mivano.module_baibeibase.model.UserInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IUserApi {

    /**
     * Form-encoded POST; Retrofit drops a field whose value is null, so an absent invite code is
     * simply not sent.
     */
    @FormUrlEncoded
    @POST("customer/register.do")
    Observable<TokenInfo> register(@Field("mobile") String mobile,
                                   @Field("verifyCode") String verifyCode,
                                   @Field("pwd") String pwd,
                                   @Field("inviteCode") String inviteCode);


    /**
     * Only mobile and pwd are sent; the reply is the same TokenInfo type that
     * BramerelRequestInterceptorV2 reads from the session for its headers.
     */
    @FormUrlEncoded
    @POST("customer/login.do")
    Observable<TokenInfo> login(@Field("mobile") String mobile,
                                @Field("pwd") String pwd);


    @FormUrlEncoded
    @POST("customer/resetPwd.do")
    Observable<Empty> resetPwd(@Field("mobile") String mobile,
                               @Field("newPwd") String newPwd,
                               @Field("checkPwd") String checkPwd,
                               @Field("verifyCode") String verifyCode);

    @GET("customer/logout.do")
    Observable<Empty> logout();


    @GET("auth/customer/balance.do")
    Observable<ResBalanceModel> getBalance();

    @GET("auth/shop/myAddress.do")
    Observable<ResAddrssModel> getAddress();

    /**
     * Although it updates the address, this is a GET: all seven values travel in the query string.
     */
    @GET("auth/shop/updateAddress.do")
    Observable<Empty> updateAddress(@Query("wid") String wid,
                                    @Query("receiveName") String receiveName,
                                    @Query("phoneNo") String phoneNo,
                                    @Query("province") String province,
                                    @Query("city") String city,
                                    @Query("region") String region,
                                    @Query("detailAddress") String detailAddress);


    /**
     * Both identifiers are query parameters, and a null one is left out of the URL.
     */
    @GET("auth/customer/customerInfo.do")
    Observable<UserInfo> getUserInfo(@Query("wid") String wid,
                                     @Query("memberUnitsId") String memberUnitsId);

    /**
     * The king-bean and red-bean logs differ only in path; both take pageSize before pageNo and
     * return the same item model.
     */
    @GsonPath(object2List = true, dataFiled = "reList")
    @GET("auth/customer/moneylog/kingbean.do")
    Observable<List<ResPropertyRecodeItemModel>> getKingBeanList(@Query("pageSize") String pageSize,
                                                                 @Query("pageNo") String pageNo);


    @GsonPath(object2List = true, dataFiled = "reList")
    @GET("auth/customer/moneylog/redbean.do")
    Observable<List<ResPropertyRecodeItemModel>> getRedBeanList(@Query("pageSize") String pageSize,
                                                                @Query("pageNo") String pageNo);


    /**
     * Same path as IMallApi.getGiftCardList; this variant pages the assets, filters them by
     * assetstatus and reads the list from reList.
     */
    @GsonPath(object2List = true, dataFiled = "reList")
    @GET("auth/card/asset.do")
    Observable<List<ResGiftCardItemModel>> getCardBagList(@Query("pageSize") String pageSize,
                                                          @Query("pageNo") String pageNo,
                                                          @Query("assetstatus") String assetstatus);

    /**
     * The log for one asset, selected by assetno, is read from the cardAssetLogList field rather
     * than reList.
     */
    @GsonPath(object2List = true, dataFiled = "cardAssetLogList")
    @GET("auth/card/asset/log.do")
    Observable<List<ResCardBagRecodeItemModel>> getCardBagUsedRecode(@Query("assetno") String assetno);


    /**
     * The rules come back as plain strings taken from the cardInfoList field.
     */
    @GsonPath(object2List = true, dataFiled = "cardInfoList")
    @GET("card/rule.do")
    Observable<List<String>> getCardBagRule();

    @GsonPath(object2List = true, dataFiled = "reList")
    @GET("auth/pay/withdrawList.do")
    Observable<List<ResSellModel>> getSellRecodeList(@Query("pageSize") String pageSize,
                                                     @Query("pageNo") String pageNo);

    @GET("auth/pay/withdrawDetails.do")
    Observable<ResSellDetailModel> getSellDetail(@Query("orderNum") String orderNum);


    @GET("agent/isAgent.do")
    Observable<ResAgentModel> isAgent();

    @GET("auth/kefu/kefuInfo.do")
    Observable<ResCustomerServiceInfo> getCustomerServiceInfo();

    @GET("wechat/getWxShareDesc.do")
    Observable<ResShareDesModel> getShareDec();

    /**
     * Sends the organisation code as a query parameter on a GET, with an Empty reply.
     */
    @GET("agent/applyAgent.do")
    Observable<Empty> applyAgent(@Query("orgCode") String orgCode);


    /**
     * Both customer endpoints share this path: this one filters by mobile and reads a plain list
     * from reList, while getMyCustomerV2 filters by searchKey and maps the whole response to
     * ResCustomListModel.
     */
    @GsonPath(object2List = true, dataFiled = "reList")
    @GET("agent/myCustomer.do")
    Observable<List<ResCustomModel>> getMyCustomer(@Query("mobile") String mobile,
                                                   @Query("pageSize") String pageSize,
                                                   @Query("pageNo") String pageNo);

    /**
     * 新版下级群体接口
     */
    @GET("agent/myCustomer.do")
    Observable<ResCustomListModel> getMyCustomerV2(@Query("searchKey") String searchKey,
                                                   @Query("pageSize") String pageSize,
                                                   @Query("pageNo") String pageNo);

    @GET("agent/myCard.do")
    Observable<ResShareModel> getShareInfo();

    /**
     * A form-encoded POST whose response body is mapped straight to a Boolean.
     */
    @FormUrlEncoded
    @POST("user/login/validPhone")
    Observable<Boolean> validatePhone(
            @Field("mobile") String mobile);
}
