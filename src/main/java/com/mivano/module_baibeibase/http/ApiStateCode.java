/*
 * Holds server status codes as strings, such as SUCCESS, plus TOKEN_EXPIRED_INT, an int whose
 * value differs from the string TOKEN_EXPIRED, so each must be compared with its own type.
 */
package com.mivano.module_baibeibase.http;

public final class ApiStateCode {

    /**公共状态码*/
    public static final String SUCCESS = "200";
    public static final String TOKEN_EXPIRED = "-9999";
    public static final int TOKEN_EXPIRED_INT = -1;
    public static final String WECHAT_LOGIN_TIMEOUT = "100";
    public static final String WECHAT_BIND_MOBILE = "-9993";
    public static final String NOT_MORE = "010";

    /**错误码*/
    public static final String ERROR_EXIST_BIND_PHONE = "-205";

}
