/*
 * Supplies FreeAnswerFragment's presenter field through Dagger: the injector keeps a Provider, and
 * each injectMembers call asks it for a FreeAnswerPresenter and writes the result straight into
 * the fragment's field.
 */
package com.dalvevio.aligames.app.happyanswer.fragment;

import com.dalvevio.aligames.app.happyanswer.presenter.FreeAnswerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreeAnswerFragment_MembersInjector
    implements MembersInjector<FreeAnswerFragment> {
  private final Provider<FreeAnswerPresenter> mvpPressenterProvider;

  public FreeAnswerFragment_MembersInjector(Provider<FreeAnswerPresenter> mvpPressenterProvider) {
    this.mvpPressenterProvider = mvpPressenterProvider;
  }

  public static MembersInjector<FreeAnswerFragment> create(
      Provider<FreeAnswerPresenter> mvpPressenterProvider) {
    return new FreeAnswerFragment_MembersInjector(mvpPressenterProvider);
  }

  @Override
  public void injectMembers(FreeAnswerFragment instance) {
    // A null fragment fails fast here, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mvpPressenter = mvpPressenterProvider.get();
  }
}
