/*
 * Checks every HTTP response body as JSON before the caller gets it, turning failures into
 * ApiException and letting accepted responses through unchanged. intercept reads the whole body
 * and pulls out rc and msg. It also takes a totalPage from the top level or from a data object. It
 * then tests, in this order, the HTTP status, whether the request asks for a page past the last
 * one, token expiry and the rc value. An expired token also clears the default session and posts a
 * TokenEvent on the main thread. The response body is read from a copy of its buffer, so the
 * returned response can still be read.
 */
package com.mivano.module_baibeibase.http.interceptor;

import android.text.TextUtils;
import android.util.Log;

import com.bramerel.sdk.ApiException;
import com.bramerel.sdk.TokenEvent;
import com.syritix.guess.sdk.interceptor.AbsResponseBaseInterceptor;
import com.galvaren.swift.Rx;
import com.galvaren.swift.session.SessionManager;
import com.mivano.module_baibeibase.http.ApiStateCode;
import com.mivano.module_base.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class BramerelResponseInterceptor extends AbsResponseBaseInterceptor {
    @Override
    public Response intercept(Request request, Response response) throws IOException {
        // The body is parsed before the HTTP status is checked, so a non-JSON error page ends as
        // JSON_ERROR, not SERVER_ERROR.
        String responseBody = bufferBody(response);
        //判断返回的数据
        Logger.i("tag", "返回返回信息:" + responseBody);
        JSONObject json;
        try {
            json = new JSONObject(responseBody);
            // -1 means no page count was found; only a positive count turns on the page check
            // below.
            int totalPage = -1;

            String rc = json.has("rc") ? json.getString("rc") : null;
            String msg = json.has("msg") ? json.getString("msg") : null;

            if (json.has("totalPage")) {
                totalPage = json.getInt("totalPage");
            }
            // Falls back to data.totalPage only when there is no top-level count and data is a
            // JSON object; array or null data leaves -1.
            if (totalPage == -1 && json.has("data") && !json.isNull("data")) {
                if (json.get("data") instanceof JSONObject) {
                    JSONObject data = json.getJSONObject("data");
                    if (data.has("totalPage")) {
                        totalPage = data.getInt("totalPage");
                    }
                }
            }

            if (!response.isSuccessful()) {
                logRequestError(request, responseBody, String.valueOf(response.code()));
                // isNull is true both for a missing msg and for a JSON null, so either case gets
                // the built message with the HTTP code and rc, where an absent rc prints as null.
                throw new ApiException("SERVER_ERROR", json.isNull("msg") ?
                        ("网关错误，HTTP状态码：" + response.code() + "，错误代码：" + rc) : msg);
            }
            if (totalPage > 0) {
                String requestBody = bufferRequestBody(request);
                // Stays -1 when the request body is absent, is not JSON or has no page object, so
                // such requests always pass this check.
                int currentPage = -1;
                try {
                    JSONObject jsonObject = new JSONObject(requestBody);
                    if (jsonObject.has("page")) {
                        currentPage = jsonObject.getJSONObject("page").getInt("currentPage");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Example: totalPage 3 with currentPage 4 throws NOT_MORE, while currentPage 3 is
                // the last page and passes.
                if (currentPage > totalPage) {
                    throw new ApiException(ApiStateCode.NOT_MORE, "没有更多数据了");
                }
            }
            if (TextUtils.equals(rc, ApiStateCode.TOKEN_EXPIRED)) { // 登录过期
                SessionManager.getDefault().clear();
                // The TokenEvent is scheduled onto the main thread rather than posted here, so
                // EventBus subscribers get it there whichever thread runs the interceptor.
                Observable.just(true).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        EventBus.getDefault().post(new TokenEvent());
                    }
                });
                // Expiry is logged at info level, not as an error, before the exception ends the
                // call.
                logRequest(request, responseBody, rc);

                throw new ApiException("REFRESH_TOKEN_ERROR", "登录过期");


            } else if (Rx.parseInt(rc) <= 0 && !TextUtils.equals(rc, "ACCESS_TOKEN_ERROR")) {
                // Reached when rc is not the expired-token code, Rx.parseInt(rc) is zero or less
                // and rc is not ACCESS_TOKEN_ERROR; rc itself becomes the exception code.
                logRequestError(request, responseBody, rc);
                throw new ApiException(rc, json.isNull("msg") ? "服务器返回错误，并且没有错误消息" : msg);
            } else {
                // The original response is returned untouched, and its body is still readable
                // because bufferBody read from a copy.
                return response;
            }


        } catch (JSONException e) {
            // Catches a body that is not a JSON object and fields of the wrong type, such as a
            // non-numeric totalPage, and rethrows them as JSON_ERROR with the cause attached.
            logRequestError(request, responseBody, "APP_JSON_ERROR");
            throw new ApiException("JSON_ERROR", "数据解析错误", e);
        }
    }

    /**
     * Error-level dump of the code, URL, request headers, request body (null when there is none)
     * and the full response text.
     */
    private void logRequestError(Request request, String responseBody, String code) {
        String requestBody = bufferRequestBody(request);
        Log.e("api_response", "[" + code + "] " + request.url() + "\n" + request.headers() + "\n" + requestBody + "\n\nResponse Content:\n" + responseBody);
    }

    /**
     * Info-level counterpart of logRequestError, used here for token expiry.
     */
    private void logRequest(Request request, String responseBody, String code) {
        String requestBody = bufferRequestBody(request);
        Log.i("api_response", "[" + code + "] " + request.url() + "\n" + request.headers() + "\n" + requestBody + "\n\nResponse Content:\n" + responseBody);
    }

    private String bufferBody(Response response) throws IOException {
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        // Reading from a clone leaves the loaded bytes in the source's buffer, so whoever reads
        // response.body() later still gets the full content; the text is always decoded as UTF-8,
        // whatever the Content-Type says.
        Buffer buffer = source.buffer();
        Charset charset = Charset.forName("UTF-8");
        return buffer.clone().readString(charset);
    }

    /**
     * Returns the request body as UTF-8 text, or null when there is no body, its contentLength is
     * 0 or -1 (unknown), or writing it fails.
     */
    private String bufferRequestBody(Request request) {
        try {
            if (request.body() != null && request.body().contentLength() > 0) {
                Buffer sink = new Buffer();
                request.body().writeTo(sink);
                Charset charset = Charset.forName("UTF-8");
                return sink.readString(charset);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
