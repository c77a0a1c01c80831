// Stand-in for the TopOn (AnyThink, com.anythink) SDK: an interstitial that loads at once and, when shown, reports show, video start and end, and close on the main thread.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;

import sdkstub.AdStub;

public class ATInterstitial {

    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdStub.post(() -> {
            ready = true;
            listener.onInterstitialAdLoaded();
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        ready = false;
        ATAdInfo atAdInfo = new ATAdInfo();
        AdStub.post(() -> {
            listener.onInterstitialAdShow(atAdInfo);
            listener.onInterstitialAdVideoStart(atAdInfo);
            listener.onInterstitialAdVideoEnd(atAdInfo);
            listener.onInterstitialAdClose(atAdInfo);
        });
    }
}
