// Stand-in for the TopOn (AnyThink, com.anythink) SDK: a loaded native ad; rendered, it reports an impression when attached to a window and a click when tapped.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATAdInfo;

import sdkstub.AdStub;

public class NativeAd {

    private final Context context;
    private final String placementId;
    private final ATAdInfo atAdInfo = new ATAdInfo();
    private ATNativeEventListener listener;

    NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.listener = listener;
    }

    /**
     * Renders the ad into adView; selfRenderView is the app's own layout, null for a template ad.
     */
    public void renderAdContainer(ATNativeAdView adView, View selfRenderView) {
        View creative = selfRenderView != null ? selfRenderView : AdStub.adView(context, placementId);
        adView.removeAllViews();
        adView.addView(creative);
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onAdImpressed(adView, atAdInfo);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        creative.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(adView, atAdInfo);
        });
    }
}
