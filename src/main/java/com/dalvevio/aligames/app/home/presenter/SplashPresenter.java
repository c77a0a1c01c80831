/*
 * Sends a login request and forwards the outcome to the SplashContract view. login builds a
 * listener that splits LoginInfoEntity replies by code and wraps it in a ProgressSubscriber using
 * the view's own context. It then registers the model's login observable with addIoSubscription.
 * The constructor takes the concrete SplashModel rather than a contract interface.
 */
package com.dalvevio.aligames.app.home.presenter;

import com.alnedex.lib_network.ProgressSubscriber;
import com.alnedex.lib_network.SubscriberOnNextListener;
import com.alnedex.lib_uiframework.base.RxPresenter;
import com.dalvevio.aligames.app.home.contract.SplashContract;
import com.dalvevio.aligames.app.home.model.SplashModel;
import com.dalvevio.aligames.app.mine.entity.DeviceEntity;
import com.dalvevio.aligames.app.mine.entity.LoginInfoEntity;

public class SplashPresenter extends RxPresenter<SplashContract.View> implements SplashContract.Presenter {

    private SplashModel splashModel;

    public SplashPresenter(SplashModel splashModel, SplashContract.View view) {
        this.splashModel = splashModel;
        attachView(view);
    }

    @Override
    public void login(DeviceEntity deviceEntity, String appsJson, String versionCode) {
        SubscriberOnNextListener<LoginInfoEntity> subscriber = new  SubscriberOnNextListener<LoginInfoEntity>(){
            @Override
            public void onNext(LoginInfoEntity entity) {
                // Code 0 sends the whole LoginInfoEntity to loginSuccess; any other code, for
                // example 2, sends only its message to loginFail.
                if (entity.getCode() == 0) {
                    mvpView.loginSuccess(entity);
                } else {
                    mvpView.loginFail(entity.getMessage());
                }
            }

            @Override
            public void onError(int code, String message) {
                mvpView.loginFail(message);
            }
        };

        // The context is read from mvpView at call time, so login depends on a view being attached
        // when it is called.
        addIoSubscription(splashModel.login(deviceEntity, appsJson, versionCode), new ProgressSubscriber<LoginInfoEntity>(subscriber, mvpView.getContext(), false));
    }

}
