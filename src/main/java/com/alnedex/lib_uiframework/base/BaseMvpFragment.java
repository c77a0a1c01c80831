/*
 * Adds an injected presenter to BaseFragment. Once the view is created it injects through
 * setupFragmentComponent, then calls initView and initDate in that order. When the view is
 * destroyed the presenter is detached, which drops its view and clears its subscriptions.
 */
package com.alnedex.lib_uiframework.base;

import android.os.Bundle;
import android.view.View;

import javax.inject.Inject;

/**
 * mvp Fragment基类
 */
public abstract class BaseMvpFragment<P extends RxPresenter> extends BaseFragment {

    @Inject
    public P mvpPressenter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupFragmentComponent();
        initView();
        initDate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(mvpPressenter != null){
            mvpPressenter.detachView();
        }
    }

    protected abstract void initView();
    protected abstract void initDate();
    public abstract void setupFragmentComponent() ;
}
