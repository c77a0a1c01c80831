package com.dalvevio.aligames.app.home.contract;

import com.alnedex.lib_uiframework.base.BasePresenter;
import com.alnedex.lib_uiframework.base.BaseView;
import com.dalvevio.aligames.app.mine.entity.DeviceEntity;
import com.dalvevio.aligames.app.mine.entity.LoginInfoEntity;

import io.reactivex.Observable;

/**
 * Login contract for the splash screen.
 */
public interface SplashContract {
    interface View extends BaseView {
        void loginSuccess(LoginInfoEntity loginInfoEntity);

        void loginFail(String msg);
    }
    interface Presenter extends BasePresenter<View> {
        /**
         * Takes the device description, the apps JSON and the version code. Results come back via
         * loginSuccess or loginFail.
         */
        void login(DeviceEntity deviceEntity, String appsJson,String versionCode);
    }

    interface Model {
        /**
         * 登录
         */
        Observable<LoginInfoEntity> login(DeviceEntity deviceEntity, String appsJson,String versionCode);
    }
}
