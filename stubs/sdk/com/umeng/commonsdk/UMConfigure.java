// Stand-in for the Umeng common SDK (com.umeng.commonsdk): init keeps the application context for the other Umeng
// stand-ins; getOaid hands back an id made once and kept in the stand-in's own preferences.
package com.umeng.commonsdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.umeng.socialize.utils.ContextUtil;

import java.util.UUID;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        ContextUtil.setContext(context.getApplicationContext());
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        SharedPreferences sp = context.getSharedPreferences("umeng_common_sdk", Context.MODE_PRIVATE);
        String oaid = sp.getString("oaid", null);
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
            sp.edit().putString("oaid", oaid).apply();
        }
        listener.onGetOaid(oaid);
    }
}
