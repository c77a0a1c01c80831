/*
 * Looks up a platform OAID provider class by reflection and, when it returns a non-empty string,
 * stores it in the shared GlobalParams field.
 */
package com.dalvevio.aligames.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dalvevio.aligames.config.GlobalParams;

import java.lang.reflect.Method;

/**
 * 获取设备 OAID（移动安全联盟 SDK 未接入，读取系统自带的 OAID 提供者）
 */
public class OaidHelper {

    private static final String TAG = "OaidHelper";

    public interface AppIdsUpdater {
        void onIdsValid(String oaid);
    }

    /**
     * 读取 OAID，读到非空值时写入 GlobalParams.oaid，读不到时保留原值
     */
    public void getDeviceIds(Context context) {
        String oaid = null;
        try {
            // 系统内置的 OAID 提供者（MIUI 等）
            Class<?> idProvider = Class.forName("com.android.id.impl.IdProviderImpl");
            Object provider = idProvider.newInstance();
            Method getOaid = idProvider.getMethod("getOAID", Context.class);
            oaid = (String) getOaid.invoke(provider, context);
        } catch (Exception e) {
            Log.i(TAG, "系统不提供OAID: " + e);
        }
        if (!TextUtils.isEmpty(oaid)) {
            GlobalParams.oaid = oaid;
        }
    }
}
