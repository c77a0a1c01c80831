/*
 * Callback contract through which banner ad errors and display events reach the caller.
 */
package com.alnedex.growmore.view;

/**
 * Banner events from BannerManage.
 */
public interface BannerInterface {
    void onAdError(int code, String message);

    void onAdOpened();

    void onAdClosed();

    void onAdClicked();

    void onAdShow();
}
