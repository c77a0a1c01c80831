package com.alnedex.lib_network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Asks the module for a new OkHttpClient on every get(). Reuse only happens when a caching
 * provider wraps this factory.
 */
public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  public ApiModule_ProvideOkHttpClientFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(ApiModule module) {
    return new ApiModule_ProvideOkHttpClientFactory(module);
  }

  /** Proxies {@link ApiModule#provideOkHttpClient()}. */
  public static OkHttpClient proxyProvideOkHttpClient(ApiModule instance) {
    return instance.provideOkHttpClient();
  }
}
