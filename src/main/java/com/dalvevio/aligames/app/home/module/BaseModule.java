/*
 * Dagger module that supplies the base contract's view, model and presenter. The view is the
 * instance passed to the constructor, the model wraps the graph's ApiService, and the presenter is
 * built from whatever view and model the graph provides. None of the methods is scoped, so each
 * request makes a new BaseModel and BasePresenter.
 */
package com.dalvevio.aligames.app.home.module;

import com.dalvevio.aligames.app.home.contract.BaseContract;
import com.dalvevio.aligames.app.home.model.BaseModel;
import com.dalvevio.aligames.app.home.presenter.BasePresenter;
import com.dalvevio.aligames.config.ApiService;

import dagger.Provides;

@dagger.Module
public class BaseModule {


    private BaseContract.View mView;

    public BaseModule(BaseContract.View view) {
        this.mView = view;
    }

    @Provides
    public BaseContract.View provideBaseView() {
        return mView;
    }

    @Provides
    public BaseContract.Model provideBaseModel(ApiService apiService) {
        return new BaseModel(apiService);
    }

    @Provides
    public BaseContract.Presenter provideBasePresenter(BaseContract.View mView,
            BaseContract.Model mModel) {
        return new BasePresenter(mView, mModel);
    }
}
