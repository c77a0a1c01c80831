package com.dalvevio.aligames.app.home.module;

import com.dalvevio.aligames.app.home.contract.HomeContract;
import com.dalvevio.aligames.app.home.model.HomeModel;
import com.dalvevio.aligames.app.home.presenter.HomePresenter;
import com.dalvevio.aligames.config.ApiService;

import dagger.Provides;

/**
 * Binds the home screen's view, model and presenter; the view given to the constructor is the
 * module's only state.
 */
@dagger.Module
public class HomeModule {

    private HomeContract.View view;

    public HomeModule(HomeContract.View view) {
        this.view = view;
    }

    @Provides
    public HomeContract.View provideHomeView() {
        return view;
    }

    @Provides
    public HomeContract.Model provideHomeModel(ApiService apiService) {
        return new HomeModel(apiService);
    }

    /**
     * Takes the model first, while HomePresenter's constructor takes the view first.
     */
    @Provides
    public HomePresenter provideHomePresenter(HomeContract.Model model, HomeContract.View view) {
        return new HomePresenter(view, model);
    }
}
