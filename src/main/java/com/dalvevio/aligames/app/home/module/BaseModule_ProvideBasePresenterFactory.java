/*
 * Factory that builds a BaseContract.Presenter through BaseModule.provideBasePresenter. It holds
 * the module plus providers for the view and the model, and on each get it pulls one of each and
 * hands them to the module, so every call may yield a new presenter.
 */
package com.dalvevio.aligames.app.home.module;

import com.dalvevio.aligames.app.home.contract.BaseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public  final class BaseModule_ProvideBasePresenterFactory
    implements Factory<BaseContract.Presenter> {
  private final BaseModule module;

  private final Provider<BaseContract.View> viewProvider;

  private final Provider<BaseContract.Model> modelProvider;

  public BaseModule_ProvideBasePresenterFactory(BaseModule module,
      Provider<BaseContract.View> viewProvider,
      Provider<BaseContract.Model> modelProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public BaseContract.Presenter get() {
    // The view is fetched before the model, matching the parameter order of provideBasePresenter;
    // a null result throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideBasePresenter(viewProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory from the module and both providers.
   */
  public static Factory<BaseContract.Presenter> create(BaseModule module,
      Provider<BaseContract.View> viewProvider,
      Provider<BaseContract.Model> modelProvider) {
    return new BaseModule_ProvideBasePresenterFactory(module, viewProvider, modelProvider);
  }
}
