/*
 * Turns a Retrofit response body into the declared return type, guided by the JsonParser and
 * GsonPath annotations on the API method. By default the reply must be a JSON object whose "data"
 * field holds the payload; GsonPath can reshape that payload or skip the envelope, and a
 * JsonParser class takes over parsing either of the whole body or, with data() true, of the
 * extracted payload. Gson and org.json parse errors become ApiException with JSON_ERROR.
 */
package com.bramerel.sdk;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.StringReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.converter.gson.GsonResponseBodyConverter;

/**
 * Http返回时先经过此处处理，转换成对应的对象，若需要重写，需要 extends Converter.Factory 中重写 responseBodyConverter() 方法返回此对象的实现类对象。
 *
 * @param <T>
 */
public class ResponseConverter<T> extends GsonResponseBodyConverter<T> {

    protected JsonParser mJsonAnnotation;
    protected IJsonParser<T> mJsonParser;

    public ResponseConverter(Gson gson, TypeAdapter<T> adapter, Type type, Annotation[] annotations) {
        super(gson, adapter, type, annotations);

        for (Annotation annotation : annotations) {
            if (annotation instanceof JsonParser) {
                try {
                    mJsonAnnotation = (JsonParser) annotation;
                    // The parser class needs a public no-arg constructor; without one the converter
                    // fails rather than parse with the default Gson.
                    mJsonParser = mJsonAnnotation.value().newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new IllegalArgumentException("JsonParser needs a public no-arg constructor", e);
                }
            }
        }
    }

    @Override
    public T onResponseInterceptor(ResponseBody body, TypeAdapter<T> adapter, Type type, Annotation[] annotations) throws IOException {
        // With data() false the custom parser gets the raw body before any envelope handling, and
        // its exceptions are not wrapped in ApiException because this runs outside the try.
        if (mJsonParser != null && !mJsonAnnotation.data()) {
            return mJsonParser.parse(gson, adapter, type, body.string());
        }

        // Empty-typed calls return the shared Empty instance without reading the body.
        if (type == Empty.class) {
            return (T) Empty.value();
        }

        GsonPath paths = null;
        for (Annotation annotation : annotations) {
            if (annotation instanceof GsonPath) {
                paths = (GsonPath) annotation;
                break;
            }
        }

        String responseBody = body.string();

        try {
            // ignore skips the data envelope and parses the whole body.
            if (paths != null && paths.ignore()) {
                return parseJson(adapter, responseBody);
            }

            JSONObject result = new JSONObject(responseBody);
            // A missing or JSON null "data" field yields null rather than an error.
            if (result.isNull("data")) {
                return null;
            } else {
                Object jsonObject = result.get("data");
                String json = decorateGsonPath(jsonObject, jsonObject.toString().trim(), paths);

                // Bare values pass straight through for String return types: {"data":"abc"}
                // returns "abc" without Gson.
                if (!json.startsWith("{") && !json.startsWith("[") && type == String.class) {
                    return (T) json;
                }

                return parseJson(adapter, json);
            }
        } catch (JsonParseException e) {
            throw new ApiException(ApiCode.JSON_ERROR, "数据解析错误", e);
        } catch (JSONException e) {
            throw new ApiException(ApiCode.JSON_ERROR, "数据解析错误", e);
        }
    }

    protected T parseJson(TypeAdapter<T> adapter, String responseBody) throws IOException {
        // With data() true the custom parser receives the extracted payload, or the whole body
        // under ignore, instead of Gson.
        if (mJsonParser != null && mJsonAnnotation.data()) {
            return mJsonParser.parse(gson, adapter, type, responseBody);
        }

        return adapter.read(gson.newJsonReader(new StringReader(responseBody)));
    }

    protected String decorateGsonPath(Object jsonObject, String json, GsonPath paths) {
        if (paths == null) {
            return json;
        }

        // Wraps a lone object so {"id":1} reads as [{"id":1}] for a List return type; the cast
        // requires a parameterized type such as List<Item> whenever object2List is set and data is
        // an object.
        if (paths.object2List() && jsonObject instanceof JSONObject && ((ParameterizedType) type).getRawType() == List.class) {
            json = "[" + json + "]";
        }

        // A named field takes precedence over the list wrap because it is read from the unwrapped
        // object: {"items":[1,2]} with dataFiled "items" gives "[1,2]"; a missing field prints the
        // exception and falls back to json.
        if (!TextUtils.isEmpty(paths.dataFiled()) && jsonObject instanceof JSONObject) {
            try {
                return ((JSONObject) jsonObject).get(paths.dataFiled()).toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return json;
    }
}
