// Stand-in for the TopOn (AnyThink, com.anythink) SDK: initialisation only records the app; ads need no network.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {

    private static boolean networkLogDebug;

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    public static void init(Context context, String appId, String appKey) {
        if (networkLogDebug) {
            Log.d("ATSDK", "init " + appId);
        }
    }
}
