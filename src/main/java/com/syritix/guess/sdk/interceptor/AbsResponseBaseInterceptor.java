package com.syritix.guess.sdk.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * An interceptor that checks the response, with the request that was sent.
 */
public abstract class AbsResponseBaseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The subclass sees the request as sent and the response from the rest of the chain; its
        // return value reaches the caller.
        return intercept(request, chain.proceed(request));
    }

    public abstract Response intercept(Request request, Response response) throws IOException;
}
