/*
 * FullVideoTopOnManageV2 sends both load failures and playback errors to onVideoError, and
 * onVideoComplete when the video ends.
 */
package com.alnedex.topon.view;

/**
 * Full-screen video events from FullVideoTopOnManageV2.
 */
public interface FullVideoManageInterface {
    void onFullVideoAdShow();

    void onFullVideoAdClick();

    void onFullVideoAdClosed();

    void onVideoError(String code, String message);

    void onVideoComplete();
}
