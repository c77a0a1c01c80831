/*
 * Starts the AppLog library after a READ_PHONE_STATE permission request, running the same setup
 * whether the permission is granted or denied. doInit builds an InitConfig from the given id and
 * channel name and picks uri config 0. It sends library log lines to Logcat only in debug mode,
 * turns on the play feature and auto start, and then calls AppLog.init.
 */
package com.alnedex.spread;

import android.Manifest;
import android.content.Context;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.ILogger;
import com.bytedance.applog.InitConfig;
import com.alnedex.spread.activity.TransActivity;
import com.alnedex.spread.utils.PermissionUtils;

public class TouTiaoManager {

    private final static String TAG = "TouTiaoManager";

    /**
     * Either callback leads to doInit, so AppLog starts even without the permission; the
     * parameters are final so the anonymous callback can capture them.
     */
    public static void init(final Context applicationContext, final String toutaioId, final String channelName, final boolean isDeubg) {
        PermissionUtils.requestPermissions(Manifest.permission.READ_PHONE_STATE).callBack(new TransActivity.PermissionCallback() {
            @Override
            public void onGranted() {
                doInit(applicationContext, toutaioId, channelName, isDeubg);
            }

            @Override
            public void onDenied() {
                doInit(applicationContext, toutaioId, channelName, isDeubg);
            }
        }).request(applicationContext);
    }

    private static void doInit(Context applicationContext, String toutaioId, String channelName, final boolean isDeubg) {
        InitConfig config = new InitConfig(toutaioId, channelName);
        config.setUriConfig(0); // 0: 国内配置  1: 国外
        // The logger drops each message unless isDeubg is true, so release builds print nothing
        // through this logger.
        config.setLogger(new ILogger() {
            @Override
            public void log(String s, Throwable throwable) {
                if (isDeubg) {
                    Log.d(TAG, s, throwable);
                }
            }
        });

        config.setEnablePlay(true);    //开启围观功能
        config.setAutoStart(true);    //启动后自动并发送一次launch
        // Runs last so every option above is already set when the library reads the config.
        AppLog.init(applicationContext, config);
    }
}
