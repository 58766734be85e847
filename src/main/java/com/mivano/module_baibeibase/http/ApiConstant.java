/*
 * Collects the server base address, client identifiers, the list page size and the relative path
 * of each endpoint, grouped by the comments into mall, cart, user and other calls.
 * DefaultRefrofitFactory uses API_BASE_URL as the Retrofit base, and the paths carry no leading
 * slash. Every field is a constant except CHANNEL.
 */
package com.mivano.module_baibeibase.http;

public final class ApiConstant {

    /**
     * Retrofit rejects a base URL that does not end with '/'; a relative path such as
     * PATH_USER_LOGIN is then resolved after its final segment.
     */
    public static final String API_BASE_URL = "https://api.mall.example/frontend/";

    /**
     * Not final, so any code can reassign it at runtime and readers see the new value. The final
     * String fields are instead inlined into the classes that use them, which must be recompiled
     * after a change.
     */
    public static String CHANNEL  = "official";
    public static final String API_CLIENT_ID = "001";
    public static final String API_CLIENT_SECRET = "";

    /**公共*/
    public static final int PAGE_SIZE = 20;

    /**商城*/

    //获取公告接口
    public static final String PATH_MALL_ANNOUNCEMENT = "notice/getNoticesNew.do";
    //获取首页数据
    public static final String PATH_MALL_HOME = "shop/homePage.do";
    //首页底部列表
    public static final String PATH_MALL_HOME_LIST = "shop/productList.do";
    public static final String PATH_MALL_BANNER = "shop/banner.do";
    //商城(所有, 系列)
    public static final String PATH_MALL_PRODUCT_LIST_ALL = "shop/product/list.do";
    public static final String PATH_MALL_PRODUCT_LIST_SERIES = "shop/toDetailsList.do";
    //商品类型
    public static final String PATH_MALL_PRODUCT_TYPE = "shop/product/classify.do";
    //商品详情页
    public static final String PATH_MALL_PRODUCT_DETAIL = "shop/product/details.do";
    public static final String PATH_MALL_PRODUCT_DETAIL_OTHER = "shop/product/config.do";
    /**
     * Same path as PATH_USER_CARD_BAG_LIST in the user group, so both constants reach one
     * endpoint.
     */
    public static final String PATH_MALL_GIFT_CARD_LIST = "auth/card/asset.do";

    /**购物车*/

    //获取购物车数据
    public static final String PATH_SHOPPING_LIST = "auth/shop/myProductList.do";
    //提交购物车数据
    public static final String PATH_SHOPPING_SUBMIT_CONFIRM = "auth/shop/delivery.do";
    //购买订单
    public static final String PATH_SHOPPING_ORDER_LIST_BUY = "auth/shop/orderList.do";
    //兑换订单
    public static final String PATH_SHOPPING_ORDER_LIST_EXCHANGE = "auth/shop/deliveryList.do";
    //购买详情
    public static final String PATH_SHOPPING_ORDER_BUY_DETAIL = "auth/shop/orderDetail.do";
    //兑换详情
    public static final String PATH_SHOPPING_ORDER_EXCHANGE_DETAIL = "auth/shop/deliveryDetail.do";

    /**用户*/

    //用户信息
    public static final String PATH_USER_INFO = "auth/customer/customerInfo.do";
    //金豆明细
    public static final String PATH_USER_KING_BEAN_LIST = "auth/customer/moneylog/kingbean.do";
    //红豆明细
    public static final String PATH_USER_RED_BEAN_LIST = "auth/customer/moneylog/redbean.do";
    //申请成为代理
    public static final String PATH_USER_AGENT_APPLAY = "agent/applyAgent.do";
    //卡包列表
    public static final String PATH_USER_CARD_BAG_LIST = "auth/card/asset.do";
    //卡包规则
    public static final String PATH_USER_CARD_BAG_RULE = "card/rule.do";
    //卡包使用记录
    public static final String PATH_USER_CARD_BAG_USED_RECODE = "auth/card/asset/log.do";
    //提现记录(列表)
    public static final String PATH_USER_SELL_LIST = "auth/pay/withdrawList.do";
    //提现记录(详情)
    public static final String PATH_USER_SELL_DETAIL = "auth/pay/withdrawDetails.do";
    //分享卡片
    public static final String PATH_USER_SHARE_CARD = "agent/myCard.do";
    //我的客户
    public static final String PATH_USER_MY_CUSTOMER = "agent/myCustomer.do";

    //判断是否是代理
    public static final String PATH_USER_AGENT_STATE = "agent/isAgent.do";

    public static final String PATH_USER_CUSTOMER_SERVICE = "auth/kefu/kefuInfo.do";

    public static final String PATH_USER_GET_BALANCE = "auth/customer/balance.do";

    public static final String PATH_USER_SHARE_DES = "wechat/getWxShareDesc.do";

    public static final String PATH_USER_GET_ADDRESS = "auth/shop/myAddress.do";

    public static final String PATH_USER_ADDRESS_UPDATE = "auth/shop/updateAddress.do";

    /**其他*/
    //公共参数
    public static final String PATH_APP_CONFIG_INFO = "config/global.do";
    //短信
    public static final String PATH_SMS_SEND = "verifyCode/getVerifyCode.do";
    /**
     * Unlike the .do paths around it, this one and PATH_USER_VALIDATE_CODE have no suffix and are
     * used as written.
     */
    public static final String PATH_SMS_BIND_PHONE = "user/users/bindMobile/sendCode";
    //登录(用户名密码)
    public static final String PATH_USER_LOGIN = "customer/login.do";
    //登出
    public static final String PATH_USER_LOGOUT = "customer/logout.do";
    //注册
    public static final String PATH_USER_REGISTER = "customer/register.do";
    //忘记密码
    public static final String PATH_USER_RESET_PWD = "customer/resetPwd.do";
    //手机号校验
    public static final String PATH_USER_VALIDATE_CODE = "user/login/validPhone";
}
