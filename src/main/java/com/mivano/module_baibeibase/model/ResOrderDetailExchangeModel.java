/*
 * Holds the delivery details of an exchange order (phone, number, address, status, times,
 * logistics number, receiver name and remark) with the ordered items as a list of ResMallModel.
 */
package com.mivano.module_baibeibase.model;

import java.util.List;

/**
 * 兑换用户的订购详情
 */
public class ResOrderDetailExchangeModel {


    /**
     * deliveryNo : null
     * deliveryAddress : 测试提货地址\
     * deliveryStatus : 0
     * deliveryTime : null
     * logisticsNo : null
     * receiveTime : null
     * createTime : 2020-02-20 18:04:29
     * remark : null
     * recordVOList : [{"productId":2,"productNo":"s00001","productName":"店长推荐畅游卡","productPrice":200,"productNum":1,"productAmount":0,"productRedBean":200,"productDesc":"店长推荐畅游卡","productUnit":"年畅","productStatus":"0","productPeriodOfValidity":"一年有效"}]
     */

    public String deliveryPhone;
    public String deliveryNo;
    public String deliveryAddress;
    public String deliveryStatus;
    public String deliveryTime;
    public String logisticsNo;
    public String receiveTime;
    public String createTime;
    public String receiveName;
    public String remark;
    /**
     * Each item is a ResMallModel, so any mapping rules on that class apply to the entries here.
     */
    public List<ResMallModel> recordVOList;

}
