/*
 * Builds each web page's url through WebUrlRuleHelper, with setDomain(null), the member id and any
 * page-specific values. It then opens the url in the web screen through AppRouter.
 */
package com.mivano.module_baibeibase.biz;

import android.content.Context;

import com.mivano.module_baibeibase.R;
import com.mivano.module_baibeibase.config.AppConfig;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.utils.WebUrlRuleHelper;

/**
 * The screens that are web pages: the game, buying a product, and buying a card.
 */
public class BramerelBizWebRouter {

    /**
     * The url and title come from AppConfig, so they follow whichever game switch, local or
     * server, is in force.
     */
    public static void routeToGame(Context context) {
        String url = WebUrlRuleHelper.with(AppConfig.getGameUrl())
                .setDomain(null)
                .setMemberId()
                .getUrl();
        AppRouter.routeToWebView(context, url, AppConfig.getGameTitle());
    }

    /**
     * A null card price is sent as an empty string, while goodsNo and goodsPrice are passed on as
     * they are.
     */
    public static void routeToBuy(Context context, String goodsNo, String goodsPrice, String cardPrice) {
        String url = WebUrlRuleHelper.with(context.getString(R.string.path_buy))
                .setDomain(null)
                .setMemberId()
                .setGoodsNo(goodsNo)
                .setPriceValue(goodsPrice)
                .setCardPriceValue(cardPrice == null ? "" : cardPrice)
                .getUrl();
        AppRouter.routeToWebView(context, url, "购买");
    }

    public static void routeToBuyCard(Context context) {
        String url = WebUrlRuleHelper.with(context.getString(R.string.path_buy_card))
                .setDomain(null)
                .setMemberId()
                .getUrl();
        AppRouter.routeToWebView(context, url, null);
    }
}
