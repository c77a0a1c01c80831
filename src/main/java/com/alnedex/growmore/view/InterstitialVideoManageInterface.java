/*
 * Callback contract for an interstitial video ad, reporting display, click, close, playback
 * completion and string-coded errors.
 */
package com.alnedex.growmore.view;

/**
 * Interstitial events from InterstitialVideoManageV2.
 */
public interface InterstitialVideoManageInterface {
    void onInterstitialVideoAdShow();

    void onInterstitialVideoAdClick();

    void onInterstitialVideoAdClosed();

    void onInterstitialVideoError(String code, String message);

    void onInterstitialVideoComplete();
}
