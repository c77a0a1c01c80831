/*
 * Sets the presenter field of a SplashActivity from a Provider. create wraps the provider. Each
 * injectMembers call asks it for a SplashPresenter and assigns that to mvpPersenter, and throws
 * NullPointerException when given no activity.
 */
package com.dalvevio.aligames.app.home.activity;

import com.dalvevio.aligames.app.home.presenter.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> mvpPersenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> mvpPersenterProvider) {
    this.mvpPersenterProvider = mvpPersenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashPresenter> mvpPersenterProvider) {
    return new SplashActivity_MembersInjector(mvpPersenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection, so whether activities share one presenter depends on the
    // provider.
    instance.mvpPersenter = mvpPersenterProvider.get();
  }
}
