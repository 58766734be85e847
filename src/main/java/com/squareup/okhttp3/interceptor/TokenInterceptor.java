/*
 * OkHttp interceptor that sends each request and lets a subclass decide from the response whether
 * its accessToken header is stale. If it is, the interceptor asks for a new token and sends one
 * rebuilt request with it. Subclasses supply the check, the refresh and the way the token is
 * written into the retry.
 */
package com.squareup.okhttp3.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Retries a request once with a new token when the response says its token is no longer valid.
 */
public abstract class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // Read from the original request; null if it carries no accessToken header.
        String token = request.header("accessToken");
        try {
            if (!invalidateToken(request, response, token)) {
                return response;
            }
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            // Other exceptions are wrapped because intercept may only throw IOException.
            throw new IOException(e);
        }
        String newToken = refreshToken(token);
        if (newToken == null) {
            // With no new token, the first response is returned still open.
            return response;
        }
        // The first response is closed before retrying, since it is no longer returned.
        response.close();
        Request.Builder builder = request.newBuilder();
        retryRequest(builder, newToken);
        // Only one retry is made: its response is returned whatever its token state.
        return chain.proceed(builder.build());
    }

    protected abstract boolean invalidateToken(Request request, Response response, String token) throws Exception;

    protected abstract String refreshToken(String token) throws IOException;

    protected abstract void retryRequest(Request.Builder builder, String token) throws IOException;
}
