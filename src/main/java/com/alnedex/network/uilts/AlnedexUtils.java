/*
 * Reads the package name, version code and two device identifiers from a Context. The version code
 * and identifier methods turn a missing or refused value into 0 or an empty string instead of
 * throwing.
 */
package com.alnedex.network.uilts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * 公共参数用到的应用和设备信息
 */
public class AlnedexUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 版本号 versionCode，取不到时为 0
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * IMEI。没有 READ_PHONE_STATE 权限或系统不再给出（Android 10 起）时为空串
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return "";
            }
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can come back null; an empty string is returned instead.
        return androidId == null ? "" : androidId;
    }
}
