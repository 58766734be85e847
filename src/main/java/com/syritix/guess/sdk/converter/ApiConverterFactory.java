/*
 * Acts as Retrofit's converter factory, turning each response body into the declared return type
 * through ResponseConverter. It builds that converter from the Gson instance AppGson supplies and
 * the adapter Gson gives for that type.
 */
package com.syritix.guess.sdk.converter;

import com.bramerel.sdk.ResponseConverter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syritix.guess.sdk.AppGson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands every response body to ResponseConverter, which unwraps the envelope's data.
 */
public class ApiConverterFactory extends Converter.Factory {

    private final Gson mGson;

    private ApiConverterFactory(Gson gson) {
        mGson = gson;
    }

    public static ApiConverterFactory create() {
        return new ApiConverterFactory(AppGson.getGson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up for each requested type, and the type and annotations go along
        // unchanged.
        return new ResponseConverter<>(mGson, mGson.getAdapter(TypeToken.get(type)), type, annotations);
    }
}
