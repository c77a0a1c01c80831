/*
 * Turns RxJava's ResourceObserver events into two callbacks. onNext goes to onSuccess, and onError
 * goes to onApiFail with the code and description of an AlnedexApiException, or with -99 for any
 * other throwable.
 */
package com.alnedex.network.http;

import io.reactivex.observers.ResourceObserver;

public abstract class AlnedexApiCallBack<T> extends ResourceObserver<T> {

    @Override
    public void onNext(T t) {
        onSuccess(t);
        // onComplete is an empty hook here, but calling it after each success or failure lets a
        // subclass that overrides it run a final step.
        onComplete();
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof AlnedexApiException) {
            AlnedexApiException throwable = (AlnedexApiException) e;
            onApiFail(throwable.getCode(),throwable.getDesc());
        }else {
            e.printStackTrace();
            onApiFail(-99,"网络错误");
        }
        onComplete();
    }

    @Override
    public void onComplete() {

    }

    public abstract void onSuccess(T data);
    public abstract void onApiFail(int code, String message);
}
