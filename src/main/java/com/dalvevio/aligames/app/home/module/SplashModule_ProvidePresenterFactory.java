package com.dalvevio.aligames.app.home.module;

import com.dalvevio.aligames.app.home.contract.SplashContract;
import com.dalvevio.aligames.app.home.model.SplashModel;
import com.dalvevio.aligames.app.home.presenter.SplashPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that yields the concrete SplashPresenter through SplashModule.providePresenter. It holds
 * the module plus a provider for the SplashModel, kept in tabHomeModelProvider, and one for the
 * splash view, and on each get passes one of each to the module.
 */
public  final class SplashModule_ProvidePresenterFactory
    implements Factory<SplashPresenter> {
  private final SplashModule module;

  /**
   * Despite its name, this provider supplies the SplashModel.
   */
  private final Provider<SplashModel> tabHomeModelProvider;

  private final Provider<SplashContract.View> viewProvider;

  public SplashModule_ProvidePresenterFactory(SplashModule module,
      Provider<SplashModel> tabHomeModelProvider,
      Provider<SplashContract.View> viewProvider) {
    this.module = module;
    this.tabHomeModelProvider = tabHomeModelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SplashPresenter get() {
    // The model is fetched before the view, matching the parameter order of providePresenter; a
    // null result throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.providePresenter(tabHomeModelProvider.get(), viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory from the module and both providers.
   */
  public static Factory<SplashPresenter> create(SplashModule module,
      Provider<SplashModel> tabHomeModelProvider,
      Provider<SplashContract.View> viewProvider) {
    return new SplashModule_ProvidePresenterFactory(module, tabHomeModelProvider, viewProvider);
  }
}
