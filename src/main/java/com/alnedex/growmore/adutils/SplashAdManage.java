/*
 * Builds a GroMore splash ad for the given ad unit and forwards its show, click, skip, dismiss and
 * failure events to the optional SplashAdInterface. The ad is requested at the full display size
 * with a 3-second timeout. When the load succeeds, the container is cleared and the ad is shown
 * there at once. Load failures, show failures and timeouts all reach the caller through
 * onAdLoadFail. Each call to loadSpalshAd replaces the held ad object.
 */
package com.alnedex.growmore.adutils;

import android.app.Activity;
import android.graphics.Point;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.alnedex.growmore.view.SplashAdInterface;

/**
 * Loads one splash ad and shows it in the container as soon as it has loaded.
 */
public class SplashAdManage {

    private final SplashAdInterface splashAdInterface;
    private Activity activity;
    private String adId;
    private ViewGroup container;
    /**
     * Held in a field so the load-success callback can show the same ad object that loadSpalshAd
     * created.
     */
    private GMSplashAd mTTSplashAd;

    public SplashAdManage(Activity activity, String adId, ViewGroup container, SplashAdInterface splashAdInterface) {
        this.activity = activity;
        this.adId = adId;
        this.container = container;
        this.splashAdInterface = splashAdInterface;
    }

    //加载开屏广告
    public void loadSpalshAd() {
        mTTSplashAd = new GMSplashAd(activity, adId);
        mTTSplashAd.setAdSplashListener(new GMSplashAdListener() {
            @Override
            public void onAdClicked() {
                // Every callback checks splashAdInterface for null, so a manager built without a
                // listener silently drops events.
                if (splashAdInterface != null) splashAdInterface.onAdOnClick();
            }

            @Override
            public void onAdShow() {
                if (splashAdInterface != null) splashAdInterface.onAdShow();
            }

            @Override
            public void onAdShowFail(AdError adError) {
                // Show failures use the same callback as load failures, so the caller handles a
                // single failure path.
                if (splashAdInterface != null) splashAdInterface.onAdLoadFail(adError.code, adError.message);
            }

            @Override
            public void onAdSkip() {
                if (splashAdInterface != null) splashAdInterface.onAdSkip();
            }

            @Override
            public void onAdDismiss() {
                if (splashAdInterface != null) splashAdInterface.onAdDismiss();
            }
        });
        //开屏图片尺寸取屏幕大小，单位px
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        GMAdSlotSplash adSlot = new GMAdSlotSplash.Builder()
                .setImageAdSize(point.x, point.y)
                .setTimeOut(3000)//超时时间，单位毫秒
                .build();
        mTTSplashAd.loadAd(adSlot, new GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadFail(AdError adError) {
                if (splashAdInterface != null) splashAdInterface.onAdLoadFail(adError.code, adError.message);
            }

            @Override
            public void onSplashAdLoadSuccess() {
                // Old children are removed first so the ad is the only view left in the container.
                container.removeAllViews();
                mTTSplashAd.showAd(container);
            }

            @Override
            public void onAdLoadTimeout() {
                // This callback brings no AdError, so a fixed code is reported.
                if (splashAdInterface != null) splashAdInterface.onAdLoadFail(-99, "onAdLoadTimeout");
            }
        });
    }
}
