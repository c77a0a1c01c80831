/*
 * Process-wide event bus. post pushes any object into one PublishSubject, and toObservable returns
 * that stream filtered to a given class. Subscribers therefore see only events of that type, and
 * only those posted after they subscribe. The single instance is created lazily through the holder
 * class.
 */
package com.alnedex.rxbus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {
    private final Subject<Object> mBus = PublishSubject.create();

    /**
     * 单例
     */
    private RxBus() {
    }

    public static RxBus getDefault() {
        return RxBusHolder.sInstance;
    }

    private static class RxBusHolder {
        private static final RxBus sInstance = new RxBus();
    }

    public void post(Object o) {
        mBus.onNext(o);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return mBus.ofType(eventType);
    }

    //取消观察者订阅
    public void unsubscribe(Disposable disposable) {
        // Skips dispose when already disposed; a null disposable throws here.
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
