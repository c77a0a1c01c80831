/*
 * Supplies a MyWalletFragment with its presenter through Dagger's MembersInjector contract. The
 * constructor or create keeps a provider, and injectMembers asks that provider for a
 * MyWalletPresenter and stores it in the fragment's mvpPressenter field.
 */
package com.dalvevio.aligames.app.mine.fragment;

import com.dalvevio.aligames.app.mine.presenter.MyWalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWalletFragment_MembersInjector
    implements MembersInjector<MyWalletFragment> {
  private final Provider<MyWalletPresenter> mvpPressenterProvider;

  public MyWalletFragment_MembersInjector(Provider<MyWalletPresenter> mvpPressenterProvider) {
    this.mvpPressenterProvider = mvpPressenterProvider;
  }

  public static MembersInjector<MyWalletFragment> create(
      Provider<MyWalletPresenter> mvpPressenterProvider) {
    return new MyWalletFragment_MembersInjector(mvpPressenterProvider);
  }

  @Override
  public void injectMembers(MyWalletFragment instance) {
    // A null fragment fails here at once, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mvpPressenter = mvpPressenterProvider.get();
  }
}
