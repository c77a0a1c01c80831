/*
 * Callback contract used by SplashAdManage; load failures, show failures and timeouts all arrive
 * through onAdLoadFail.
 */
package com.alnedex.growmore.view;

/**
 * Splash events from SplashAdManage.
 */
public interface SplashAdInterface {
    void onAdShow();

    void onAdOnClick();

    void onAdSkip();

    void onAdDismiss();

    void onAdLoadFail(int code, String message);
}
