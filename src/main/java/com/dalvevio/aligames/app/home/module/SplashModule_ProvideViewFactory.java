/*
 * Dagger factory returning SplashModule's view from provideView() on each get();
 * Preconditions.checkNotNull rejects a null result.
 */
package com.dalvevio.aligames.app.home.module;

import com.dalvevio.aligames.app.home.contract.SplashContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideViewFactory implements Factory<SplashContract.View> {
  private final SplashModule module;

  public SplashModule_ProvideViewFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public SplashContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The factory keeps the module it is given and asks it on every get().
   */
  public static Factory<SplashContract.View> create(SplashModule module) {
    return new SplashModule_ProvideViewFactory(module);
  }
}
