/*
 * Factory that builds a FreeAnswerModel on each get(). It takes the ApiService provider's current
 * instance, passes it to FreeAnswerModule.provideModel, and refuses a null result.
 */
package com.dalvevio.aligames.app.happyanswer.module;

import com.dalvevio.aligames.app.happyanswer.model.FreeAnswerModel;
import com.dalvevio.aligames.config.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FreeAnswerModule_ProvideModelFactory implements Factory<FreeAnswerModel> {
  private final FreeAnswerModule module;

  private final Provider<ApiService> apiServiceProvider;

  public FreeAnswerModule_ProvideModelFactory(
      FreeAnswerModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FreeAnswerModel get() {
    // If provideModel returns null, checkNotNull throws a NullPointerException with this message
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(
        module.provideModel(apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor, but returns the result typed as Factory<FreeAnswerModel>.
   */
  public static Factory<FreeAnswerModel> create(
      FreeAnswerModule module, Provider<ApiService> apiServiceProvider) {
    return new FreeAnswerModule_ProvideModelFactory(module, apiServiceProvider);
  }
}
