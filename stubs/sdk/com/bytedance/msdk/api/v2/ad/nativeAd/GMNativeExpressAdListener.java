// Stand-in for the GroMore SDK (com.bytedance.msdk): events of a rendered (express) native ad.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.view.View;

public interface GMNativeExpressAdListener {
    void onRenderSuccess(float width, float height);

    void onRenderFail(View view, String msg, int code);

    void onAdShow();

    void onAdClick();
}
