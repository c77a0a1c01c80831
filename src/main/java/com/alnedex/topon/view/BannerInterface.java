/*
 * Errors come as code and message strings; the other callbacks carry no data.
 */
package com.alnedex.topon.view;

/**
 * Banner events from BannerTopOnManage.
 */
public interface BannerInterface {
    void onAdError(String code, String message);

    void onAdOpened();

    void onAdClosed();

    void onAdClicked();

    void onAdShow();
}
