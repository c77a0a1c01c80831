/*
 * InterstitialVideoTopOnManageV2 sends load failures and playback errors alike to
 * onInterstitialVideoError; onInterstitialVideoAdClosed comes just before it starts reloading.
 */
package com.alnedex.topon.view;

/**
 * Interstitial events from InterstitialVideoTopOnManageV2.
 */
public interface InterstitialVideoManageInterface {
    void onInterstitialVideoAdShow();

    void onInterstitialVideoAdClick();

    void onInterstitialVideoAdClosed();

    void onInterstitialVideoError(String code, String message);

    void onInterstitialVideoComplete();
}
