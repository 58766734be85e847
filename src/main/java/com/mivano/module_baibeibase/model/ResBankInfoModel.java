/*
 * Holds a bank card's bank name, card number and holder's real name as public strings.
 */
package com.mivano.module_baibeibase.model;

/**
 * 银行卡信息
 */
public class ResBankInfoModel {

    public String bankName;
    public String cardNo;
    public String realName;
}
