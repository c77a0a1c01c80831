/*
 * Static boolean get and put helpers over one app-private SharedPreferences file; each call looks
 * the file up again through getSP.
 */
package com.alnedex.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * ui 库自己的偏好存储（文件 AlnedexUISP）
 */
public class AlnedexSPUtils {
    private static final String NAME = "AlnedexUISP";

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSP(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply() updates memory at once and writes to disk in the background, so a following
        // getBoolean already sees the new value.
        getSP(context).edit().putBoolean(key, value).apply();
    }

    private static SharedPreferences getSP(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
