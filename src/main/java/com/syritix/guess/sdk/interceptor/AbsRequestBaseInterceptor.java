/*
 * Lets subclasses rewrite only the outgoing request: intercept(Chain) hands the chain's request to
 * intercept(Request) and proceeds with whatever request that returns.
 */
package com.syritix.guess.sdk.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * An interceptor that only rewrites the outgoing request.
 */
public abstract class AbsRequestBaseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(intercept(chain.request()));
    }

    public abstract Request intercept(Request request) throws IOException;
}
