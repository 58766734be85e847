/*
 * Holds customer service time, mobile, qq, qqtype and url as public strings.
 */
package com.mivano.module_baibeibase.model;

/**
 * 用户中心获取客服信息的model
 */
public class ResCustomerServiceInfo {

    public String time;
    public String mobile;
    public String qq;
    public String url;
    public String qqtype;
}
