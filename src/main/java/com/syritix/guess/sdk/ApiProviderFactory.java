/*
 * Turns a Retrofit factory into API service proxies; each create call first builds a new Retrofit
 * instance.
 */
package com.syritix.guess.sdk;

public class ApiProviderFactory {

    AbsRetofitFactory retofitFactory;

    public ApiProviderFactory(AbsRetofitFactory retofitFactory) {
        this.retofitFactory = retofitFactory;
    }

    public final <T> T create(Class<T> service) {
        return retofitFactory.create().create(service);
    }
}
