/*
 * Pairs a URL string with a list of gift card items.
 */
package com.mivano.module_baibeibase.model;

import java.util.List;

public class ResGiftCardModel {

    public String url;
    public List<ResGiftCardItemModel> list;
}
