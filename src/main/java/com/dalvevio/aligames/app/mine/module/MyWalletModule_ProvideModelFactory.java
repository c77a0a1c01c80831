/*
 * Factory that supplies a MyWalletModel. Its get pulls an ApiService from the stored provider,
 * passes it to the module's provideModel and returns the result, while create is a static
 * shorthand for the constructor.
 */
package com.dalvevio.aligames.app.mine.module;

import com.dalvevio.aligames.app.mine.model.MyWalletModel;
import com.dalvevio.aligames.config.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyWalletModule_ProvideModelFactory
        implements Factory<MyWalletModel> {
    private final MyWalletModule module;

    private final Provider<ApiService> apiServiceProvider;

    public MyWalletModule_ProvideModelFactory(MyWalletModule module, Provider<ApiService> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public MyWalletModel get() {
        // Nothing is cached, so each call returns a new model because provideModel constructs one
        // per call. If the result were null, checkNotNull would throw with the message on the next
        // line.
        return Preconditions.checkNotNull(module.provideModel(apiServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MyWalletModel> create(MyWalletModule module, Provider<ApiService> apiServiceProvider) {
        return new MyWalletModule_ProvideModelFactory(module, apiServiceProvider);
    }
}
