/*
 * Callback contract for a full-screen video ad; its errors carry the code and message as strings.
 */
package com.alnedex.growmore.view;

/**
 * Full-screen video events from FullVideoManageV2.
 */
public interface FullVideoManageInterface {
    void onFullVideoAdShow();

    void onFullVideoAdClick();

    void onFullVideoAdClosed();

    void onFullVideoError(String code, String message);

    void onFullVideoComplete();
}
