/*
 * Adapts AppModule.provideImageLoaderUtil to Dagger's Factory. Each get takes an OkHttpClient from
 * the provider, calls the module method and rejects a null result. It caches nothing itself;
 * DaggerAppComponent wraps it in DoubleCheck so the module method runs once per component.
 */
package com.dalvevio.aligames.di;

import com.dalvevio.aligames.utils.imageloader.ImageLoaderUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideImageLoaderUtilFactory implements Factory<ImageLoaderUtil> {
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideImageLoaderUtilFactory(
      AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ImageLoaderUtil get() {
    // The binding is not @Nullable, so a null from the module fails here with NullPointerException
    // carrying this message rather than reaching an injected field.
    return Preconditions.checkNotNull(
        module.provideImageLoaderUtil(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageLoaderUtil> create(
      AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideImageLoaderUtilFactory(module, okHttpClientProvider);
  }

  /** Proxies {@link AppModule#provideImageLoaderUtil(OkHttpClient)}. */
  public static ImageLoaderUtil proxyProvideImageLoaderUtil(
      AppModule instance, OkHttpClient okHttpClient) {
    // Calls the module method directly with a caller-supplied client, without the null check that
    // get performs.
    return instance.provideImageLoaderUtil(okHttpClient);
  }
}
