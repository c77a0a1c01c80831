/*
 * Manages native feed ads through one static instance tied to an activity. Construction starts a
 * request, and a successful load renders the ad into an ATNativeAdView kept in renderedView. show
 * moves that view into the caller's container and then requests the next ad. The FeedAdInterface
 * given to show is kept and receives impression, click, render and failure callbacks.
 */
package com.alnedex.topon.adutils;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.alnedex.topon.view.FeedAdInterface;

/**
 * Holds at most one rendered feed view in renderedView; show hands it out once and preloads the next.
 */
public class FeedAdTopOnManageV2 {

    private Activity activity;
    private String adId;
    private static FeedAdTopOnManageV2 instance;

    private FeedAdInterface feedAdInterface;
    private ATNative atNative;
    /**
     * Null when nothing is ready; a successful load sets it, and show clears it when it hands the
     * view out.
     */
    private View renderedView;

    /**
     * Only the first call, or the first after the held activity finished, builds the instance;
     * getInstance returns null before it.
     */
    public static void init(Activity activity, String adId) {
        // A new activity passed while the old one is still alive is ignored, and the old activity
        // and placement id stay in use.
        if (instance == null || instance.activity.isFinishing() || instance.activity.isDestroyed()) {
            instance = new FeedAdTopOnManageV2(activity, adId);
        }
    }

    public static FeedAdTopOnManageV2 getInstance() {
        return instance;
    }

    private FeedAdTopOnManageV2(Activity activity, String adId) {
        this.activity = activity;
        this.adId = adId;
        // The callback field is still null here, so this first load reports nothing to any
        // listener.
        loadFeedAd();
    }

    /**
     * Returns false and starts a load when no rendered view is waiting.
     */
    public boolean show(ViewGroup viewGroup, FeedAdInterface feedAdInterface) {
        this.feedAdInterface = feedAdInterface;
        if (renderedView == null) {
            // Each load builds a new ATNative and replaces the atNative field, even while an
            // earlier request is still running.
            loadFeedAd();
            return false;
        }
        viewGroup.removeAllViews();
        viewGroup.addView(renderedView);
        // Cleared so the same view is never added to two containers.
        renderedView = null;
        loadFeedAd();
        return true;
    }

    private void loadFeedAd() {
        // The listener reads the atNative field, so it takes its ad from the latest request.
        atNative = new ATNative(activity, adId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                NativeAd nativeAd = atNative.getNativeAd();
                // If getNativeAd returns null, the load is dropped without any callback.
                if (nativeAd == null) {
                    return;
                }
                nativeAd.setNativeEventListener(new ATNativeEventListener() {
                    @Override
                    public void onAdImpressed(ATNativeAdView view, ATAdInfo atAdInfo) {
                        if (feedAdInterface != null) feedAdInterface.onAdShow();
                    }

                    @Override
                    public void onAdClicked(ATNativeAdView view, ATAdInfo atAdInfo) {
                        if (feedAdInterface != null) feedAdInterface.onAdClick();
                    }
                });
                ATNativeAdView nativeView = new ATNativeAdView(activity);
                nativeAd.renderAdContainer(nativeView, null);
                //宽度取屏幕宽度（px），高度自适应
                Point point = new Point();
                activity.getWindowManager().getDefaultDisplay().getSize(point);
                // The caller gets the view with the screen width in px and a height of 0 for wrap
                // content, before the view is stored.
                if (feedAdInterface != null) feedAdInterface.onRenderSuccess(nativeView, point.x, 0);
                ViewParent parent = nativeView.getParent();
                // Detaches the view if the render callback attached it, so show can add it to
                // another container.
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(nativeView);
                }
                // Overwrites any rendered view that was not yet shown.
                renderedView = nativeView;
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                // Load failures are reported as render failures with the SDK's code and
                // description.
                if (feedAdInterface != null) feedAdInterface.onRenderFail(adError.getCode(), adError.getDesc());
            }
        });
        atNative.makeAdRequest();
    }
}
