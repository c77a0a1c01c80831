package com.alnedex.topon;

import android.content.Context;

import com.anythink.core.api.ATSDK;

/**
 * Initialises the TopOn SDK; the ad managers in adutils need it first.
 */
public class TopOnManager {

    public static void init(Context context, String appId, String appKey, boolean debug) {
        ATSDK.setNetworkLogDebug(debug);
        ATSDK.init(context, appId, appKey);
    }
}
