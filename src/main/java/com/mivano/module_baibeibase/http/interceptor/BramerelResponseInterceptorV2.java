/*
 * Validates JSON responses in the same order as the rc-based interceptor, but reads a nullable
 * integer code in place of rc. After buffering the whole body it takes code, msg and a totalPage
 * from the top level or from the data object. It then rejects non-2xx statuses, requests past the
 * last page, the expired-token code and any other nonzero or missing code. On expiry it logs out
 * through LoginUtils and schedules a ToLoginEvent on the main thread. The response is returned
 * unchanged and still readable only when code is 0.
 */
package com.mivano.module_baibeibase.http.interceptor;

import android.util.Log;

import com.bramerel.sdk.ApiException;
import com.syritix.guess.sdk.interceptor.AbsResponseBaseInterceptor;
import com.mivano.module_baibeibase.biz.LoginUtils;
import com.mivano.module_baibeibase.event.ToLoginEvent;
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

/**
 * Same checks as BramerelResponseInterceptor, but driven by the integer "code" field: 0 passes, -1
 * forces a logout, and any other value becomes an ApiException.
 */
public class BramerelResponseInterceptorV2 extends AbsResponseBaseInterceptor {
    @Override
    public Response intercept(Request request, Response response) throws IOException {
        // Parsing comes before the HTTP status check, so a non-JSON error page becomes JSON_ERROR.
        String responseBody = bufferBody(response);
        //判断返回的数据
        Logger.i("http", "返回信息:请求接口 = " + request.url().toString() + "\nresponse = " + responseBody);
        JSONObject json;
        try {
            json = new JSONObject(responseBody);
            int totalPage = -1;

            // Null when the body has no code; getInt also accepts a numeric string and throws
            // JSONException for other text.
            Integer code = json.has("code") ? json.getInt("code") : null;
            String msg = json.has("msg") ? json.getString("msg") : null;
            if (json.has("totalPage")) {
                totalPage = json.getInt("totalPage");
            }
            // Same fallback as the rc-based version: data.totalPage is used only when data is a
            // JSON object and there is no top-level count.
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
                // A missing or null msg gives a built message with the HTTP status and code, where
                // an absent code prints as null.
                throw new ApiException("SERVER_ERROR", json.isNull("msg") ?
                        ("网关错误，HTTP状态码：" + response.code() + "，错误代码：" + code) : msg);
            }
            if (totalPage > 0) {
                String requestBody = bufferRequestBody(request);
                // Remains -1 when the request body is missing, is not JSON or has no page object,
                // so the check below passes.
                int currentPage = -1;
                try {
                    JSONObject jsonObject = new JSONObject(requestBody);
                    if (jsonObject.has("page")) {
                        currentPage = jsonObject.getJSONObject("page").getInt("currentPage");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Example: totalPage 5 with currentPage 6 throws NOT_MORE, while currentPage 5
                // passes.
                if (currentPage > totalPage) {
                    throw new ApiException(ApiStateCode.NOT_MORE, "没有更多数据了");
                }
            }
            // code is tested for null first, so a body without code skips this branch and is
            // caught by the next one.
            if (code != null && code == ApiStateCode.TOKEN_EXPIRED_INT) { // 未登录或者登录过期
                // Logout runs on the calling thread, and the ToLoginEvent is only scheduled onto
                // the main thread for its subscribers.
                LoginUtils.logout();
                Observable.just(true).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        EventBus.getDefault().post(new ToLoginEvent());
                    }
                });
                // Unlike the rc-based version, nothing is logged before this exception.
                throw new ApiException("REFRESH_TOKEN_ERROR", "登录过期");
            } else if (code == null || code != 0 && code != ApiStateCode.TOKEN_EXPIRED_INT) {
                // Every non-zero code except -1, or a missing code, is logged, and its number
                // becomes the exception code.
                logRequestError(request, responseBody, code + "");
                // With no code, code + "" yields the text null, which becomes both the log tag and
                // the exception code.
                throw new ApiException(code + "", json.isNull("msg") ? "服务器返回错误，并且没有错误消息" : msg);
            } else {
                // Reached only for code 0, since the expired-token code was handled above.
                return response;
            }


        } catch (JSONException e) {
            // Covers a non-object body and wrongly typed fields such as a non-numeric code,
            // keeping the cause.
            logRequestError(request, responseBody, "APP_JSON_ERROR");
            throw new ApiException("JSON_ERROR", "数据解析错误", e);
        }
    }

    /**
     * Error-level dump of the code, URL, headers, request body (null if it has none) and the
     * response text.
     */
    private void logRequestError(Request request, String responseBody, String code) {
        String requestBody = bufferRequestBody(request);
        Log.e("api_response", "[" + code + "] " + request.url() + "\n" + request.headers() + "\n" + requestBody + "\n\nResponse Content:\n" + responseBody);
    }

    /**
     * Info-level variant of the same dump.
     */
    private void logRequest(Request request, String responseBody, String code) {
        String requestBody = bufferRequestBody(request);
        Log.i("api_response", "[" + code + "] " + request.url() + "\n" + request.headers() + "\n" + requestBody + "\n\nResponse Content:\n" + responseBody);
    }

    private String bufferBody(Response response) throws IOException {
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        // Reading a clone keeps the buffered bytes for later readers of the body, and the text is
        // always decoded as UTF-8.
        Buffer buffer = source.buffer();
        Charset charset = Charset.forName("UTF-8");
        return buffer.clone().readString(charset);
    }

    /**
     * Null for an absent body, a contentLength of 0 or -1, or a failed write.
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
