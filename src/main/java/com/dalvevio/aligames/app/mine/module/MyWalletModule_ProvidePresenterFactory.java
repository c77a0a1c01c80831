/*
 * Factory that supplies a MyWalletPresenter. Its get asks the model provider and then the view
 * provider for a value and passes both to the module's providePresenter. The static create method
 * only forwards its three arguments to the constructor.
 */
package com.dalvevio.aligames.app.mine.module;

import com.dalvevio.aligames.app.mine.contract.MyWalletContract;
import com.dalvevio.aligames.app.mine.model.MyWalletModel;
import com.dalvevio.aligames.app.mine.presenter.MyWalletPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyWalletModule_ProvidePresenterFactory
        implements Factory<MyWalletPresenter> {
    private final MyWalletModule module;

    /**
     * Supplies the MyWalletModel that becomes the presenter's model, and is read again on each
     * get.
     */
    private final Provider<MyWalletModel> loginModelProvider;

    private final Provider<MyWalletContract.View> viewProvider;

    public MyWalletModule_ProvidePresenterFactory(MyWalletModule module, Provider<MyWalletModel> loginModelProvider, Provider<MyWalletContract.View> viewProvider) {
        this.module = module;
        this.loginModelProvider = loginModelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public MyWalletPresenter get() {
        // Arguments are evaluated left to right, so the model is fetched before the view. Each
        // call yields a new presenter, since providePresenter constructs one. A null return makes
        // checkNotNull throw.
        return Preconditions.checkNotNull(module.providePresenter(loginModelProvider.get(), viewProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MyWalletPresenter> create(MyWalletModule module, Provider<MyWalletModel> loginModelProvider, Provider<MyWalletContract.View> viewProvider) {
        return new MyWalletModule_ProvidePresenterFactory(module, loginModelProvider, viewProvider);
    }
}
