/*
 * Data holder for an order: its number, its state as a string, and its products as ResMallModel
 * entries.
 */
package com.mivano.module_baibeibase.model;

import java.util.List;

/**
 * A delivery order with its products.
 */
public class ResOrderItemModel {
    private String orderNo;
    /**
     * A raw string, to which this class gives no meaning.
     */
    private String state;
    private List<ResMallModel> list;

    public ResOrderItemModel() {
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<ResMallModel> getList() {
        return list;
    }

    public void setList(List<ResMallModel> list) {
        this.list = list;
    }
}
