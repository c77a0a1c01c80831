// Stand-in for the TopOn (AnyThink, com.anythink) SDK: a rewarded video that loads at once and, when shown, reports start, reward, end and close on the main thread.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;

import sdkstub.AdStub;

public class ATRewardVideoAd {

    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdStub.post(() -> {
            ready = true;
            listener.onRewardedVideoAdLoaded();
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        ready = false;
        ATAdInfo atAdInfo = new ATAdInfo();
        AdStub.post(() -> {
            listener.onRewardedVideoAdPlayStart(atAdInfo);
            listener.onReward(atAdInfo);
            listener.onRewardedVideoAdPlayEnd(atAdInfo);
            listener.onRewardedVideoAdClosed(atAdInfo);
        });
    }
}
