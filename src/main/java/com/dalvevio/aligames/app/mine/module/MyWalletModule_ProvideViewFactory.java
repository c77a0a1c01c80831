/*
 * Dagger factory that supplies a MyWalletContract.View by calling provideView() on the given
 * MyWalletModule at every get(), with no caching of its own.
 */
package com.dalvevio.aligames.app.mine.module;

import com.dalvevio.aligames.app.mine.contract.MyWalletContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyWalletModule_ProvideViewFactory implements Factory<MyWalletContract.View> {
  private final MyWalletModule module;

  public MyWalletModule_ProvideViewFactory(MyWalletModule module) {
    this.module = module;
  }

  @Override
  public MyWalletContract.View get() {
    // A null from provideView() makes checkNotNull throw a NullPointerException carrying this
    // message, instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyWalletContract.View> create(MyWalletModule module) {
    return new MyWalletModule_ProvideViewFactory(module);
  }
}
