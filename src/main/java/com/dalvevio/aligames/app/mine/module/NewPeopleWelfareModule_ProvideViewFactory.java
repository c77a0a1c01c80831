/*
 * Dagger factory for NewPeopleWelfareContract.View: each get() calls provideView() on the module
 * passed at construction, so any reuse of one view depends on that module method.
 */
package com.dalvevio.aligames.app.mine.module;

import com.dalvevio.aligames.app.mine.contract.NewPeopleWelfareContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewPeopleWelfareModule_ProvideViewFactory implements Factory<NewPeopleWelfareContract.View> {
  private final NewPeopleWelfareModule module;

  public NewPeopleWelfareModule_ProvideViewFactory(NewPeopleWelfareModule module) {
    this.module = module;
  }

  @Override
  public NewPeopleWelfareContract.View get() {
    // If provideView() returns null, checkNotNull throws a NullPointerException with this message
    // rather than handing null to the injection site.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewPeopleWelfareContract.View> create(NewPeopleWelfareModule module) {
    return new NewPeopleWelfareModule_ProvideViewFactory(module);
  }
}
