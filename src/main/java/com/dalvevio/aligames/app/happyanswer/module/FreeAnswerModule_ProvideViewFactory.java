/*
 * Dagger factory whose get() calls FreeAnswerModule.provideView() on every call and hands back
 * that view, throwing instead of returning null.
 */
package com.dalvevio.aligames.app.happyanswer.module;

import com.dalvevio.aligames.app.happyanswer.contract.FreeAnswerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FreeAnswerModule_ProvideViewFactory implements Factory<FreeAnswerContract.View> {
  private final FreeAnswerModule module;

  public FreeAnswerModule_ProvideViewFactory(FreeAnswerModule module) {
    this.module = module;
  }

  @Override
  public FreeAnswerContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a factory bound to the given module; each get() asks that same module.
   */
  public static Factory<FreeAnswerContract.View> create(FreeAnswerModule module) {
    return new FreeAnswerModule_ProvideViewFactory(module);
  }
}
