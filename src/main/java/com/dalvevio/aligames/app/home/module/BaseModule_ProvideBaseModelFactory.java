/*
 * Factory that gets a BaseContract.Model from BaseModule.provideBaseModel, passing the ApiService
 * taken from its provider. Each get call fetches the ApiService again and calls the module again,
 * so nothing is cached here.
 */
package com.dalvevio.aligames.app.home.module;

import com.dalvevio.aligames.app.home.contract.BaseContract;
import com.dalvevio.aligames.config.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public  final class BaseModule_ProvideBaseModelFactory
    implements Factory<BaseContract.Model> {
  private final BaseModule module;

  private final Provider<ApiService> apiServiceProvider;

  public BaseModule_ProvideBaseModelFactory(BaseModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public BaseContract.Model get() {
    // A null from the module becomes a NullPointerException with this message instead of being
    // passed on.
    return Preconditions.checkNotNull(
        module.provideBaseModel(apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used to build the factory from the module and the ApiService provider.
   */
  public static Factory<BaseContract.Model> create(BaseModule module,
      Provider<ApiService> apiServiceProvider) {
    return new BaseModule_ProvideBaseModelFactory(module, apiServiceProvider);
  }
}
