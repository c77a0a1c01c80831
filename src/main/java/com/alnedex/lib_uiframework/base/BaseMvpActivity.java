/*
 * Adds an injected presenter to BaseActivity. setupActivityComponent runs before super.onCreate so
 * the presenter is injected before the initData and initView hooks use it, and onDestroy detaches
 * it.
 */
package com.alnedex.lib_uiframework.base;

import android.os.Bundle;

import javax.inject.Inject;

public abstract class BaseMvpActivity<P extends RxPresenter> extends BaseActivity {

    @Inject
    public P mvpPersenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        setupActivityComponent();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mvpPersenter != null) {
            mvpPersenter.detachView();
        }
    }

    public abstract void setupActivityComponent();

}
