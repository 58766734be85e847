/*
 * Helpers for reading request and response bodies as UTF-8 text, URL-encoding values, and logging
 * a request together with its response content. The log methods call bufferRequestBody, so their
 * output shows the request body or the word null.
 */
package com.bramerel.sdk;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;

import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

public final class OkHttpUtils {

    @Nullable
    public static String bufferRequestBody(Request request) {
        try {
            // contentLength is -1 when unknown, so bodies of unknown length are skipped as well as
            // empty ones.
            if (request.body() == null || request.body().contentLength() <= 0) {
                return null;
            }

            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);

            // Decodes as UTF-8 whatever the body's declared content type.
            Charset charset = Charset.forName("UTF-8");

            return buffer.readString(charset);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String bufferBody(Response response) throws IOException {
        BufferedSource source = response.body().source();
        source.request(Long.MAX_VALUE); // request the entire body.
        Buffer buffer = source.buffer();
        // 获取body
        Charset charset = Charset.forName("UTF-8");
        // Reading a clone leaves the source's buffer intact, so the response body can still be
        // consumed afterwards.
        return buffer.clone().readString(charset);
    }

    public static String encode(String text) {
        // Null and empty strings come back unchanged.
        if (TextUtils.isEmpty(text)) {
            return text;
        }

        try {
            // Form encoding: a space becomes "+", and "a&b" becomes "a%26b".
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return text;
    }

    public static void logRequestError(String tag, Request request, String responseContent, String errorMessage) {
        String body = bufferRequestBody(request);

        // Logs at error level as "[message] url", then headers, the request body and the response
        // content on the following lines.
        Log.e(tag, "[" + errorMessage + "]" + " " + request.url() + "\n"
                + request.headers() + "\n"
                + body +  "\n\nResponse Content:\n" + responseContent);
    }

    public static void logRequest(String tag, Request request, String responseContent, String errorMessage) {
        String body = bufferRequestBody(request);

        // Same layout as logRequestError but at info level.
        Log.i(tag, "[" + errorMessage + "]" + " " + request.url() + "\n"
                + request.headers() + "\n"
                + body +  "\n\nResponse Content:\n" + responseContent);
    }
}
