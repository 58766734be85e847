/*
 * Passes ApiDefaultObserver's result and error hooks to a view held only through a weak reference.
 * While the view is reachable, onError and accept forward to the abstract overloads that receive
 * it; otherwise the callback is only logged, so a view that has been collected is never touched.
 * With the no-argument constructor, getView is always null and every callback is just logged.
 */
package com.syritix.guess.sdk;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.bramerel.sdk.ApiDefaultObserver;

import java.lang.ref.WeakReference;

public abstract class ApiObserver<T, V> extends ApiDefaultObserver<T> {

    private WeakReference<V> mWeakReference;

    public ApiObserver() {
    }

    public ApiObserver(V view) {
        mWeakReference = new WeakReference<V>(view);
    }

    @Nullable
    protected V getView() {
        return mWeakReference == null ? null : mWeakReference.get();
    }

    @Override
    protected void onError(String msg) {
        // The view is read once, so it cannot be collected between the check and the call.
        V view = getView();
        if (view != null) {
            onError(view, msg);
        } else {
            Log.e("rae", "发生错误，View=null, Current=" + this);
        }
    }

    @Override
    protected void accept(T t) {
        V view = getView();
        if (view != null) {
            accept(view, t);
        } else {
            Log.e("rae", "回调成功，View=null, Current=" + this);
        }
    }

    protected abstract void onError(@NonNull V view, String msg);

    protected abstract void accept(@NonNull V view, T t);
}
