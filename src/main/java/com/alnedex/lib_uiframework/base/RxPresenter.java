/*
 * Holds the attached view and a lazily created CompositeDisposable that tracks each Rx
 * subscription started here. attachView sets the view; detachView nulls it and clears the
 * disposables, so subscriptions started while attached stop delivering after detach.
 * addIoSubscription runs work on the io scheduler with results on the main thread, optionally
 * mapping each item first; addSubscription subscribes without changing threads.
 */
package com.alnedex.lib_uiframework.base;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;

/**
@description: 处理Rx逻辑
**/
public class RxPresenter<V extends BaseView> implements BasePresenter<V> {
    protected V mvpView;
    protected CompositeDisposable mCompositeSubscription;

    @Override
    public void attachView(V view) {
        this.mvpView = view;
    }

    @Override
    public void detachView() {
        this.mvpView = null;
        onUnsubscribe();
    }

    public void onUnsubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.clear();
        }
    }

    public void addIoSubscription(Observable observable, DisposableObserver subscriber) {
        // A null function means the items are passed on without mapping.
        addIoSubscription(observable, subscriber, null);
    }


    public void addIoSubscription(Observable<?> observable
            , DisposableObserver subscriber, Function function) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeDisposable();
        }

        if (function != null) {
            observable = observable.map(function);
        }

        // subscribeWith hands back the same observer, which is itself a Disposable, so clearing
        // the composite disposes it.
        mCompositeSubscription.add((Disposable) observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber));
    }

    public void addSubscription(Observable observable, Subscriber subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeDisposable();
        }
        // The Observable is bridged to a Flowable with BUFFER backpressure so that it can feed a
        // reactive-streams Subscriber; no scheduler is applied, so callbacks run on the source's
        // thread.
        mCompositeSubscription.add(((Observable<?>) observable).toFlowable(BackpressureStrategy.BUFFER)
                .subscribe(subscriber::onNext, subscriber::onError, subscriber::onComplete, subscriber::onSubscribe));
    }



}
