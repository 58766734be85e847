/*
 * Wraps ARouter: each method builds a postcard for a fixed route path, adds the extras that screen
 * reads and navigates from the given context. route() is the general entry and takes a url string,
 * sending http urls to the web screen and anything else to the route named by its path. The
 * routeToMain overloads all end in one method that picks the task flags. Some methods take
 * arguments they never put on the postcard, such as the order type, the agent values and the
 * invitation code.
 */
package com.mivano.module_baibeibase.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mivano.module_baibeibase.model.ResAddrssModel;
import com.mivano.module_baibeibase.model.ResMallModel;

import java.util.ArrayList;

/**
 * Every screen change of the app, by the paths of the @Route annotations, with the extras each
 * screen reads. The broker, share and order screens load the rest themselves, so some arguments
 * go no further.
 */
public class AppRouter {

    /**
     * An http(s) url opens in the web screen; a route path opens its screen, its query
     * parameters going along as String extras.
     */
    public static void route(Context context, String url) {
        route(context, url, false);
    }

    public static void route(Context context, String url, boolean newTask) {
        // A null or empty url does nothing, so callers can pass missing server values.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Trimmed before parsing so that leading or trailing spaces do not end up in the path.
        Uri uri = Uri.parse(url.trim());
        Postcard postcard;
        // Any url starting with "http", https included, opens in the web screen, which receives
        // the trimmed url.
        if (url.startsWith("http")) {
            postcard = ARouter.getInstance().build("/base/webview").withString("url", url.trim());
        } else {
            // Example: "/mall/list_series?detailsId=7&title=Shoes" opens the route
            // /mall/list_series with the String extras detailsId "7" and title "Shoes". Numbers
            // still arrive as strings.
            postcard = ARouter.getInstance().build(uri.getPath());
            for (String name : uri.getQueryParameterNames()) {
                // getQueryParameter returns the decoded first value, so a repeated name carries
                // only its first value.
                postcard.withString(name, uri.getQueryParameter(name));
            }
        }
        if (newTask) {
            // Needed when the context is not an activity, such as the application context.
            postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        postcard.navigation(context);
    }

    public static void routeToLogin(Context context) {
        ARouter.getInstance().build("/login/login").navigation(context);
    }

    public static void routeToRegister(Context context) {
        ARouter.getInstance().build("/login/register").navigation(context);
    }

    public static void routeToForgetPwd(Context context) {
        ARouter.getInstance().build("/login/forget_pwd").navigation(context);
    }

    public static void routeToMain(Context context) {
        routeToMain(context, false, -1);
    }

    public static void routeToMain(Context context, int index) {
        routeToMain(context, false, index);
    }

    /**
     * @param restart true starts the main screen anew (after the login state changed), false
     *                brings the running one to the front
     */
    public static void routeToMain(Context context, boolean restart) {
        routeToMain(context, restart, -1);
    }

    public static void routeToMain(Context context, boolean restart, int index) {
        // With restart, NEW_TASK together with CLEAR_TASK drops the current task and starts the
        // main screen as its root. Otherwise, CLEAR_TOP together with SINGLE_TOP removes the
        // screens above a running main screen and reuses it.
        int flags = restart ? Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                : Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        // The overloads without an index pass -1; what that value means is left to the main
        // screen.
        ARouter.getInstance().build("/home/main").withInt("index", index).withFlags(flags).navigation(context);
    }

    public static void routeToDebug(Context context) {
        ARouter.getInstance().build("/home/debug").navigation(context);
    }

    public static void routeToWebView(Context context, String url, String title) {
        // A null title is sent as a null extra, as routeToBuyCard does.
        ARouter.getInstance().build("/base/webview").withString("url", url).withString("title", title).navigation(context);
    }

    public static void routeToProductDetail(Context context, String productId) {
        ARouter.getInstance().build("/mall/detail").withString("productId", productId).navigation(context);
    }

    public static void routeToProductListAll(Context context) {
        ARouter.getInstance().build("/mall/list_all").navigation(context);
    }

    public static void routeToProductSearch(Context context) {
        ARouter.getInstance().build("/mall/list_search").navigation(context);
    }

    public static void routeToPickUpGoods(Context context, ArrayList<ResMallModel> list) {
        // The list has to be an ArrayList because it travels as a parcelable array list extra.
        ARouter.getInstance().build("/shopcar/pick_up_goods").withParcelableArrayList("list", list).navigation(context);
    }

    public static void routeToPickUpGoodsSuccess(Context context, String orderNo) {
        ARouter.getInstance().build("/shopcar/pick_up_goods_success").withString("orderNo", orderNo).navigation(context);
    }

    public static void routeToOrderList(Context context, int index) {
        ARouter.getInstance().build("/shopcar/order_list").withInt("index", index).navigation(context);
    }

    public static void routeToOrderDetail(Context context, String orderNo, String type) {
        // type is not put on the postcard, so only orderNo reaches the detail screen.
        ARouter.getInstance().build("/shopcar/order_detail").withString("orderNo", orderNo).navigation(context);
    }

    public static void routeToOrderDetailExchange(Context context, String orderNo) {
        ARouter.getInstance().build("/shopcar/order_detail_exchange").withString("orderNo", orderNo).navigation(context);
    }

    public static void routeToAddr(Context context, ResAddrssModel address) {
        // The address travels as a Parcelable under the key "data".
        ARouter.getInstance().build("/user/address").withParcelable("data", address).navigation(context);
    }

    public static void routeToPropertyRecode(Context context, String type) {
        ARouter.getInstance().build("/user/property_recode").withString("type", type).navigation(context);
    }

    public static void routeToSellRecodeList(Context context) {
        ARouter.getInstance().build("/user/sell_recode").navigation(context);
    }

    public static void routeToSellRecodeDetail(Context context, String orderNum) {
        ARouter.getInstance().build("/user/sell_recode_detail").withString("orderNum", orderNum).navigation(context);
    }

    public static void routeToBalanceCard(Context context) {
        ARouter.getInstance().build("/user/balance_card").navigation(context);
    }

    public static void routeToMyBroker(Context context, String agentStatus, String agentCode) {
        // agentStatus and agentCode are not forwarded, so the broker screen gets no extras.
        ARouter.getInstance().build("/user/broker").navigation(context);
    }

    public static void routeToMyCostom(Context context) {
        ARouter.getInstance().build("/user/my_custom").navigation(context);
    }

    public static void routeToSetting(Context context) {
        ARouter.getInstance().build("/user/setting").navigation(context);
    }

    public static void routeToShare(Context context, String invitationCode) {
        // The invitation code is not forwarded.
        ARouter.getInstance().build("/user/share").navigation(context);
    }
}
