/*
 * String codes carried by ApiException; ResponseConverter uses JSON_ERROR for parse failures.
 * Compare by value, since several constant names differ from their strings: ACCESS_TOKEN_EXPIRED
 * holds "ACCESS_TOKEN_ERROR" and TOKEN_EXPIRED holds "REFRESH_TOKEN_ERROR".
 */
package com.bramerel.sdk;

public final class ApiCode {

    public static final String SUCCESS = "SUCCESS";
    public static final String NONE_DATA = "NONE_DATA";

    //接口错误，(token无效或过期时间已到)，
    public static final String ACCESS_TOKEN_EXPIRED = "ACCESS_TOKEN_ERROR";

    //旧版刷新token错误，不可恢复错误，单点登录已失效
    public static final String TOKEN_EXPIRED = "REFRESH_TOKEN_ERROR";

    //appkey 无效
    public static final String APP_KEY_ERROR = "APP_KEY_ERROR";

    //签名错误
    public static final String SIGN_ERROR = "SIGN_ERROR";

    //账户或密码错误
    public static final String WRONG_PASSWORD = "WRONG_PASSWORD";

    //资金不足错误
    public static final String FUNDS_ERROR = "FUNDS_ERROR";

    //服务器非200错误
    public static final String SERVER_ERROR = "SERVER_ERROR";

    //404
    public static final String NOT_FOUND = "NOT_FOUND";

    //连接错误，当网络断开时。
    public static final String CONNECT_ERROR = "CONNECT_ERROR";

    //Gson解析错误。
    public static final String JSON_ERROR = "JSON_ERROR";

    public static final String ANDROID_ERROR = "ANDROID_ERROR";
}
