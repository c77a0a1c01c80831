package com.dalvevio.aligames.app.home.module;

import com.dalvevio.aligames.app.home.model.SplashModel;
import com.dalvevio.aligames.config.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that yields the concrete SplashModel through SplashModule.provideModel, passing the
 * ApiService from its provider. Each get call asks the provider and the module again, so nothing
 * is cached here.
 */
public  final class SplashModule_ProvideModelFactory implements Factory<SplashModel> {
  private final SplashModule module;

  private final Provider<ApiService> apiServiceProvider;

  public SplashModule_ProvideModelFactory(SplashModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SplashModel get() {
    // A null from the module becomes a NullPointerException with this message instead of being
    // passed on.
    return Preconditions.checkNotNull(
        module.provideModel(apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashModel> create(SplashModule module,
      Provider<ApiService> apiServiceProvider) {
    return new SplashModule_ProvideModelFactory(module, apiServiceProvider);
  }
}
