package com.dalvevio.aligames.app.home.module;

import com.dalvevio.aligames.app.home.contract.SplashContract;
import com.dalvevio.aligames.app.home.model.SplashModel;
import com.dalvevio.aligames.app.home.presenter.SplashPresenter;
import com.dalvevio.aligames.config.ApiService;

import dagger.Provides;

/**
 * Binds the splash screen's view, model and presenter; the view given to the constructor is the
 * module's only state.
 */
@dagger.Module
public class SplashModule {

    private SplashContract.View view;

    public SplashModule(SplashContract.View view) {
        this.view = view;
    }

    @Provides
    public SplashContract.View provideView() {
        return view;
    }

    @Provides
    public SplashModel provideModel(ApiService apiService) {
        return new SplashModel(apiService);
    }

    @Provides
    public SplashPresenter providePresenter(SplashModel splashModel, SplashContract.View view) {
        return new SplashPresenter(splashModel, view);
    }
}
