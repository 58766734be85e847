/*
 * Response-side chain step that hands back each response as it came, leaving traffic unaltered.
 */
package com.syritix.guess.sdk.interceptor;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Common response step; responses pass unchanged.
 */
public class CommonResponseInterceptor extends AbsResponseBaseInterceptor {

    @Override
    public Response intercept(Request request, Response response) {
        return response;
    }
}
