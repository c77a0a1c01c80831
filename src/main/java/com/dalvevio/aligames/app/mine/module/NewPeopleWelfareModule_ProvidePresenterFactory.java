/*
 * Factory that supplies a NewPeopleWelfarePresenter. Its get pulls a model from one provider and a
 * view from the other, then passes both to the module's providePresenter. The static create method
 * forwards its three arguments to the constructor.
 */
package com.dalvevio.aligames.app.mine.module;

import com.dalvevio.aligames.app.mine.contract.NewPeopleWelfareContract;
import com.dalvevio.aligames.app.mine.model.NewPeopleWelfareModel;
import com.dalvevio.aligames.app.mine.presenter.NewPeopleWelfarePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewPeopleWelfareModule_ProvidePresenterFactory
        implements Factory<NewPeopleWelfarePresenter> {
    private final NewPeopleWelfareModule module;

    /**
     * Supplies the NewPeopleWelfareModel that the presenter will use. It is asked for a value on
     * each get, not once.
     */
    private final Provider<NewPeopleWelfareModel> loginModelProvider;

    /**
     * Supplies the view the presenter attaches to. Within the module shown, that is the instance
     * returned by provideView.
     */
    private final Provider<NewPeopleWelfareContract.View> viewProvider;

    public NewPeopleWelfareModule_ProvidePresenterFactory(
            NewPeopleWelfareModule module,
            Provider<NewPeopleWelfareModel> loginModelProvider,
            Provider<NewPeopleWelfareContract.View> viewProvider) {
        this.module = module;
        this.loginModelProvider = loginModelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public NewPeopleWelfarePresenter get() {
        // The model provider is called before the view provider because Java evaluates arguments
        // left to right. Each call yields a separate presenter, since providePresenter creates one
        // per call. A null result makes checkNotNull throw.
        return Preconditions.checkNotNull(module.providePresenter(loginModelProvider.get(), viewProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NewPeopleWelfarePresenter> create(
            NewPeopleWelfareModule module,
            Provider<NewPeopleWelfareModel> loginModelProvider,
            Provider<NewPeopleWelfareContract.View> viewProvider) {
        return new NewPeopleWelfareModule_ProvidePresenterFactory(module, loginModelProvider, viewProvider);
    }
}
