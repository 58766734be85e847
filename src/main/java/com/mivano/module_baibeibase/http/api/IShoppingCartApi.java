/*
 * Declares the Retrofit endpoints for the cart and orders: listing cart items, submitting a
 * delivery order, paging through purchase and exchange orders, and fetching one order's details.
 * All are GETs with query parameters, returned as RxJava Observables.
 */
package com.mivano.module_baibeibase.http.api;

import com.bramerel.sdk.GsonPath;
import com.mivano.module_baibeibase.model.ResMallModel;
import com.mivano.module_baibeibase.model.ResOrderDetailBuyModel;
import com.mivano.module_baibeibase.model.ResOrderDetailExchangeModel;
import com.mivano.module_baibeibase.model.ResOrderItemModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IShoppingCartApi {

    /**
     * The argument is named productId but is sent as the query parameter wid, as it is in
     * submitOrder.
     */
    @GET("auth/shop/myProductList.do")
    Observable<List<ResMallModel>> getShoppingList(@Query("wid") String productId);

    /**
     * All eight order fields travel as query parameters of a GET, and the reply is mapped to a
     * plain String.
     */
    @GET("auth/shop/delivery.do")
    Observable<String> submitOrder(@Query("wid") String productId,
                                   @Query("totalAmount") String totalPrice,
                                   @Query("remark") String remark,
                                   @Query("name") String name,
                                   @Query("phone") String phone,
                                   @Query("address") String address,
                                   @Query("logisticsType") String logisticsType,
                                   @Query("data") String data);

    /**
     * Unlike the IMallApi lists, these take pageNo before pageSize, so swapping the arguments
     * requests the wrong page without any error.
     */
    @GsonPath(object2List = true, dataFiled = "reList")
    @GET("auth/shop/orderList.do")
    Observable<List<ResMallModel>> getOrderListBuy(@Query("pageNo") String pageNo,
                                                   @Query("pageSize") String pageSize);

    @GsonPath(object2List = true, dataFiled = "reList")
    @GET("auth/shop/deliveryList.do")
    Observable<List<ResOrderItemModel>> getOrderListExcharge(@Query("pageNo") String pageNo,
                                                             @Query("pageSize") String pageSize);


    @GET("auth/shop/orderDetail.do")
    Observable<ResOrderDetailBuyModel> getOrderDetailBuy(@Query("orderNo") String orderNo);

    @GET("auth/shop/deliveryDetail.do")
    Observable<ResOrderDetailExchangeModel> getOrderDetailExcharge(@Query("deliveryNo") String deliveryNo);
}
