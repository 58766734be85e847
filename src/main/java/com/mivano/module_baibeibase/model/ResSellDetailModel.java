/*
 * Groups a sell order's product list, bank info and order state.
 */
package com.mivano.module_baibeibase.model;

import java.util.List;

public class ResSellDetailModel {

    public List<ResMallModel> productInfo;

    public ResBankInfoModel bankInfo;

    public ResSellStateModel orderInfo;

}
