package com.bramerel.sdk;

import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A JSON request body whose length is known, so interceptors can read it back.
 */
public class JsonBody extends RequestBody {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final byte[] mContent;

    public JsonBody(String json) {
        mContent = json.getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public MediaType contentType() {
        return JSON;
    }

    @Override
    public long contentLength() {
        return mContent.length;
    }

    @Override
    public void writeTo(BufferedSink sink) throws java.io.IOException {
        sink.write(mContent);
    }
}
