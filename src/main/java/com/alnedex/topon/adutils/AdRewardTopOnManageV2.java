/*
 * Wraps one TopOn rewarded-video placement in a static holder. init builds it and starts the first
 * load, and showAd registers the caller's listener and plays the ad if it is loaded. The SDK
 * listener forwards each event to whichever listener was set last. The placement loads again on
 * every close and on every showAd that finds nothing ready, so a later call usually succeeds.
 */
package com.alnedex.topon.adutils;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.alnedex.topon.view.AdManageInterface;

/**
 * Keeps one rewarded video preloaded; showAd plays it, and a new one loads after each close.
 */
public class AdRewardTopOnManageV2 {

    private Activity activity;
    private String adId;
    private AdManageInterface adInterface;
    private static AdRewardTopOnManageV2 instance;
    private ATRewardVideoAd atRewardVideoAd;
    /**
     * The last ad that started playing; null until one has.
     */
    public ATAdInfo atAdInfo;

    /**
     * Only the first call, or the first after the held activity finished, builds the instance;
     * getInstance returns null until this runs.
     */
    public static void init(Activity activity, String adId) {
        // While the held activity is still alive, a later init keeps the existing instance, so a
        // different activity or adId passed then is ignored.
        if (instance == null || instance.activity.isFinishing() || instance.activity.isDestroyed()) {
            instance = new AdRewardTopOnManageV2(activity, adId);
        }
    }

    public static AdRewardTopOnManageV2 getInstance() {
        return instance;
    }

    private AdRewardTopOnManageV2(Activity activity, String adId) {
        this.activity = activity;
        this.adId = adId;
        atRewardVideoAd = new ATRewardVideoAd(activity, adId);
        // The callbacks read adInterface when an event fires, not now, so events from the first
        // load (before any showAd) go nowhere while it is null.
        atRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {

            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                if (adInterface != null) adInterface.adError(adError.getCode(), adError.getDesc());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo info) {
                // Stored before adShow so the listener can read atAdInfo inside that callback.
                atAdInfo = info;
                if (adInterface != null) adInterface.adShow();
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo info) {

            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo info) {
                if (adInterface != null) adInterface.adError(adError.getCode(), adError.getDesc());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo info) {
                if (adInterface != null) adInterface.adClose();
                // Reloading here keeps the next ad ready; a failure of this background load
                // reaches the last listener through adError.
                atRewardVideoAd.load();
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo info) {
                if (adInterface != null) adInterface.adClick();
            }

            @Override
            public void onReward(ATAdInfo info) {
                if (adInterface != null) adInterface.adReward(info);
            }
        });
        atRewardVideoAd.load();
    }

    public boolean showAd(AdManageInterface adManageInterface) {
        // Set before the readiness check, so a failure of the load started below is still reported
        // to this caller.
        this.adInterface = adManageInterface;
        if (atRewardVideoAd.isAdReady()) {
            atRewardVideoAd.show(activity);
            return true;
        } else {
            atRewardVideoAd.load();
        }
        return false;
    }
}
