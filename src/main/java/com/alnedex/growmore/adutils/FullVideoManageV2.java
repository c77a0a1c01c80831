/*
 * Keeps one full-screen video ad preloaded for an activity and shows it on demand, in the same way
 * as the rewarded manager. The constructor starts a load. When the ad reports ready, showAd
 * attaches a listener that forwards show, click, complete, error and close events to the latest
 * FullVideoManageInterface, then displays it. Each close starts the next load. The loading flag
 * stops showAd from starting a second request while one is pending.
 */
package com.alnedex.growmore.adutils;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.alnedex.growmore.view.FullVideoManageInterface;

import java.util.LinkedList;
import java.util.Queue;

public class FullVideoManageV2 {

    private Activity activity;
    private String adId;
    private static FullVideoManageV2 instance;
    private Queue<TTFullScreenVideoAd> queue = new LinkedList<>();

    private FullVideoManageInterface adInterface;

    /**
     * The ad from the latest load; showAd displays this same object once it reports ready.
     */
    private GMFullVideoAd loadingGmFullVideoAd;
    /**
     * Set at the start of each load and cleared by either the cached or the failed callback.
     */
    private boolean loading;
    /**
     * Assigned only in onFullVideoAdShow, so getGmFullVideoAd returns null until an ad has
     * displayed.
     */
    private GMFullVideoAd gmFullVideoAd;

    /**
     * Only the first call, or the first after the held activity finished, builds the instance;
     * other calls are ignored, and getInstance returns null before it.
     */
    public static void init(Activity activity, String adId) {
        if (instance == null || instance.activity.isFinishing() || instance.activity.isDestroyed()) {
            instance = new FullVideoManageV2(activity, adId);
        }
    }

    public static FullVideoManageV2 getInstance() {
        return instance;
    }

    private FullVideoManageV2(Activity activity, String adId) {
        this.activity = activity;
        this.adId = adId;
        // Preloading here means the first showAd can succeed if caching has finished by then.
        loadFullVideo();
    }

    private void loadFullVideo() {
        loading = true;
        // Each call replaces the previous ad object, including one that has already been shown.
        loadingGmFullVideoAd = new GMFullVideoAd(activity, adId);
        GMAdSlotFullVideo fullVideoAdSlot = new GMAdSlotFullVideo.Builder()
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setUserID("user123")//用户id
                .setOrientation(1)//期望视频的播放方向
                .build();
        loadingGmFullVideoAd.loadAd(fullVideoAdSlot, new GMFullVideoAdLoadCallback() {

            @Override
            public void onFullVideoAdLoad() {

            }

            @Override
            public void onFullVideoCached() {
                // The flag clears on cache rather than on load, so a showAd between the two
                // neither shows nor reloads.
                loading = false;
            }

            @Override
            public void onFullVideoLoadFail(AdError adError) {
                loading = false;
                // Before any showAd call the interface is null, and a load failure goes
                // unreported.
                if (adInterface != null)
                    adInterface.onFullVideoError(String.valueOf(adError.code), adError.message);
            }

        });
    }

    /**
     * True only when a ready ad was shown; otherwise a new load starts, unless one is still in
     * flight, and false is returned.
     */
    public boolean showAd(FullVideoManageInterface fullVideoManageInterface) {
        // Stored first so that failures of a load started by this call also reach this caller.
        this.adInterface = fullVideoManageInterface;
        if (loadingGmFullVideoAd != null && loadingGmFullVideoAd.isReady()) {
            loadingGmFullVideoAd.setFullVideoAdListener(new GMFullVideoAdListener() {
                @Override
                public void onFullVideoAdShow() {
                    gmFullVideoAd = loadingGmFullVideoAd;
                    if (adInterface != null) adInterface.onFullVideoAdShow();
                }

                @Override
                public void onFullVideoAdClick() {
                    if (adInterface != null) adInterface.onFullVideoAdClick();
                }

                @Override
                public void onFullVideoAdClosed() {
                    if (adInterface != null) adInterface.onFullVideoAdClosed();
                    // Reloading on close replaces loadingGmFullVideoAd with a fresh ad that is not
                    // yet ready.
                    loadFullVideo();
                }

                @Override
                public void onVideoComplete() {
                    if (adInterface != null) adInterface.onFullVideoComplete();
                }

                @Override
                public void onVideoError() {
                    // Playback errors carry no AdError, so the fixed code "-99" marks them.
                    if (adInterface != null) adInterface.onFullVideoError("-99", "onVideoError");
                }

                @Override
                public void onFullVideoAdShowFail(AdError adError) {
                    if (adInterface != null) adInterface.onFullVideoError(String.valueOf(adError.code), adError.message);
                }

                @Override
                public void onSkippedVideo() {

                }
            });
            loadingGmFullVideoAd.showFullAd(activity);
            return true;
        } else if (!loading) {
            loadFullVideo();
        }
        return false;
    }

    public GMFullVideoAd getGmFullVideoAd() {
        return gmFullVideoAd;
    }
}
