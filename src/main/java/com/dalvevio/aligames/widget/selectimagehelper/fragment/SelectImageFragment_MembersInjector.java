/*
 * Fills SelectImageFragment's injected imageLoaderUtil field from a Provider. create or the
 * constructor stores the provider, and injectMembers or the static injectImageLoaderUtil call
 * get() on it and assign the result. injectMembers rejects a null fragment with a
 * NullPointerException.
 */
package com.dalvevio.aligames.widget.selectimagehelper.fragment;

import com.dalvevio.aligames.utils.imageloader.ImageLoaderUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectImageFragment_MembersInjector implements MembersInjector<SelectImageFragment> {
  private final Provider<ImageLoaderUtil> imageLoaderUtilProvider;

  public SelectImageFragment_MembersInjector(Provider<ImageLoaderUtil> imageLoaderUtilProvider) {
    this.imageLoaderUtilProvider = imageLoaderUtilProvider;
  }

  public static MembersInjector<SelectImageFragment> create(
      Provider<ImageLoaderUtil> imageLoaderUtilProvider) {
    return new SelectImageFragment_MembersInjector(imageLoaderUtilProvider);
  }

  @Override
  public void injectMembers(SelectImageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on each injection, so whether fragments share one instance depends on the
    // provider.
    instance.imageLoaderUtil = imageLoaderUtilProvider.get();
  }

  public static void injectImageLoaderUtil(
      SelectImageFragment instance, Provider<ImageLoaderUtil> imageLoaderUtilProvider) {
    instance.imageLoaderUtil = imageLoaderUtilProvider.get();
  }
}
