/*
 * Dagger module for the networking singletons. It provides an OkHttpClient with 15-second connect,
 * read and write timeouts and a ServerHostInterceptor. It also provides a Retrofit built on that
 * client, rooted at the constructor's baseUrl, with Gson conversion and RxJava2 call adapters.
 * Because the module needs a constructor argument, an instance has to be created and supplied to
 * the component.
 */
package com.alnedex.lib_network.di;

import com.alnedex.network.http.ServerHostInterceptor;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络模块：提供 OkHttpClient 和以 baseUrl 为根地址的 Retrofit（Gson 解析，RxJava2 返回）
 */
@Module
public class ApiModule {

    private static final long TIMEOUT_SECONDS = 15;

    private final String baseUrl;

    public ApiModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new ServerHostInterceptor())
                .build();
    }

    @Provides
    @Singleton
    public Retrofit provideRetroft(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
