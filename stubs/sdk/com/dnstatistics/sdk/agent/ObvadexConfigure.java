// Stand-in for the dnstatistics (Obvadex) statistics SDK (com.dnstatistics.sdk): set-up; it sends nothing.
package com.dnstatistics.sdk.agent;

import android.content.Context;

public class ObvadexConfigure {

    public static void init(Context context, String appId, String channel) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
