/*
 * Injector for HomeActivity. injectMembers takes a HomePresenter from the provider and writes it
 * into the activity's mvpPersenter field, and it throws NullPointerException for a null activity.
 */
package com.dalvevio.aligames.app.home.activity;

import com.dalvevio.aligames.app.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomePresenter> mvpPersenterProvider;

  public HomeActivity_MembersInjector(Provider<HomePresenter> mvpPersenterProvider) {
    this.mvpPersenterProvider = mvpPersenterProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<HomePresenter> mvpPersenterProvider) {
    return new HomeActivity_MembersInjector(mvpPersenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called again on every injection, so whether the presenter is shared depends
    // on that provider.
    instance.mvpPersenter = mvpPersenterProvider.get();
  }
}
