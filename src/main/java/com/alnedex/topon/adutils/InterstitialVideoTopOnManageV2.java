/*
 * Manages one TopOn interstitial placement through a single static instance. init creates and
 * preloads it, and showAd stores the caller's listener and shows the ad when isAdReady is true.
 * The SDK listener passes each event on to that stored listener. A new load starts after every
 * close and after any showAd that finds no ad ready.
 */
package com.alnedex.topon.adutils;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.alnedex.topon.view.InterstitialVideoManageInterface;

/**
 * Keeps one interstitial preloaded; showAd plays it when ready and reloads after close.
 */
public class InterstitialVideoTopOnManageV2 {

    private Activity activity;
    private String adId;
    private static InterstitialVideoTopOnManageV2 instance;
    private InterstitialVideoManageInterface adInterface;
    private ATInterstitial atInterstitial;
    /**
     * The last ad that showed; null until one has.
     */
    public ATAdInfo atAdInfo;

    /**
     * Only the first call, or the first after the held activity finished, builds the instance;
     * getInstance returns null until this runs.
     */
    public static void init(Activity activity, String adId) {
        // A new instance is built only when none exists or the held activity is finishing or
        // destroyed; otherwise the arguments are dropped.
        if (instance == null || instance.activity.isFinishing() || instance.activity.isDestroyed()) {
            instance = new InterstitialVideoTopOnManageV2(activity, adId);
        }
    }

    public static InterstitialVideoTopOnManageV2 getInstance() {
        return instance;
    }

    private InterstitialVideoTopOnManageV2(Activity activity, String adId) {
        this.activity = activity;
        this.adId = adId;
        atInterstitial = new ATInterstitial(activity, adId);
        // The anonymous listener reads the adInterface field at each event, so it reports to the
        // listener from the latest showAd, and to nothing before the first one.
        atInterstitial.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {

            }

            // Both a failed load and a video playback error go to onInterstitialVideoError with
            // the SDK's code and description.
            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                if (adInterface != null) adInterface.onInterstitialVideoError(adError.getCode(), adError.getDesc());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo info) {
                if (adInterface != null) adInterface.onInterstitialVideoAdClick();
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo info) {
                // Kept before onInterstitialVideoAdShow runs, so that callback sees the info of
                // the ad now showing.
                atAdInfo = info;
                if (adInterface != null) adInterface.onInterstitialVideoAdShow();
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo info) {
                if (adInterface != null) adInterface.onInterstitialVideoAdClosed();
                // Loading at close leaves an ad ready for the next showAd.
                atInterstitial.load();
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo info) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo info) {
                if (adInterface != null) adInterface.onInterstitialVideoComplete();
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                if (adInterface != null) adInterface.onInterstitialVideoError(adError.getCode(), adError.getDesc());
            }
        });
        atInterstitial.load();
    }

    public boolean showAd(InterstitialVideoManageInterface manageInterface) {
        // Assigned first, so a failure of the load started in the else branch is still reported to
        // this caller.
        this.adInterface = manageInterface;
        if (atInterstitial.isAdReady()) {
            atInterstitial.show(activity);
            return true;
        } else {
            atInterstitial.load();
        }
        return false;
    }
}
