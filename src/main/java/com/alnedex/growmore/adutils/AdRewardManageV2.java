/*
 * Keeps one rewarded-video ad preloaded for an activity and shows it on demand. init builds a
 * process-wide instance, and its constructor starts a load. showAd attaches a listener that
 * forwards show, click, reward, error and close events to the latest AdManageInterface, and each
 * close triggers the next load. The loading flag is set when a load starts and cleared when the ad
 * is cached or fails, which keeps showAd from starting a second request while one is pending.
 */
package com.alnedex.growmore.adutils;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.alnedex.growmore.view.AdManageInterface;

import java.util.HashMap;
import java.util.Map;

public class AdRewardManageV2 {

    private Activity activity;
    private String adId;
    private AdManageInterface adInterface;
    /**
     * The ad from the most recent load; it is both the pending request and the object that showAd
     * displays once it is ready.
     */
    private GMRewardAd loadingGmRewardAd;
    /**
     * True from the start of a load until either the cached or the failed callback clears it.
     */
    private boolean loading;
    private static AdRewardManageV2 instance;
    /**
     * Assigned only when an ad reports being shown, so getGmRewardAd returns null until the first
     * display.
     */
    private GMRewardAd gmRewardAd;

    /**
     * Only the first call, or the first after the held activity finished, builds the instance;
     * other calls are ignored. getInstance returns null until this runs.
     */
    public static void init(Activity activity, String adId) {
        // A live activity keeps the existing instance, so the adId of later calls has no effect; a
        // finishing or destroyed one lets the new activity take over with its own load.
        if (instance == null || instance.activity.isFinishing() || instance.activity.isDestroyed()) {
            instance = new AdRewardManageV2(activity, adId);
        }
    }

    public static AdRewardManageV2 getInstance() {
        return instance;
    }

    public AdRewardManageV2(Activity activity, String adId) {
        this.activity = activity;
        this.adId = adId;
        // Loading starts at construction so that an ad can already be ready by the first showAd
        // call.
        loadVideo();
    }

    private void loadVideo() {

        // Each load creates a fresh ad object and replaces the previous one.
        loading = true;
        loadingGmRewardAd = new GMRewardAd(activity, adId);

        Map<String, String> customData = new HashMap<>();
        customData.put("pangle", "pangle media_extra");
        customData.put("gdt", "gdt custom data");
        customData.put("ks", "ks custom data");

        GMAdSlotRewardVideo rewardVideoParam = new GMAdSlotRewardVideo.Builder()
                .setMuted(true) //配置广告启动时的声音
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setCustomData(customData) //传递给各平台的参数
                .setRewardName("金币") //奖励名字
                .setRewardAmount(3)  //奖励数量
                .setUserID("user123")//用户id
                .setOrientation(1) //期望视频的播放方向
                .build();

        loadingGmRewardAd.loadAd(rewardVideoParam, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {

            }

            @Override
            public void onRewardVideoCached() {
                // The flag clears on cache, not on the earlier load callback, so a showAd in
                // between neither shows nor reloads.
                loading = false;
            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                loading = false;
                // Load failures reach only an interface stored by an earlier showAd; before that
                // call they are not reported.
                if (adInterface != null) adInterface.adError(String.valueOf(adError.code), adError.message);
            }

        });
    }

    /**
     * Returns true only when a ready ad was shown; otherwise a new load starts, unless one is
     * still in flight, and false is returned.
     */
    public boolean showAd(AdManageInterface adManageInterface) {
        // Stored before the ready check so that a failure of a load started by this very call is
        // also reported to this caller.
        this.adInterface = adManageInterface;
        if (loadingGmRewardAd != null && loadingGmRewardAd.isReady()) {
            loadingGmRewardAd.setRewardAdListener(new GMRewardedAdListener() {
                @Override
                public void onRewardedAdShow() {
                    // Records which ad actually displayed, for getGmRewardAd.
                    gmRewardAd = loadingGmRewardAd;
                    if (adInterface != null) adInterface.adShow();
                }

                @Override
                public void onRewardClick() {
                    if (adInterface != null) adInterface.adClick();
                }

                @Override
                public void onRewardedAdShowFail(AdError adError) {
                    if (adInterface != null) adInterface.adError(String.valueOf(adError.code), adError.message);
                }

                @Override
                public void onRewardVerify(RewardItem rewardItem) {
                    if (adInterface != null) adInterface.adReward();
                }

                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onVideoError() {
                    // Playback errors carry no AdError, so the fixed code "-99" marks them.
                    if (adInterface != null) adInterface.adError("-99", "onVideoError");
                }

                @Override
                public void onRewardedAdClosed() {
                    if (adInterface != null) adInterface.adClose();
                    // Reloading after close keeps one ad preloaded; until the new ad is cached and
                    // ready, showAd returns false.
                    loadVideo();
                }

                @Override
                public void onSkippedVideo() {

                }

            });
            loadingGmRewardAd.showRewardAd(activity);
            return true;
        } else if (!loading) {
            loadVideo();
        }
        return false;
    }

    public GMRewardAd getGmRewardAd() {
        return gmRewardAd;
    }
}
