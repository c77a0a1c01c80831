/*
 * Preloads one interstitial full-screen ad for an activity and shows it on request. init builds a
 * single instance, and its constructor starts a load for a 900 by 1600 pixel slot. When the ad
 * reports ready, showAd displays it and routes show, click, complete, error and close events to
 * the latest InterstitialVideoManageInterface. Closing the ad starts the next load. The loading
 * flag is cleared when the ad is cached or fails, and it keeps showAd from stacking requests.
 */
package com.alnedex.growmore.adutils;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.alnedex.growmore.view.InterstitialVideoManageInterface;

public class InterstitialVideoManageV2 {

    /**
     * The ad from the most recent load; every load replaces it, including the one started after
     * close.
     */
    private GMInterstitialFullAd loadinGmFullVideoAd;
    /**
     * True while a request is outstanding, from the start of a load until it is cached or fails.
     */
    private boolean loading;
    /**
     * Assigned only when an ad reports being shown, so it stays null before the first display.
     */
    private GMInterstitialFullAd gmFullVideoAd;
    private Activity activity;
    private String adId;

    private static InterstitialVideoManageV2 instance;
    /**
     * Replaced on every showAd; load failures before the first showAd are not reported anywhere.
     */
    private InterstitialVideoManageInterface adInterface;

    /**
     * Only the first call, or the first after the held activity finished, builds the instance;
     * other calls are ignored, and getInstance returns null before it.
     */
    public static void init(Activity activity, String adId) {
        if (instance == null || instance.activity.isFinishing() || instance.activity.isDestroyed()) {
            instance = new InterstitialVideoManageV2(activity, adId);
        }
    }

    public static InterstitialVideoManageV2 getInstance() {
        return instance;
    }

    private InterstitialVideoManageV2(Activity activity, String adId) {
        this.activity = activity;
        this.adId = adId;
        // Loading in the constructor means init alone starts a request.
        loadFullVideo();
    }

    private void loadFullVideo() {

        // Each load replaces the loading ad.
        loading = true;
        loadinGmFullVideoAd = new GMInterstitialFullAd(activity, adId);
        GMAdSlotInterstitialFull fullVideoAdSlot = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setImageAdSize(900, 1600)//单位为px
                .setUserID("user123")//用户id
                .setOrientation(1)//期望视频的播放方向
                .build();
        loadinGmFullVideoAd.loadAd(fullVideoAdSlot, new GMInterstitialFullAdLoadCallback() {

            @Override
            public void onInterstitialFullAdLoad() {

            }

            @Override
            public void onInterstitialFullCached() {
                // Cleared on cache, not on the earlier load callback, so a showAd in between
                // neither shows nor reloads.
                loading = false;
            }

            @Override
            public void onInterstitialFullLoadFail(AdError adError) {
                loading = false;
                // A failure clears the flag, so the next showAd that finds no ready ad starts a
                // fresh request.
                if (adInterface != null)
                    adInterface.onInterstitialVideoError(String.valueOf(adError.code), adError.message);
            }

        });

    }

    /**
     * True only when a ready ad was shown; otherwise a new load starts, unless one is still in
     * flight, and false is returned.
     */
    public boolean showAd(InterstitialVideoManageInterface fullVideoManageInterface) {
        // Set before the ready check so that it also receives errors from a load this call may
        // start.
        this.adInterface = fullVideoManageInterface;
        if (loadinGmFullVideoAd != null && loadinGmFullVideoAd.isReady()) {
            loadinGmFullVideoAd.setAdInterstitialFullListener(new GMInterstitialFullAdListener() {

                @Override
                public void onInterstitialFullShow() {
                    // Records which ad actually appeared, exposed through getGmFullVideoAd.
                    gmFullVideoAd = loadinGmFullVideoAd;
                    if (adInterface != null) adInterface.onInterstitialVideoAdShow();
                }

                @Override
                public void onInterstitialFullShowFail(AdError adError) {
                    if (adInterface != null)
                        adInterface.onInterstitialVideoError(String.valueOf(adError.code), adError.message);
                }

                @Override
                public void onInterstitialFullClick() {
                    if (adInterface != null) adInterface.onInterstitialVideoAdClick();
                }

                @Override
                public void onInterstitialFullClosed() {
                    if (adInterface != null) adInterface.onInterstitialVideoAdClosed();
                    // Replaces the closed ad with a new request; the next showAd returns false
                    // until that ad is cached and ready.
                    loadFullVideo();
                }

                @Override
                public void onVideoComplete() {
                    if (adInterface != null) adInterface.onInterstitialVideoComplete();
                }

                @Override
                public void onVideoError() {
                    // Playback errors have no AdError, so the fixed code "-99" marks them.
                    if (adInterface != null)
                        adInterface.onInterstitialVideoError("-99", "onVideoError");
                }

                @Override
                public void onSkippedVideo() {

                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdLeftApplication() {

                }
            });
            // This is the ad object's own display call, not a recursive call to this method.
            loadinGmFullVideoAd.showAd(activity);
            return true;
        } else if (!loading) {
            loadFullVideo();
        }
        return false;
    }

    public GMInterstitialFullAd getGmFullVideoAd() {
        return gmFullVideoAd;
    }
}
