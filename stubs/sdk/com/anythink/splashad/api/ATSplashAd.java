// Stand-in for the TopOn (AnyThink, com.anythink) SDK: a splash that loads at once and, when shown in a container, reports show and then dismiss on the main thread.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;

import sdkstub.AdStub;

public class ATSplashAd {

    private final String placementId;
    private final ATSplashAdListener listener;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        AdStub.post(() -> {
            ready = true;
            listener.onAdLoaded();
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity, ViewGroup container) {
        ready = false;
        ATAdInfo atAdInfo = new ATAdInfo();
        View adView = AdStub.adView(activity, placementId);
        adView.setOnClickListener(v -> listener.onAdClick(atAdInfo));
        container.addView(adView);
        AdStub.post(() -> {
            listener.onAdShow(atAdInfo);
            listener.onAdDismiss(atAdInfo);
        });
    }
}
