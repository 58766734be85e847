package com.mivano.module_baibeibase.model;

/**
 * 订单详情
 */
public class ResOrderDetailBuyModel {

    /**
     * orderNo : 202002191521000001
     * createTime : 2020-02-19 15:28:48
     * amount : 0.01
     * orderStatus : 4
     * donate : 0
     * payChannel : 1
     * payTime : null
     * goodsName : 测试畅游卡
     * goodsImg : testtestestestrestetsetsetsetsetsetesets
     */

    public String orderNo;
    public String createTime;
    /**
     * Holds the unit price per the field comment, e.g. "0.01", as a string.
     */
    public String amount; // 购买的商品单价
    public String orderStatus;
    public String donate;
    public String payChannel;
    public String payTime;
    public String goodsName;
    public String goodsImg;
}
