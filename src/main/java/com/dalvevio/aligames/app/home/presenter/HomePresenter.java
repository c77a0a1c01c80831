/*
 * Sends a time report and routes the reply to the attached HomeContract view. reportTime gets an
 * observable from the model and builds a listener that splits replies by result code. It wraps
 * that listener in a ProgressSubscriber built from the caller's context and registers both with
 * addIoSubscription. The view is attached in the constructor, before any request can be made.
 */
package com.dalvevio.aligames.app.home.presenter;

import android.content.Context;

import com.alnedex.lib_network.HttpResult;
import com.alnedex.lib_network.ProgressSubscriber;
import com.alnedex.lib_network.SubscriberOnNextListener;
import com.alnedex.lib_uiframework.base.RxPresenter;
import com.dalvevio.aligames.app.home.contract.HomeContract;

public class HomePresenter extends RxPresenter<HomeContract.View> implements HomeContract.Presenter {

    private HomeContract.Model homeModel;

    public HomePresenter(HomeContract.View view, HomeContract.Model model) {
        attachView(view);
        this.homeModel = model;

    }

    @Override
    public void reportTime(Context context, String time) {
        SubscriberOnNextListener<HttpResult> listener = new SubscriberOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                // A result code of 0 counts as success and hands the whole HttpResult to the view;
                // any other code, say 1, passes only the server's message to reportTimeFail.
                if (result.getCode()==0){
                    mvpView.reportTimeSuccess(result);
                }else {
                    mvpView.reportTimeFail(result.getMessage());
                }
            }
            @Override
            public void onError(int code, String message) {
                // Errors raised through onError end in the same fail callback as a non-zero code,
                // and the numeric code is dropped, so the view cannot tell the two cases apart.
                mvpView.reportTimeFail(message);
            }
        };

        addIoSubscription(homeModel.reportTime(time),new ProgressSubscriber<>(listener,context,false));
    }


}
