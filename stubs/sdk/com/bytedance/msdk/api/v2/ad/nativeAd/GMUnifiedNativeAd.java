// Stand-in for the GroMore SDK (com.bytedance.msdk): loads the asked number of native ads at once.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

import sdkstub.AdStub;

public class GMUnifiedNativeAd extends GMBaseAd {

    public GMUnifiedNativeAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotNative adSlot, GMNativeAdLoadCallback callback) {
        AdStub.post(() -> {
            List<GMNativeAd> ads = new ArrayList<>();
            // The result always has exactly getAdCount() ads, even none, and is reported as a
            // success; the real SDK may return fewer.
            for (int i = 0; i < adSlot.getAdCount(); i++) {
                ads.add(new GMNativeAd(activity, adUnitId, adSlot));
            }
            ready = true;
            callback.onAdLoaded(ads);
        });
    }
}
