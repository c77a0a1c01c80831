// Stand-in for the GroMore SDK (com.bytedance.msdk): what every ad object shares.
package com.bytedance.msdk.api.v2.ad;

import android.app.Activity;

import sdkstub.AdStub;

public abstract class GMBaseAd {

    protected final Activity activity;
    protected final String adUnitId;
    /** true once loaded, false again once shown: an ad plays once */
    protected boolean ready;

    protected GMBaseAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public boolean isReady() {
        return ready;
    }

    public String getPreEcpm() {
        return AdStub.ecpm();
    }
}
