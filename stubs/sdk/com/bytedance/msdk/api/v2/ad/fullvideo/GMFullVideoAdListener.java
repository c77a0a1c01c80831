// Stand-in for the GroMore SDK (com.bytedance.msdk): full-screen video play events.
package com.bytedance.msdk.api.v2.ad.fullvideo;

import com.bytedance.msdk.api.AdError;

public interface GMFullVideoAdListener {
    void onFullVideoAdShow();

    void onFullVideoAdClick();

    void onFullVideoAdClosed();

    void onVideoComplete();

    void onVideoError();

    void onFullVideoAdShowFail(AdError adError);

    void onSkippedVideo();
}
