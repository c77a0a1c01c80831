/*
 * Dagger module for the free-answer screen. The view is captured when the module is constructed
 * and handed out unchanged by provideView. The model is built around the injected ApiService, and
 * the presenter is built from that model and the same view.
 */
package com.dalvevio.aligames.app.happyanswer.module;

import com.dalvevio.aligames.app.happyanswer.contract.FreeAnswerContract;
import com.dalvevio.aligames.app.happyanswer.model.FreeAnswerModel;
import com.dalvevio.aligames.app.happyanswer.presenter.FreeAnswerPresenter;
import com.dalvevio.aligames.config.ApiService;

import dagger.Module;
import dagger.Provides;

@Module
public class FreeAnswerModule {

    private FreeAnswerContract.View view;

    public FreeAnswerModule(FreeAnswerContract.View view) {
        this.view = view;
    }

    @Provides
    public FreeAnswerContract.View provideView(){
        return view;
    }

    @Provides
    public FreeAnswerModel provideModel(ApiService apiService){
        return new FreeAnswerModel(apiService);
    }

    /**
     * Has no scope annotation, and each call constructs a new presenter from the model and view
     * passed in.
     */
    @Provides
    public FreeAnswerPresenter providePresenter(FreeAnswerModel freeAnswerModel, FreeAnswerContract.View view){
        return new FreeAnswerPresenter(freeAnswerModel,view);
    }

}
