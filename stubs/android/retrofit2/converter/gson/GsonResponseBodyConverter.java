// Stand-in for converter-gson's GsonResponseBodyConverter (the served one is final and
// package-private): a public, extendable Gson response converter whose reading step,
// onResponseInterceptor, subclasses such as com.bramerel.sdk.ResponseConverter override.
package retrofit2.converter.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    protected final Gson gson;
    protected final TypeAdapter<T> adapter;
    protected final Type type;
    protected final Annotation[] annotations;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, Type type, Annotation[] annotations) {
        this.gson = gson;
        this.adapter = adapter;
        this.type = type;
        this.annotations = annotations;
    }

    @Override
    public T convert(ResponseBody body) throws IOException {
        try {
            return onResponseInterceptor(body, adapter, type, annotations);
        } finally {
            body.close();
        }
    }

    /** Reads the whole body as JSON with the adapter. */
    public T onResponseInterceptor(ResponseBody body, TypeAdapter<T> adapter, Type type, Annotation[] annotations) throws IOException {
        // Unlike converter-gson, data after the first value is not rejected.
        return adapter.read(gson.newJsonReader(body.charStream()));
    }
}
