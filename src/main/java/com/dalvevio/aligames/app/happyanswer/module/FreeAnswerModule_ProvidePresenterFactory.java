/*
 * Factory that builds a FreeAnswerPresenter on each get(). It pulls a model from
 * tabHomeModelProvider and a view from viewProvider, then calls FreeAnswerModule.providePresenter
 * with them. A null presenter is rejected with a NullPointerException.
 */
package com.dalvevio.aligames.app.happyanswer.module;

import com.dalvevio.aligames.app.happyanswer.contract.FreeAnswerContract;
import com.dalvevio.aligames.app.happyanswer.model.FreeAnswerModel;
import com.dalvevio.aligames.app.happyanswer.presenter.FreeAnswerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FreeAnswerModule_ProvidePresenterFactory
    implements Factory<FreeAnswerPresenter> {
  private final FreeAnswerModule module;

  /**
   * Supplies the FreeAnswerModel that providePresenter receives as its first argument.
   */
  private final Provider<FreeAnswerModel> tabHomeModelProvider;

  private final Provider<FreeAnswerContract.View> viewProvider;

  public FreeAnswerModule_ProvidePresenterFactory(
      FreeAnswerModule module,
      Provider<FreeAnswerModel> tabHomeModelProvider,
      Provider<FreeAnswerContract.View> viewProvider) {
    this.module = module;
    this.tabHomeModelProvider = tabHomeModelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public FreeAnswerPresenter get() {
    // Java evaluates arguments left to right, so the model provider is asked before the view
    // provider. The order matches providePresenter's parameters.
    return Preconditions.checkNotNull(
        module.providePresenter(tabHomeModelProvider.get(), viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor, returned as Factory<FreeAnswerPresenter>.
   */
  public static Factory<FreeAnswerPresenter> create(
      FreeAnswerModule module,
      Provider<FreeAnswerModel> tabHomeModelProvider,
      Provider<FreeAnswerContract.View> viewProvider) {
    return new FreeAnswerModule_ProvidePresenterFactory(module, tabHomeModelProvider, viewProvider);
  }
}
