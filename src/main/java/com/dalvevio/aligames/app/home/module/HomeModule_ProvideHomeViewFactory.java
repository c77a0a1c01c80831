package com.dalvevio.aligames.app.home.module;

import com.dalvevio.aligames.app.home.contract.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that returns the HomeContract.View from HomeModule.provideHomeView on each get call,
 * without caching it.
 */
public  final class HomeModule_ProvideHomeViewFactory implements Factory<HomeContract.View> {
  private final HomeModule module;

  public HomeModule_ProvideHomeViewFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public HomeContract.View get() {
    // A null view from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideHomeView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeContract.View> create(HomeModule module) {
    return new HomeModule_ProvideHomeViewFactory(module);
  }
}
