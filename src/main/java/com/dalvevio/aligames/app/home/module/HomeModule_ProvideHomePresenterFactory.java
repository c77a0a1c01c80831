package com.dalvevio.aligames.app.home.module;

import com.dalvevio.aligames.app.home.contract.HomeContract;
import com.dalvevio.aligames.app.home.presenter.HomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that yields the concrete HomePresenter through HomeModule.provideHomePresenter. It keeps
 * the module plus providers for the home model and view, and on each get pulls one of each and
 * passes them to the module.
 */
public  final class HomeModule_ProvideHomePresenterFactory
    implements Factory<HomePresenter> {
  private final HomeModule module;

  private final Provider<HomeContract.Model> homeModelProvider;

  /**
   * Paired with homeModelProvider; both are read on every get.
   */
  private final Provider<HomeContract.View> viewProvider;

  public HomeModule_ProvideHomePresenterFactory(HomeModule module,
      Provider<HomeContract.Model> homeModelProvider,
      Provider<HomeContract.View> viewProvider) {
    this.module = module;
    this.homeModelProvider = homeModelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public HomePresenter get() {
    // The model is fetched before the view, matching the parameter order of provideHomePresenter;
    // a null result throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideHomePresenter(homeModelProvider.get(), viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory from the module and both providers.
   */
  public static Factory<HomePresenter> create(HomeModule module,
      Provider<HomeContract.Model> homeModelProvider,
      Provider<HomeContract.View> viewProvider) {
    return new HomeModule_ProvideHomePresenterFactory(module, homeModelProvider, viewProvider);
  }
}
