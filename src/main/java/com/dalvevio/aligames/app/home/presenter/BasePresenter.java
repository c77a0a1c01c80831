/*
 * Presenter that attaches a BaseContract view through RxPresenter and keeps the given BaseContract
 * model; it declares no request methods of its own.
 */
package com.dalvevio.aligames.app.home.presenter;

import com.alnedex.lib_uiframework.base.RxPresenter;
import com.dalvevio.aligames.app.home.contract.BaseContract;

public class  BasePresenter extends RxPresenter<BaseContract.View> implements BaseContract.Presenter{

    private BaseContract.Model model;

    public BasePresenter(BaseContract.View view, BaseContract.Model model) {
        attachView(view);
        this.model = model;

    }

}
