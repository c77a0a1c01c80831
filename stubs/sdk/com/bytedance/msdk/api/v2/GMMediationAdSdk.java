// Stand-in for the GroMore SDK (com.bytedance.msdk): initialisation only records the settings; ads need no network.
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.util.Log;

public class GMMediationAdSdk {

    private static GMAdConfig config;

    public static void initialize(Context context, GMAdConfig adConfig) {
        config = adConfig;
        if (config.isDebug()) {
            Log.d("GMMediationAdSdk", "initialize " + config.getAppId() + " " + config.getAppName());
        }
    }
}
