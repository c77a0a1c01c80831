/*
 * Dagger module that wires the wallet screen. It keeps the view passed to its constructor and
 * supplies it on request, builds a MyWalletModel from the injected ApiService, and builds a
 * MyWalletPresenter from that model and view.
 */
package com.dalvevio.aligames.app.mine.module;

import com.dalvevio.aligames.app.mine.contract.MyWalletContract;
import com.dalvevio.aligames.app.mine.model.MyWalletModel;
import com.dalvevio.aligames.app.mine.presenter.MyWalletPresenter;
import com.dalvevio.aligames.config.ApiService;

import dagger.Provides;

@dagger.Module
public class MyWalletModule {

    /**
     * Set once in the constructor; provideView hands back this same instance on every call.
     */
    private MyWalletContract.View view;

    public MyWalletModule(MyWalletContract.View view) {
        this.view = view;
    }

    @Provides
    public MyWalletContract.View provideView() {
        return this.view;
    }

    @Provides
    public MyWalletModel provideModel(ApiService apiService) {
        return new MyWalletModel(apiService);
    }

    @Provides
    public MyWalletPresenter providePresenter(MyWalletModel myWalletModel, MyWalletContract.View view) {
        return new MyWalletPresenter(myWalletModel, view);
    }

}
