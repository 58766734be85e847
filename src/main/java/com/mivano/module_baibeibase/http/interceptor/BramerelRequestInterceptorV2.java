/*
 * Rewrites each outgoing OkHttp request. It adds a state header and, when the session token has
 * one, an accessToken header, then chooses a path by body type and method. Multipart bodies gain a
 * signed reqData part, DELETE and other non-GET requests get their query or form parameters turned
 * into a signed JSON body, and GET requests keep their URL as it is. The signing paths meet in
 * buildRequestBody, which groups parameters into page, data and top-level keys and adds a sign
 * field. The token is read from the default SessionManager on every request.
 */
package com.mivano.module_baibeibase.http.interceptor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.bramerel.sdk.JsonBody;
import com.bramerel.sdk.SdkConfig;
import com.syritix.guess.sdk.interceptor.AbsRequestBaseInterceptor;
import com.bramerel.utils.EncryptUtils;
import com.galvaren.swift.session.SessionManager;
import com.mivano.module_baibeibase.http.ApiConstant;
import com.mivano.module_baibeibase.model.TokenInfo;
import com.mivano.module_baibeibase.model.UserInfo;
import com.mivano.module_base.utils.Logger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求的header头设置，公共参数的固定填充类,token,refresh
 */
public class BramerelRequestInterceptorV2 extends AbsRequestBaseInterceptor {
    private static final String IP_ADDRESS = "";
    private final SdkConfig mConfig;
    private String mDeviceId;
    private SessionManager mSessionManager;
    private String mAppVersion;

    /**
     * Resolves the app version name once; an empty name or any failure in the package lookup falls
     * back to 1.0.0.
     */
    public BramerelRequestInterceptorV2(Context context, SdkConfig config) {
        mSessionManager = SessionManager.getDefault();
        mConfig = config;
        try {
            final PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            mAppVersion = info.versionName;
            if (TextUtils.isEmpty(mAppVersion)) {
                mAppVersion = "1.0.0";
            }
        } catch (Exception e) {
            e.printStackTrace();
            mAppVersion = "1.0.0";
        }
    }

