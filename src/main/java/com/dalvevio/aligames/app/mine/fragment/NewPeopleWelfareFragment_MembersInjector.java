/*
 * Supplies a NewPeopleWelfareFragment with its presenter through Dagger's MembersInjector. The
 * provider held since construction is asked once per injectMembers call, and the result is stored
 * in the fragment's mvpPressenter field.
 */
package com.dalvevio.aligames.app.mine.fragment;

import com.dalvevio.aligames.app.mine.presenter.NewPeopleWelfarePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPeopleWelfareFragment_MembersInjector
    implements MembersInjector<NewPeopleWelfareFragment> {
  private final Provider<NewPeopleWelfarePresenter> mvpPressenterProvider;

  public NewPeopleWelfareFragment_MembersInjector(
      Provider<NewPeopleWelfarePresenter> mvpPressenterProvider) {
    this.mvpPressenterProvider = mvpPressenterProvider;
  }

  public static MembersInjector<NewPeopleWelfareFragment> create(
      Provider<NewPeopleWelfarePresenter> mvpPressenterProvider) {
    return new NewPeopleWelfareFragment_MembersInjector(mvpPressenterProvider);
  }

  @Override
  public void injectMembers(NewPeopleWelfareFragment instance) {
    // A null fragment throws before the provider is touched, so no presenter is obtained for a
    // call that cannot complete.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mvpPressenter = mvpPressenterProvider.get();
  }
}
