/*
 * Describes one sell order and turns its order type code into a display label; unlike the
 * string-based models, buyMoney and fee are floats here.
 */
package com.mivano.module_baibeibase.model;

public class ResSellModel {
    public static final String ORDER_TYPE_APPLY = "apply";
    public static final String ORDER_TYPE_DOING = "doing";
    public static final String ORDER_TYPE_SUCCESS = "success";
    public static final String ORDER_TYPE_FAIL = "fail";

    public String orderType;
    public float buyMoney;
    public String remark;
    public float fee;
    public String orderNum;

    /**
     * Compares each constant against orderType so a null orderType never throws; both "apply" and
     * "doing" give "寄售中", and null or any other code gives "未知状态：" plus the raw value, for example
     * "未知状态：null".
     */
    public String getOrderTypeStr() {
        if (ORDER_TYPE_APPLY.equals(orderType)) {
            return "寄售中";
        } else if (ORDER_TYPE_DOING.equals(orderType)) {
            return "寄售中";
        } else if (ORDER_TYPE_SUCCESS.equals(orderType)) {
            return "寄售成功";
        } else if (ORDER_TYPE_FAIL.equals(orderType)) {
            return "寄售失败";
        } else {
            return "未知状态：" + orderType;
        }
    }

}
