// Stand-in for the dnstatistics (Obvadex) statistics SDK (com.dnstatistics.sdk): reports go nowhere; obtainSuuid hands back a
// random id made once and kept in the stand-in's own preferences, so it stays stable.
package com.dnstatistics.sdk.agent;

import android.content.Context;
import android.content.SharedPreferences;

import com.dnstatistics.sdk.entity.SexEnums;

import java.util.UUID;

public class ObvadexAgent {

    public static String obtainSuuid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("dnstatistics_sdk", Context.MODE_PRIVATE);
        String suuid = sp.getString("suuid", null);
        if (suuid == null) {
            suuid = UUID.randomUUID().toString();
            sp.edit().putString("suuid", suuid).apply();
        }
        return suuid;
    }

    public static void setOaId(String oaid) {
    }

    public static void setUserInfo(String name, String uid, SexEnums sex, int age) {
    }

    public static void onLogin(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onAppExit(Context context) {
    }
}
