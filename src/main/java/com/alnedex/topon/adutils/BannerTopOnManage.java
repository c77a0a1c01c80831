/*
 * Holds the activity, placement id, container and listener given at construction. Each
 * loadBannerAd call builds a fresh ATBannerView, requests an ad, and on load places the banner as
 * the container's only child. SDK failure, click, show and close callbacks are forwarded to the
 * BannerInterface when it is not null.
 */
package com.alnedex.topon.adutils;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.alnedex.topon.view.BannerInterface;

/**
 * Loads a banner into showView; each loadBannerAd call creates a new banner view.
 */
public class BannerTopOnManage {

    private final BannerInterface bannerInterface;
    private Activity activity;
    private String adId;
    private ViewGroup showView;
    private ATBannerView bannerView;

    public BannerTopOnManage(Activity activity, String adId, ViewGroup showView, BannerInterface bannerInterface) {
        this.activity = activity;
        this.adId = adId;
        this.showView = showView;
        this.bannerInterface = bannerInterface;
    }

    //加载新的banner广告
    public void loadBannerAd() {
        // The listener reads this field, not a local copy, so its callbacks act on whichever
        // banner view was created last.
        bannerView = new ATBannerView(activity);
        bannerView.setPlacementId(adId);
        bannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                // The container is cleared and the banner detached from any parent first, because
                // addView throws for a child that already has a parent.
                showView.removeAllViews();
                ViewParent parent = bannerView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(bannerView);
                }
                showView.addView(bannerView);
            }

            @Override
            public void onBannerFailed(AdError adError) {
                if (bannerInterface != null) bannerInterface.onAdError(adError.getCode(), adError.getDesc());
            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
                if (bannerInterface != null) bannerInterface.onAdClicked();
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                if (bannerInterface != null) bannerInterface.onAdShow();
            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                // On close, the banner is taken out of the container before the listener is told.
                showView.removeView(bannerView);
                if (bannerInterface != null) bannerInterface.onAdClosed();
            }
        });
        bannerView.loadAd();
    }
}
