/*
 * Wraps the TurboAgent library. init first requests READ_PHONE_STATE through PermissionUtils, then
 * builds the TurboAgent config from the given app id, name and debug flag. It does this the same
 * way whether the permission is granted or denied. The other static methods forward app-active,
 * next-day-stay and page pause/resume events straight to TurboAgent.
 */
package com.alnedex.spread;

import android.Manifest;
import android.content.Context;

import com.alnedex.spread.activity.TransActivity;
import com.alnedex.spread.utils.PermissionUtils;
import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;

public class KuaiShouManager {

    /**
     * Both callbacks call doInit, so the permission answer only changes timing: when the user must
     * be asked, init runs after they reply.
     */
    public static void init(Context context, String appId, String appName,boolean isDebug) {
        PermissionUtils.requestPermissions(Manifest.permission.READ_PHONE_STATE).callBack(new TransActivity.PermissionCallback() {
            @Override
            public void onGranted() {
                doInit(context, appId, appName,isDebug);
            }

            @Override
            public void onDenied() {
                doInit(context, appId, appName,isDebug);
            }
        }).request(context);
    }

    private static void doInit(Context context, String appId, String appName, boolean isDebug) {
        // The builder is created from the same context passed to init, which may be the one used
        // to launch the permission screen.
        TurboAgent.init(TurboConfig.TurboConfigBuilder.create(context)
                .setAppId(appId)
                .setAppName(appName)
                .setEnableDebug(isDebug)
                .build());
    }

    public static void onAppActive() {
        TurboAgent.onAppActive();
    }

    public static void onNextDayStay() {
        TurboAgent.onNextDayStay();
    }

    public static void onPagePause() {
        TurboAgent.onPagePause();
    }

    public static void onPageResume() {
        TurboAgent.onPageResume();
    }
}
