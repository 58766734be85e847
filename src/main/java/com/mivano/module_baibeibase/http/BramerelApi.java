/*
 * Holds the one IApiProvider for the process. init() creates it on the first call under a class
 * lock and later calls keep it; getInstance() returns it, or throws NullPointerException if init()
 * never ran.
 */
package com.mivano.module_baibeibase.http;

import android.support.annotation.NonNull;

public class BramerelApi {

    private static IApiProvider instance;

    public static void init(){
        if (instance == null) {
            synchronized (BramerelApi.class) {
                if (instance == null) {
                    instance = new BramerelApiProviderFactory(new DefaultRefrofitFactory());
                }
            }
        }
    }

    public static @NonNull
    IApiProvider getInstance(){
        if(instance == null){
            throw new NullPointerException("请在Application里面调动方法：BramerelApi.init()初始化接口实例。");
        }
        return instance;
    }
}
