/*
 * Observer that, when showProgress is set and a context exists, shows a cancelable loading dialog
 * from onStart. It passes each item to the listener and dismisses the dialog on completion or
 * error. Errors are reduced to a code and a message: an HTTP failure reports its status code, and
 * anything else reports -1. The subscriber is also the dialog's cancel listener, so cancelling the
 * dialog disposes the subscription.
 */
package com.alnedex.lib_network;

import android.content.Context;

import io.reactivex.observers.DisposableObserver;

import retrofit2.HttpException;

/**
 * 请求的观察者：把结果交给 SubscriberOnNextListener，按需在请求期间显示加载框，
 * 加载框被取消时取消请求
 */
public class ProgressSubscriber<T> extends DisposableObserver<T> implements ProgressCancelListener {

    private final SubscriberOnNextListener<T> mSubscriberOnNextListener;
    private final Context context;
    private final boolean showProgress;
    private ProgressDialogHandler mProgressDialogHandler;

    /**
     * @param showProgress 请求期间是否显示加载框
     */
    public ProgressSubscriber(SubscriberOnNextListener<T> mSubscriberOnNextListener, Context context, boolean showProgress) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
        this.showProgress = showProgress;
    }

    private void showProgressDialog() {
        if (showProgress && context != null) {
            // Arguments: the back key can cancel the dialog, touching outside it cannot, and the
            // loading text is shown.
            mProgressDialogHandler = new ProgressDialogHandler(context, this, true, false, true, R.string.loading);
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            // Nulling the handler turns later dismiss calls, such as cancel followed by
            // completion, into no-ops that send no second message.
            mProgressDialogHandler = null;
        }
    }

    /**
     * 订阅开始时显示加载框
     */
    @Override
    protected void onStart() {
        showProgressDialog();
    }

    /**
     * onNext leaves the dialog up; it is dismissed only by onComplete, onError or a cancel.
     */
    @Override
    public void onNext(T t) {
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onNext(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        e.printStackTrace();
        if (mSubscriberOnNextListener == null) {
            return;
        }
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            mSubscriberOnNextListener.onError(httpException.code(), "网络错误(" + httpException.code() + ")");
        } else {
            mSubscriberOnNextListener.onError(-1, "网络异常，请检查网络");
        }
    }

    @Override
    public void onComplete() {
        dismissProgressDialog();
    }

    /**
     * 加载框被取消时取消请求
     */
    @Override
    public void onCancelProgress() {
        dismissProgressDialog();
        if (!isDisposed()) {
            dispose();
        }
    }
}
