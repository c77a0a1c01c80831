/*
 * Dagger module for the new-user welfare screen. It stores the view given at construction and
 * supplies it, builds a NewPeopleWelfareModel from the injected ApiService, and combines that
 * model and view into a NewPeopleWelfarePresenter.
 */
package com.dalvevio.aligames.app.mine.module;

import com.dalvevio.aligames.app.mine.contract.NewPeopleWelfareContract;
import com.dalvevio.aligames.app.mine.model.NewPeopleWelfareModel;
import com.dalvevio.aligames.app.mine.presenter.NewPeopleWelfarePresenter;
import com.dalvevio.aligames.config.ApiService;

import dagger.Provides;

@dagger.Module
public class NewPeopleWelfareModule {

    /**
     * Fixed after construction and returned unchanged by provideView.
     */
    private NewPeopleWelfareContract.View view;

    public NewPeopleWelfareModule(NewPeopleWelfareContract.View view) {
        this.view = view;
    }

    @Provides
    public NewPeopleWelfareContract.View provideView() {
        return view;
    }

    @Provides
    public NewPeopleWelfareModel provideModel(ApiService apiService) {
        return new NewPeopleWelfareModel(apiService);
    }

    @Provides
    public NewPeopleWelfarePresenter providePresenter(NewPeopleWelfareModel newPeopleWelfareModel, NewPeopleWelfareContract.View view) {
        // A fresh presenter is built per call; the presenter's constructor attaches the view.
        return new NewPeopleWelfarePresenter(newPeopleWelfareModel, view);
    }

}
