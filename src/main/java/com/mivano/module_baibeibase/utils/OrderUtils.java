/*
 * Maps an order state code, ignoring case, to its Chinese display label; any other code, null
 * included, gets the unknown-state label, because each comparison is called on the literal.
 */
package com.mivano.module_baibeibase.utils;

public class OrderUtils {
    public static String getStateStr(String state) {
        if ("pay_success".equalsIgnoreCase(state)) {
            return "已付款";
        } else if ("pay_fail".equalsIgnoreCase(state)) {
            return "支付失败";
        } else if ("doing".equalsIgnoreCase(state)) {
            return "处理中";
        } else if ("init".equalsIgnoreCase(state)) {
            return "初始化";
        } else if ("delivered".equalsIgnoreCase(state)) {
            return "待发货";
        } else if ("pending_receipt".equalsIgnoreCase(state)) {
            return "待收货";
        } else if ("received".equalsIgnoreCase(state)) {
            return "已收货";
        }
        return "未知状态";
    }
}
