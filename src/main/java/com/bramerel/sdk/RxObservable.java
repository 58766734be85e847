package com.bramerel.sdk;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs requests on an io thread, delivers them on the main thread, and keeps each subscription
 * under a tag so that all requests of one tag can be cancelled together.
 */
public final class RxObservable {

    private static final Map<String, CompositeDisposable> sDisposables = new HashMap<>();

    private RxObservable() {
    }

    public static <T> Observable<T> create(Observable<T> observable, final String tag) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        add(tag, disposable);
                    }
                });
    }

    private static synchronized void add(String tag, Disposable disposable) {
        CompositeDisposable composite = sDisposables.get(tag);
        if (composite == null) {
            composite = new CompositeDisposable();
            sDisposables.put(tag, composite);
        }
        composite.add(disposable);
    }

    public static synchronized void dispose(String tag) {
        CompositeDisposable composite = sDisposables.remove(tag);
        if (composite != null) {
            composite.dispose();
        }
    }
}
