package com.syritix.guess.sdk.interceptor;

import okhttp3.Request;

/**
 * Common request step; requests pass unchanged.
 */
public class CommonRequestInterceptor extends AbsRequestBaseInterceptor {

    @Override
    public Request intercept(Request request) {
        // Returning the same request object leaves the call exactly as built.
        return request;
    }
}
