/*
 * Declares the Retrofit endpoints for the shop: banner, product lists and details, categories,
 * gift-card assets, the home page and announcements. Each method maps to one relative path
 * resolved against the client's base URL. Its arguments go out as query parameters, and the
 * response comes back as an RxJava Observable that makes the call when subscribed. The paged list
 * methods carry a GsonPath annotation naming the reList field, while the others declare their
 * response model directly.
 */
package com.mivano.module_baibeibase.http.api;

import com.bramerel.sdk.GsonPath;
import com.mivano.module_baibeibase.model.ResAdModel;
import com.mivano.module_baibeibase.model.ResAnnouncementDialogModel;
import com.mivano.module_baibeibase.model.ResGiftCardModel;
import com.mivano.module_baibeibase.model.ResHomeModel;
import com.mivano.module_baibeibase.model.ResMallModel;
import com.mivano.module_baibeibase.model.ResMallTypeModel;
import com.mivano.module_baibeibase.model.ResProductDetailDesModel;
import com.mivano.module_baibeibase.model.ResProductDetailModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IMallApi {
    @GET("shop/banner.do")
    Observable<List<ResAdModel>> getBanner(@Query("memberNo") String memberNo);

    /**
     * Arguments go pageSize then pageNo, both as strings; Retrofit leaves out a query parameter
     * whose argument is null.
     */
    @GsonPath(object2List = true, dataFiled = "reList")
    @GET("shop/productList.do")
    Observable<List<ResMallModel>> getMallList(@Query("pageSize") String pageSize, @Query("pageNo") String pageNo);

    @GET("shop/product/details.do")
    Observable<ResProductDetailModel> getProductDetail(@Query("productId") String productId);

    @GET("shop/product/config.do")
    Observable<ResProductDetailDesModel> getProductDetailOther(@Query("productId") String productId);

    @GET("shop/product/classify.do")
    Observable<List<ResMallTypeModel>> getProductTypeList();

    @GsonPath(object2List = true, dataFiled = "reList")
    @GET("shop/product/list.do")
    Observable<List<ResMallModel>> getProductList(
            @Query("pageSize") String pageSize,
            @Query("pageNo") String pageNo,
            @Query("searchKey") String searchKey,
            @Query("classify") String classify);

    @GsonPath(object2List = true, dataFiled = "reList")
    @GET("shop/toDetailsList.do")
    Observable<List<ResMallModel>> getProductListSeries(
            @Query("pageSize") String pageSize,
            @Query("pageNo") String pageNo,
            @Query("detailsId") String detailsId);

    /**
     * Shares its path with IUserApi.getCardBagList, which sends paging and status filters and
     * reads the reList field; this one sends no parameters and maps the whole response to
     * ResGiftCardModel.
     */
    @GET("auth/card/asset.do")
    Observable<ResGiftCardModel> getGiftCardList();



    @GET("shop/homePage.do")
    Observable<ResHomeModel> getHomeMall(@Query("clientType") String clientType,
                                         @Query("version") String version,
                                         @Query("channelCode") String channelCode);

    @GET("notice/getNoticesNew.do")
    Observable<ResAnnouncementDialogModel> getAnnouncement(@Query("clientType") String clientType,
                                                           @Query("version") String version,
                                                           @Query("channelCode") String channelCode);


}
