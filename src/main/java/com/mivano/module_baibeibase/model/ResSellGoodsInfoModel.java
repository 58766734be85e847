/*
 * Carries a consignment goods record in which every field, money amounts included, is a plain
 * string.
 */
package com.mivano.module_baibeibase.model;

/**
 * Desciption: 寄售商品详情页
 */
public class ResSellGoodsInfoModel {

    public String orderType;
    public String remark;
    public String buyMoney;
    public String exceptMoney;
    public String successTime;
    public String createTime;
    public String fee;
    public String orderNum;

}
