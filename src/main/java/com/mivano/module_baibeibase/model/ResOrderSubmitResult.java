/*
 * Holds the order number returned on order submission in a single private field.
 */
package com.mivano.module_baibeibase.model;

/**
 * 订单提交时返回的信息
 */
public class ResOrderSubmitResult {
    private String orderno;
}
