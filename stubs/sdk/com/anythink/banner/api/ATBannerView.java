// Stand-in for the TopOn (AnyThink, com.anythink) SDK: a banner view that loads at once; it reports show when attached to a window and click when tapped.
package com.anythink.banner.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;

import sdkstub.AdStub;

/**
 * Unlike the real banner, loadAd needs no network here: AdStub builds the creative, and the
 * listener is only ever told loaded, never failed.
 */
public class ATBannerView extends FrameLayout {

    private final ATAdInfo atAdInfo = new ATAdInfo();
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
        addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null && getChildCount() > 0) listener.onBannerShow(atAdInfo);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdStub.post(() -> {
            View creative = AdStub.adView(getContext(), placementId);
            creative.setOnClickListener(v -> listener.onBannerClicked(atAdInfo));
            removeAllViews();
            addView(creative);
            listener.onBannerLoaded();
        });
    }
}
