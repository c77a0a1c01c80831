/*
 * Supplies the app-wide bindings: the application object given to the constructor, an ApiService
 * created by Retrofit, and an ImageLoaderUtil whose Picasso downloads through the shared
 * OkHttpClient. Every provider here is @Singleton, so each runs at most once per component.
 */
package com.dalvevio.aligames.di;

import com.dalvevio.aligames.EstateApplicationLike;
import com.dalvevio.aligames.config.ApiService;
import com.dalvevio.aligames.utils.imageloader.ImageLoaderUtil;
import com.dalvevio.aligames.utils.imageloader.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@dagger.Module
public class AppModule {
    private final EstateApplicationLike application;

    public AppModule(EstateApplicationLike application) {
        this.application = application;
    }

    @Provides
    @Singleton
    EstateApplicationLike provideApplication() {
        return application;
    }

    @Provides
    @Singleton
    ApiService provideApiService(Retrofit retrofit) {
        // Retrofit builds an ApiService implementation from the interface's annotations. The
        // Retrofit instance comes from ApiModule, as wired in DaggerAppComponent.
        return retrofit.create(ApiService.class);
    }

    @Provides
    @Singleton
    ImageLoaderUtil provideImageLoaderUtil(OkHttpClient okHttpClient) {
        Picasso picasso = new Picasso.Builder(application)
                .downloader(new OkHttp3Downloader(okHttpClient))
                .build();
        try {
            // Picasso throws if its global instance is already set, for example by a second
            // component. The exception is only printed, and the local picasso is still wrapped, so
            // the global instance and the returned one can differ.
            Picasso.setSingletonInstance(picasso);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ImageLoaderUtil(picasso);
    }
}
