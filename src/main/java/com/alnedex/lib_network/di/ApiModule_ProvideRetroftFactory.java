/*
 * Dagger factory that exposes the module's provideRetroft as a Provider. get() takes a client from
 * the client provider, passes it to the module and throws if the module returns null. create
 * builds the factory, and the proxy calls the module directly without the null check.
 */
package com.alnedex.lib_network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Factory for provideRetroft. Every get() resolves the client provider again and asks the module
 * for a Retrofit built on it.
 */
public final class ApiModule_ProvideRetroftFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideRetroftFactory(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Any singleton reuse comes from the caching provider the component wraps around this factory,
    // not from this class.
    return Preconditions.checkNotNull(
        module.provideRetroft(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideRetroftFactory(module, okHttpClientProvider);
  }

  /** Proxies {@link ApiModule#provideRetroft(OkHttpClient)}. */
  public static Retrofit proxyProvideRetroft(ApiModule instance, OkHttpClient okHttpClient) {
    return instance.provideRetroft(okHttpClient);
  }
}
