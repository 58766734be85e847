/*
 * Data holder for one ledger line as received: a direction flag, a type description, an amount, an
 * order number, a time and a remark. Every field except the flag is a string.
 */
package com.mivano.module_baibeibase.model;

/**
 * One line of a gold or red bean ledger; money carries its own sign.
 */
public class ResPropertyRecodeItemModel {
    /**
     * Gives the direction of the entry, kept apart from money, whose text already carries a sign.
     */
    private boolean income;
    private String payTypeDesc;
    /**
     * Kept as text, so this class does no rounding or number formatting.
     */
    private String money;
    private String orderNum;
    private String createTime;
    private String remark;

    public ResPropertyRecodeItemModel() {
    }

    public boolean isIncome() {
        return income;
    }

    public void setIncome(boolean income) {
        this.income = income;
    }

    public String getPayTypeDesc() {
        return payTypeDesc;
    }

    public void setPayTypeDesc(String payTypeDesc) {
        this.payTypeDesc = payTypeDesc;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
