package com.bramerel.sdk;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * 自定义的Json解析器。
 *
 * @param <T>
 */
public interface IJsonParser<T> {

    /**
     * 解析Json数据流
     *    Retrofit2 的Rx返回时，会自动处理data字段，因此Rx解析时请注意只解析HTTP的data数据，并且data数据为空也会调用这里，需要注意处理。
     *    Retrofit2 非Rx返回时, data字段不做处理。不为空才会调用这里。
     *
     * @param gson    Gson 实例
     * @param adapter Gson TypeAdapter 实例
     * @param type    对象的Type类型
     * @param body    字符串形式的Json数据
     * @return 返回type对应的对象
     * @throws IOException
     */
    T parse(Gson gson, TypeAdapter<T> adapter, Type type, String body) throws IOException;
}
