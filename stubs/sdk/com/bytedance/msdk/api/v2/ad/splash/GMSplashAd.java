// Stand-in for the GroMore SDK (com.bytedance.msdk): a splash that loads at once and, when shown in a container, reports show and then dismiss on the main thread.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import sdkstub.AdStub;

public class GMSplashAd extends GMBaseAd {

    private GMSplashAdListener listener;

    public GMSplashAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash adSlot, GMSplashAdLoadCallback callback) {
        AdStub.post(() -> {
            ready = true;
            callback.onSplashAdLoadSuccess();
        });
    }

    public void showAd(ViewGroup container) {
        ready = false;
        View adView = AdStub.adView(activity, adUnitId);
        adView.setOnClickListener(v -> listener.onAdClicked());
        container.addView(adView);
        AdStub.post(() -> {
            listener.onAdShow();
            listener.onAdDismiss();
        });
    }
}
