/*
 * Wraps the UC game SDK's default instance for one Activity. initSdk wraps the game id in a
 * ParamInfo stored under GAME_PARAMS and starts the SDK with it. registerSDKEventReceiver passes a
 * receiver straight to the SDK. endSdk asks the SDK to exit without a listener of its own, so the
 * receiver should be registered before exit is requested.
 */
package com.alnedex.jiuyou;

import android.app.Activity;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.param.SDKParamKey;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

/**
 * 啾游sdk：初始化与退出。退出结果由注册的 SDKEventReceiver 的 @Subscribe 方法收到。
 */
public class JiuYouSdkUtils {

    private Activity activity;

    public JiuYouSdkUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * 初始化，需要传入gameId
     */
    public void initSdk(int gameId) {
        ParamInfo gameParamInfo = new ParamInfo();
        gameParamInfo.setGameId(gameId);
        SDKParams sdkParams = new SDKParams();
        sdkParams.put(SDKParamKey.GAME_PARAMS, gameParamInfo);
        UCGameSdk.defaultSdk().initSdk(activity, sdkParams);
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver);
    }

    /**
     * 退出游戏
     */
    public void endSdk() {
        UCGameSdk.defaultSdk().exit(activity, null);
    }
}
