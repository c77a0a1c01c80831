/*
 * Factory that returns the view held by BaseModule; since the module returns its constructor
 * argument, every get yields that same instance.
 */
package com.dalvevio.aligames.app.home.module;

import com.dalvevio.aligames.app.home.contract.BaseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public  final class BaseModule_ProvideBaseViewFactory
    implements Factory<BaseContract.View> {
  private final BaseModule module;

  public BaseModule_ProvideBaseViewFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  public BaseContract.View get() {
    // A module built with a null view makes each get call throw here.
    return Preconditions.checkNotNull(
        module.provideBaseView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseContract.View> create(BaseModule module) {
    return new BaseModule_ProvideBaseViewFactory(module);
  }
}
