/*
 * Factory that supplies a NewPeopleWelfareModel. Its get obtains an ApiService from the stored
 * provider, hands it to the module's provideModel and returns the model, and create is a static
 * form of the constructor.
 */
package com.dalvevio.aligames.app.mine.module;

import com.dalvevio.aligames.app.mine.model.NewPeopleWelfareModel;
import com.dalvevio.aligames.config.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewPeopleWelfareModule_ProvideModelFactory
        implements Factory<NewPeopleWelfareModel> {
    private final NewPeopleWelfareModule module;

    private final Provider<ApiService> apiServiceProvider;

    public NewPeopleWelfareModule_ProvideModelFactory(NewPeopleWelfareModule module, Provider<ApiService> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public NewPeopleWelfareModel get() {
        // No instance is kept between calls, so every get builds a new model through provideModel.
        // The ApiService provider is consulted each time as well. A null model makes checkNotNull
        // throw with the text below.
        return Preconditions.checkNotNull(module.provideModel(apiServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NewPeopleWelfareModel> create(NewPeopleWelfareModule module, Provider<ApiService> apiServiceProvider) {
        return new NewPeopleWelfareModule_ProvideModelFactory(module, apiServiceProvider);
    }
}