    @Override
    public Request intercept(Request request) throws IOException {
        Request requestResult = request;//构建后的请求
        try {
            Logger.d("http", "请求拦截：" + request.url().encodedPath());

            //设置token后才重新build()
            TokenInfo tokenInfo = (TokenInfo) mSessionManager.getUserToken();//获取登录后的token
            Request.Builder requestBuilder = request.newBuilder();
            //添加用户id,或者token验证部分
            if (tokenInfo != null && !TextUtils.isEmpty(tokenInfo.getUnitNo())) {
                // Every request carries a state header: the token's unit number, or 001 when there
                // is no token or its unit number is empty; addHeader appends, so a state header
                // already on the request is kept next to this one.
                requestBuilder.addHeader("state", tokenInfo.getUnitNo());
            } else {
                requestBuilder.addHeader("state", "001");
            }
            // Requests without a token, or with an empty access token, go out without this header.
            if (tokenInfo != null && !TextUtils.isEmpty(tokenInfo.getAccessToken())) {
                requestBuilder.addHeader("accessToken", tokenInfo.getAccessToken());

            }
            requestResult = requestBuilder.build();  //创建请求

            //根据请求类型分别处理
            RequestBody requestBody = requestResult.body();                             //获取requestBody 是从body拿数据
            // A request without a body, such as a GET, yields a null media type and falls through
            // to the method checks.
            MediaType mediaType = requestBody == null ? null : requestBody.contentType();//获取请求类型
            // Tested before the method, so a multipart POST is handled by uploadRequest and never
            // by postMethodRequest; the match is a substring test on values like
            // multipart/form-data with its boundary.
            if (mediaType != null && mediaType.toString().contains("multipart")) {      //文件类型的请求
                requestResult = uploadRequest(requestResult);                           //添加reqData数据

            } else if (requestResult.method().equalsIgnoreCase("DELETE")) {     //删除方式的请求
                requestResult = deleteMethodRequest(requestResult);

            } else if (requestResult.method().equalsIgnoreCase("GET")) {      //获取方式的请求保持不变
                // GET query parameters are neither moved into JSON nor signed; only the headers
                // above are added.
                requestResult = requestResult;
            } else {
                // POST, PUT, PATCH and any other method end up here, with or without a body.
                requestResult = postMethodRequest(requestResult);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // A request that could not be signed does not go out unsigned.
            throw new IOException(e);
        }
        return requestResult;
    }

    /**
     * 上传文件的请求
     */
    private Request uploadRequest(Request request) {
        // intercept only routes multipart content types here; a multipart-typed body that is not a
        // MultipartBody throws ClassCastException, which intercept turns into an IOException.
        MultipartBody body = (MultipartBody) request.body();
        if (body == null) {
            return request;
        }
        try {
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder(body.boundary());
            bodyBuilder.setType(MultipartBody.FORM);
            List<MultipartBody.Part> bodyParts = body.parts();
            for (MultipartBody.Part bodyPart : bodyParts) {
                bodyBuilder.addPart(bodyPart);
            }

            // No parameters are passed, so the JSON holds only sign: page and data are both left
            // out as empty, reqMap is empty, and the signature is computed over nothing.
            JSONObject jsonObject = buildRequestBody(request, new WeakHashMap<String, String>());

            bodyBuilder.addPart(MultipartBody.Part.createFormData("reqData", null, new JsonBody(jsonObject.toString())));
            // post() sets the method to POST whatever the original method was.
            return request.newBuilder().post(bodyBuilder.build()).build();
        } catch (JSONException ignored) {
            ignored.printStackTrace();
            return request;
        }
    }

    /**
     * 删除方法的请求
     */
    private Request deleteMethodRequest(Request request) throws Exception {
        String method = request.method();
        // The URL is parsed as an android.net.Uri so params2JsonBody can read its query; the query
        // stays on the URL and its values are also copied into the JSON body.
        Uri uri = Uri.parse(request.url().toString());
        String jsonBody = params2JsonBody(uri, request);
        RequestBody body = new JsonBody(jsonBody);
        request = request.newBuilder().method(method, body).build();
        return request;
    }

    private String bufferRequestBody(Request request) {
        try {
            RequestBody body = request.body();
            // Bodies of unknown length (-1) or zero length yield null, which the caller treats as
            // having no parameters.
            if (null != body && body.contentLength() > 0) {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                return buffer.readString(Charset.forName("UTF-8"));
            } else {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 获取方法的请求
     */
    private Request getMethodRequest(Request request) throws Exception {
        HttpUrl httpUrl = request.url();
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        Set<String> names = httpUrl.queryParameterNames();
        // 参数队列
        Map<String, String> paramsMaps = new HashMap<>();
        for (String name : names) {
            // 先删完
            urlBuilder.removeAllQueryParameters(name);
            paramsMaps.put(name, httpUrl.queryParameter(name));
        }
        JSONObject requestBody = buildRequestBody(request, paramsMaps);

        Iterator<String> iterator = requestBody.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            urlBuilder.addQueryParameter(key, requestBody.get(key).toString());
        }

        Request.Builder requestBuilder = request.newBuilder().url(urlBuilder.build());
        return requestBuilder.build();
    }

    /**
     * 获取请求中的参数，拼成带签名的json字符串
     */
    private String params2JsonBody(Uri uri, Request request) throws JSONException {
        Map<String, String> params = new HashMap<>();
        if (uri.getQueryParameterNames().size() > 0) {
            // getQuery() returns the decoded query, so a JSON body encoded whole by
            // postMethodRequest is parsed here as one JSONObject; each value goes through
            // toString(), so a nested {"a":{"b":1}} is stored under a as the text {"b":1}.
            if (uri.getQuery() != null && uri.getQuery().startsWith("{")) {
                //数据是json格式的
                JSONObject jsonParams=new JSONObject(uri.getQuery());
                Iterator<String> iterator = jsonParams.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = jsonParams.get(key).toString();
                    params.put(key, value);
                }
            } else {
                Set<String> paramsSet = uri.getQueryParameterNames();
                for (String key : paramsSet) {
                    // Repeated bracket keys become one JSON array: ids[]=1&ids[]=2 is stored under
                    // ids as the text ["1","2"].
                    if (key.contains("[]")) {
                        List<String> contentList = uri.getQueryParameters(key);
                        JSONArray jsonArray = new JSONArray();
                        for (String content : contentList) {
                            jsonArray.put(content);
                        }
                        String value = jsonArray.toString();
                        key = key.replace("[]", "");
                        params.put(key, value);
                    } else {
                        // For a repeated key without brackets, getQueryParameter keeps only the
                        // first value.
                        String value = uri.getQueryParameter(key);
                        params.put(key, value);
                    }
                }
            }
        }
        JSONObject requestBody = buildRequestBody(request, params);
        return requestBody.toString();
    }


    /**
     * 对签名进行URL编码
     */
    private String encodeSign(String src){
        if (TextUtils.isEmpty(src)){
            return src;
        }
        String result;
       try{
           result=URLEncoder.encode(src,"UTF-8");
       }catch (UnsupportedEncodingException e){
           e.printStackTrace();
           result=src;
       }
       return result;
    }

    /**
     * 构建带签名的请求体
     */
    private JSONObject buildRequestBody(Request request, Map<String, String> params) throws JSONException {
        TokenInfo tokenInfo = (TokenInfo) mSessionManager.getUserToken();//获取登录后的token
        UserInfo userInfo = (UserInfo) SessionManager.getDefault().getUser();
        JSONObject requestBody = new JSONObject();
        JSONObject extras = new JSONObject();
        JSONObject entity = new JSONObject();
        Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> item = it.next();
            String key = item.getKey();
            // Values are trimmed first, so " 5 " is sent and signed as "5".
            String value = item.getValue().trim();
            value = encode(value);
            // 配置了32位密钥时对密码加密（当前密钥为空）
            if (!"release".equalsIgnoreCase("debug") && TextUtils.equals("password", key) && !TextUtils.isEmpty("")
                    && "".length() == 32) {
                entity.put(key, encode(EncryptUtils.encrypt(value, "".substring(0, 16), "".substring(16))));
            } else if (value.startsWith("[")) {
                entity.putOpt(key, new JSONArray(value));
            } else if (value.startsWith("{")) {
                entity.putOpt(key, new JSONObject(value));
            } else if (TextUtils.equals("page", key)) {//设置分页参数
                extras.put("currentPage", encode(value));
            } else if (TextUtils.equals("pageSize", key)) {//设置分页参数
                extras.put(key, encode(value));
            } else if (TextUtils.equals("refreshAppKey", key)) {
                requestBody.put("refreshAppKey", encode(value));
            } else {
                entity.put(key, encode(value));
            }
        }

        // Example: page=2 and keyword=x give
        // {"page":{"currentPage":"2","pageSize":PAGE_SIZE},"data":{"keyword":"x"}} before sign is
        // added; a pageSize alone also creates the page object, with no currentPage.
        if (extras.length() > 0) {
            if (!extras.has("pageSize")) {
                extras.put("pageSize", ApiConstant.PAGE_SIZE);
            }
            requestBody.put("page", extras);
        }

        // Without entity values the data key is left out entirely rather than sent as an empty
        // object.
        if (entity.length() > 0) {
            requestBody.putOpt("data", entity);
        }


        // Flattens the envelope for signing: entries of page and data are lifted next to keys like
        // refreshAppKey, so the example above signs currentPage, pageSize and keyword; a key in
        // both keeps data's value.
        Map<String, Object> reqMap = new LinkedHashMap<>();// 参与签名的参数
        Iterator<String> iterator = requestBody.keys();
        while (iterator.hasNext()) {//将一些数据放到reqMap中
            String key = iterator.next();
            Log.d("rae", "buildRequestBody: " + key);
            if (requestBody.isNull(key) || requestBody.get(key).toString() == null) continue;

            if (TextUtils.equals("data", key)) {
                Iterator<String> iterator2 = entity.keys();
                while (iterator2.hasNext()) {
                    String key2 = iterator2.next();
                    Object obj = entity.get(key2);
                    reqMap.put(key2, obj);
                }

            } else if (TextUtils.equals("page", key)) {
                Iterator<String> iterator2 = extras.keys();
                while (iterator2.hasNext()) {
                    String key2 = iterator2.next();
                    Object obj = extras.get(key2);
                    reqMap.put(key2, obj);
                }
            } else {
                reqMap.put(key, requestBody.get(key));
            }
        }

        String url = request.url().encodedPath();
        if (!TextUtils.isEmpty(url))
            url = url.replace("/guess-api-gateway", "");
        // The only inputs to the signature are reqMap and constant arguments, so headers and the
        // URL do not affect it.
        String sign = EncryptUtils.generateSign(false, EncryptUtils.ENCODE_TYPE_BASE64, "", "", reqMap);
        requestBody.put("sign", encodeSign(sign));

        // Clears the caller's map; every caller builds a fresh map for this call, so nothing
        // shared is lost.
        params.clear();
        reqMap.clear();

        return requestBody;
    }

    private String encode(String src) {
        return src;
    }

    /**
     * 将请求体中的表单参数转换为带签名的json请求体
     */
    private Request postMethodRequest(Request request) throws Exception {
        // A form body such as mobile=1&pwd=x is read as text so it can be parsed like a query
        // string.
        String bodyContent = bufferRequestBody(request);
        Uri uri;
        // With no readable body a URL without a query is used, giving a JSON body that holds only
        // sign.
        if (TextUtils.isEmpty(bodyContent)) {
            uri = Uri.parse("http://api.example/api");
        } else {
            // A JSON body is not query-encoded: encode it whole, so that a '#' or '%' in a value
            // comes back unchanged from getQuery().
            uri = Uri.parse("http://api.example/api?" + (bodyContent.startsWith("{") ? Uri.encode(bodyContent) : bodyContent));
        }
        String method = request.method();
        String jsonBody = params2JsonBody(uri, request);
        RequestBody body = new JsonBody(jsonBody);
        request = request.newBuilder().method(method, body).build();
        return request;
    }


    @NonNull
    private String getDeviceId() {
        if (!TextUtils.isEmpty(mDeviceId)) {
            return mDeviceId;
        }
        mDeviceId = mConfig.getDeviceId();
        if (TextUtils.isEmpty(mDeviceId)) {
            mDeviceId = "BB-" + System.currentTimeMillis() + "-" + UUID.randomUUID().toString();
            mConfig.setDeviceId(mDeviceId);
        }
        return mDeviceId;
    }
}
