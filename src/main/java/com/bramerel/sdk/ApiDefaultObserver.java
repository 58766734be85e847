package com.bramerel.sdk;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Turns what a request ends with into plain callbacks: accept() for the data, onLoginExpired()
 * for an expired login, onEmpty() when the server sent no data, onError(String) for the rest.
 */
public abstract class ApiDefaultObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        accept(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            String code = ((ApiException) e).getCode();
            if (ApiCode.TOKEN_EXPIRED.equals(code) || ApiCode.ACCESS_TOKEN_EXPIRED.equals(code)) {
                onLoginExpired();
            } else {
                onError(e.getMessage());
            }
        } else if (e instanceof IOException) {
            onError("网络连接失败，请检查网络");
        } else if (e instanceof NullPointerException) {
            // RxJava refuses a null item, which is what a response without data converts to.
            onEmpty(null);
        } else {
            onError(e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }

    protected void onEmpty(T data) {
        onError("暂无数据");
    }

    protected void onLoginExpired() {
        onError("登录过期，请重新登录");
    }

    protected abstract void onError(String msg);

    protected abstract void accept(T t);
}
