package com.alnedex.lib_uiframework.base;

/**
 * MVP 的 Presenter 基础接口
 */
public interface BasePresenter<V> {

    void attachView(V view);

    void detachView();
}
