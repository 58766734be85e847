/*
 * Groups a list of wallet record items with a title and count.
 */
package com.mivano.module_baibeibase.model;

import java.util.List;

public class ResCardBagRecodeModel {

    public List<ResCardBagRecodeItemModel> list;

    public String title; // 本钱包的钱币编号
    public String cardNum; // 持有数量
}
