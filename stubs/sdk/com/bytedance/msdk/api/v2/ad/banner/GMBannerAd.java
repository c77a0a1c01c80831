// Stand-in for the GroMore SDK (com.bytedance.msdk): a banner that loads at once; its view reports show when attached to a window and click when tapped.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

import sdkstub.AdStub;

public class GMBannerAd extends GMBaseAd {

    private GMBannerAdListener listener;
    private View bannerView;

    public GMBannerAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * The slot is ignored and loading always succeeds, so onAdFailedToLoad never fires, unlike the
     * real SDK, which sizes the banner from the slot and can fail to load.
     */
    public void loadAd(GMAdSlotBanner adSlot, GMBannerAdLoadCallback callback) {
        AdStub.post(() -> {
            bannerView = AdStub.adView(activity, adUnitId);
            bannerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) listener.onAdShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            bannerView.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked();
            });
            ready = true;
            callback.onAdLoaded();
        });
    }

    public View getBannerView() {
        return bannerView;
    }
}
