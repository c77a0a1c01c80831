/*
 * Factory that gets a HomeContract.Model from HomeModule.provideHomeModel, passing the ApiService
 * from its provider. Each get call asks the provider and the module again, so nothing is cached
 * here.
 */
package com.dalvevio.aligames.app.home.module;

import com.dalvevio.aligames.app.home.contract.HomeContract;
import com.dalvevio.aligames.config.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public  final class HomeModule_ProvideHomeModelFactory implements Factory<HomeContract.Model> {
  private final HomeModule module;

  private final Provider<ApiService> apiServiceProvider;

  public HomeModule_ProvideHomeModelFactory(HomeModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HomeContract.Model get() {
    // A null from the module becomes a NullPointerException with this message instead of being
    // passed on.
    return Preconditions.checkNotNull(
        module.provideHomeModel(apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeContract.Model> create(HomeModule module,
      Provider<ApiService> apiServiceProvider) {
    return new HomeModule_ProvideHomeModelFactory(module, apiServiceProvider);
  }
}
