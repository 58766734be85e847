/*
 * Reads query parameters out of a URL and appends a parameter string to one.
 */
package com.mivano.module_baibeibase.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;

public class UrlUtils {

    public static Map<String,String> getParams(String url){
        HttpUrl httpUrl = null;
        if (url != null && url.contains("?")) {
            // Prefixing a placeholder host lets HttpUrl parse relative paths; "/a?x=1&y=2" yields
            // {x=1, y=2}, and a repeated name keeps only its first value.
            httpUrl = HttpUrl.parse("http://host.example"+(url.startsWith("/") ? "" : "/") + url);
            if (httpUrl == null) {
                return null;
            }
            Map<String,String> param = new HashMap<>();
            Set<String> names = httpUrl.queryParameterNames();
            for (String name : names) {
                param.put(name, httpUrl.queryParameter(name));
            }
            return param;
        }
        return null;
    }

    /**
     * 如果当前连接没有连接参数 "?"，先拼接 "?"
     * 如果当前连接最后一位不是"&"，在参数前面拼接 "&"
     */
    public static String addParams(String url,String params){
        if(TextUtils.isEmpty(url)){
            return null;
        }

        String newUrl;
        // For "/p" and "x=1" the result is "/p?&x=1"; for "/p?y=2" it is "/p?y=2&x=1". An empty
        // url gives null.
        if(url.contains("?")){
            newUrl = url;
        }else{
            newUrl = url+"?";
        }

        if(!newUrl.endsWith("&")){
            newUrl+="&"+params;
        }else{
            newUrl+=params;
        }

        return newUrl;
    }

}
