/*
 * Home screen contract. The presenter reports a total online time string, and the model sends it
 * and returns an Observable of HttpResult. The view then gets either the result or a failure
 * message.
 */
package com.dalvevio.aligames.app.home.contract;

import android.content.Context;

import com.alnedex.lib_network.HttpResult;
import com.alnedex.lib_uiframework.base.BasePresenter;
import com.alnedex.lib_uiframework.base.BaseView;

import io.reactivex.Observable;

public interface HomeContract {
    interface View extends BaseView {
        void reportTimeSuccess(HttpResult result);

        void reportTimeFail(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void reportTime(Context context,String total_online_time);
    }

    interface Model {
        Observable<HttpResult> reportTime(String total_online_time);
    }
}
