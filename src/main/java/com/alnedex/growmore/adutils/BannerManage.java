/*
 * Loads a banner ad for one activity and places its view into a given container. This class is not
 * a singleton and does not load in its constructor, so loadBannerAd must be called explicitly.
 * Each call creates a fresh GMBannerAd and wires its listener to the BannerInterface. On a
 * successful load, the container's contents are swapped for the banner view. Show, close, click,
 * open and error events are forwarded, and leaving the application is ignored.
 */
package com.alnedex.growmore.adutils;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.alnedex.growmore.Utils;
import com.alnedex.growmore.view.BannerInterface;

public class BannerManage {

    /**
     * May be null; every callback checks it before forwarding.
     */
    private final BannerInterface bannerInterface;
    private Activity activity;
    private String adId;
    private ViewGroup showView;
    private GMBannerAd mTTBannerViewAd;

    public BannerManage(Activity activity, String adId, ViewGroup showView, BannerInterface bannerInterface) {
        this.activity = activity;
        this.adId = adId;
        this.showView = showView;
        this.bannerInterface = bannerInterface;
    }

    //加载新的banner广告
    public void loadBannerAd() {
        // Each call replaces the banner object held here, so the listener and load below belong to
        // the newest request only.
        mTTBannerViewAd = new GMBannerAd(activity, adId);
        mTTBannerViewAd.setAdBannerListener(new GMBannerAdListener() {
            @Override
            public void onAdClosed() {
                if (bannerInterface != null) {
                    bannerInterface.onAdClosed();
                }
            }

            @Override
            public void onAdShow() {
                if (bannerInterface != null) {
                    bannerInterface.onAdShow();
                }
            }

            @Override
            public void onAdShowFail(AdError adError) {
                if (bannerInterface != null) {
                    bannerInterface.onAdError(adError.code, adError.message);
                }
            }

            @Override
            public void onAdClicked() {
                if (bannerInterface != null) {
                    bannerInterface.onAdClicked();
                }
            }

            @Override
            public void onAdOpened() {
                if (bannerInterface != null) {
                    bannerInterface.onAdOpened();
                }
            }

            @Override
            public void onAdLeftApplication() {

            }

        });
        //step1:获取屏幕宽度，单位dp
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        final int screenWidth = Utils.px2dip(activity, point.x);
        //step2:创建广告加载参数
        GMAdSlotBanner adSlot = new GMAdSlotBanner.Builder()
                .setBannerSize(-1)
                .setRefreshTime(30) //刷新间隔，单位秒
                .setAllowShowCloseBtn(true) //开启关闭按钮
                .build();
        //step3:请求广告，对请求回调的广告作渲染处理
        mTTBannerViewAd.loadAd(adSlot, new GMBannerAdLoadCallback() {
            @Override
            public void onAdLoaded() {
                // The container is emptied even when the banner view then turns out to be null, so
                // any old banner disappears on every successful load.
                showView.removeAllViews();
                //returns the bannerView
                View bannerView = mTTBannerViewAd.getBannerView();
                if (bannerView == null) {
                    return;
                }
                //在banner中显示TT广告
                ViewParent parent = bannerView.getParent();
                // A view can have only one parent, and addView throws IllegalStateException for a
                // child that is still attached, so the view is detached from its previous
                // container first.
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(bannerView);
                }
                showView.addView(bannerView);

            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                // Load failures and show failures both arrive at onAdError with the code and
                // message from the library.
                if (bannerInterface != null) {
                    bannerInterface.onAdError(adError.code, adError.message);
                }
            }

        });
    }

}
