/*
 * Carries a sell order's state with all amounts and times as strings, and adds remark2 beside
 * remark.
 */
package com.mivano.module_baibeibase.model;

public class ResSellStateModel {

    public String orderType;
    public String remark;
    public String buyMoney;
    // 到账金额
    public String exceptMoney;
    public String successTime;
    public String createTime;
    public String fee;
    public String orderNum;
    public String remark2;

}
