/*
 * Instances keep a debug flag and a callback. getDeviceIds reads the cached OAID and, when it is
 * not empty, reports it through both callback methods.
 */
package com.alnedex.oaid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

/**
 * OAID 获取。这里没有厂商的 OAID SDK，只能读出本地缓存的 oaid（prefs 文件 AlnedexOaidSP，键 OAID），
 * 有值时通过 AppIdsUpdater 回调出去。
 */
public class AlnedexOaidUtils {

    private static final String TAG = "AlnedexOaidUtils";
    private static final String SP_NAME = "AlnedexOaidSP";
    private static final String KEY_OAID = "OAID";

    private final boolean isDebug;
    private final AppIdsUpdater appIdsUpdater;

    /**
     * @param certFile 厂商 SDK 用的证书文件；没有 SDK 时不使用
     */
    public AlnedexOaidUtils(Context context, String certFile, boolean isDebug, AppIdsUpdater appIdsUpdater) {
        this.isDebug = isDebug;
        this.appIdsUpdater = appIdsUpdater;
    }

    /**
     * 取设备标识：把已知的 oaid（本地缓存）回调给 AppIdsUpdater，没有时不回调
     */
    public void getDeviceIds(Context context) {
        String oaid = getOaidFromSP(context);
        if (isDebug) {
            // In debug mode the cached value is logged even when it is empty.
            Log.d(TAG, "cached oaid: " + oaid);
        }
        // An empty cache or a missing callback ends the call silently; nothing signals that no id
        // was found.
        if (TextUtils.isEmpty(oaid) || appIdsUpdater == null) {
            return;
        }
        appIdsUpdater.onOaid(oaid);
        // Both callbacks receive the same OAID string, with onOaid first.
        appIdsUpdater.onIdsValid(oaid);
    }

    /**
     * 本地缓存的 oaid，没有时为空串
     */
    public static String getOaidFromSP(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // MODE_PRIVATE keeps the file to this app, and an empty string comes back when the key was
        // never written.
        return sp.getString(KEY_OAID, "");
    }

    public interface AppIdsUpdater {
        void onOaid(String oaid);

        void onIdsValid(String ids);
    }
}
