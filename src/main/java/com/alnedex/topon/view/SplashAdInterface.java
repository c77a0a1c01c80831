/*
 * SplashAdTopOnManage calls every method here except onAdSkip; onAdLoadFail gets the no-ad error's
 * code and description.
 */
package com.alnedex.topon.view;

/**
 * Splash events from SplashAdTopOnManage.
 */
public interface SplashAdInterface {
    void onAdShow();

    void onAdOnClick();

    void onAdSkip();

    void onAdDismiss();

    void onAdLoadFail(String code, String message);
}
