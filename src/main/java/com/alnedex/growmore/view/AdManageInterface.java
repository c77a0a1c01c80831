package com.alnedex.growmore.view;

/**
 * Rewarded video events from AdRewardManageV2.
 */
public interface AdManageInterface {
    void adShow();

    void adClose();

    void adClick();

    void adReward();

    void adError(String code, String message);
}
