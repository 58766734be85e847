/*
 * Subclasses TokenInterceptor with hooks that never flag a token as invalid, return null as the
 * refreshed token and leave a retried request's builder untouched.
 */
package com.mivano.module_baibeibase.http.interceptor;

import com.squareup.okhttp3.interceptor.TokenInterceptor;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public class ApiTokenInterceptor extends TokenInterceptor {


    @Override
    protected boolean invalidateToken(Request request, Response response, String token) throws Exception {
        return false;

    }

    @Override
    protected String refreshToken(String token) throws IOException {
        return null;

    }

    @Override
    protected void retryRequest(Request.Builder builder, String token) throws IOException {

    }
}
