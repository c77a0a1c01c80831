// Stand-in for the GroMore SDK (com.bytedance.msdk): a native ad rendered into a view; the view reports show when attached to a window and click when tapped.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import sdkstub.AdStub;

public class GMNativeAd {

    private final Activity activity;
    private final String adUnitId;
    private final GMAdSlotNative adSlot;
    private GMNativeExpressAdListener listener;
    private View expressView;

    GMNativeAd(Activity activity, String adUnitId, GMAdSlotNative adSlot) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.adSlot = adSlot;
    }

    public void setNativeAdListener(GMNativeExpressAdListener listener) {
        this.listener = listener;
    }

    public View getExpressView() {
        return expressView;
    }

    public void render() {
        AdStub.post(() -> {
            expressView = AdStub.adView(activity, adUnitId);
            expressView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) listener.onAdShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            expressView.setOnClickListener(v -> {
                if (listener != null) listener.onAdClick();
            });
            // Rendering never fails here and reports the slot's requested image size (0 by 0 if
            // setImageAdSize was never called), not a measured view size as the real SDK gives.
            if (listener != null) listener.onRenderSuccess(adSlot.getImageWidth(), adSlot.getImageHeight());
        });
    }
}
