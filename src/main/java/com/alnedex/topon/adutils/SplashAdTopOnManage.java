/*
 * Drives a single TopOn splash load: the constructor only stores its inputs, and loadSpalshAd
 * builds the ATSplashAd with a listener and starts the load. Once the ad has loaded, the listener
 * empties the container and shows the ad in it at once. Load failure, show, click and dismiss are
 * passed on to the SplashAdInterface when one was supplied, while its onAdSkip is not called from
 * this class.
 */
package com.alnedex.topon.adutils;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.alnedex.topon.view.SplashAdInterface;

/**
 * Loads one splash ad and shows it in the container as soon as it has loaded.
 */
public class SplashAdTopOnManage {

    private final SplashAdInterface splashAdInterface;
    private Activity activity;
    private String adId;
    private ViewGroup container;
    private ATSplashAd splashAd;

    public SplashAdTopOnManage(Activity activity, String adId, ViewGroup container, SplashAdInterface splashAdInterface) {
        this.activity = activity;
        this.adId = adId;
        this.container = container;
        this.splashAdInterface = splashAdInterface;
    }

    //加载开屏广告
    public void loadSpalshAd() {
        // splashAd is assigned before loadAd runs, so onAdLoaded can already call show on it;
        // calling loadSpalshAd again replaces it with a new ad object and starts a new load.
        splashAd = new ATSplashAd(activity, adId, new ATSplashAdListener() {
            @Override
            public void onAdLoaded() {
                // Clears earlier children first so the splash is the only view in the container.
                container.removeAllViews();
                splashAd.show(activity, container);
            }

            @Override
            public void onNoAdError(AdError adError) {
                // The listener is optional: every callback checks it for null, so the ad still
                // loads and shows without one.
                if (splashAdInterface != null) splashAdInterface.onAdLoadFail(adError.getCode(), adError.getDesc());
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                if (splashAdInterface != null) splashAdInterface.onAdShow();
            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
                if (splashAdInterface != null) splashAdInterface.onAdOnClick();
            }

            @Override
            public void onAdDismiss(ATAdInfo atAdInfo) {
                if (splashAdInterface != null) splashAdInterface.onAdDismiss();
            }
        });
        splashAd.loadAd();
    }
}
