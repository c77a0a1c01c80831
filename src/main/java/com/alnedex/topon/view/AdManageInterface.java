/*
 * adReward hands the listener the rewarded ad's info at reward time; errors arrive as code and
 * message strings.
 */
package com.alnedex.topon.view;

import com.anythink.core.api.ATAdInfo;

/**
 * Rewarded video events from AdRewardTopOnManageV2.
 */
public interface AdManageInterface {
    void adShow();

    void adClose();

    void adClick();

    void adReward(ATAdInfo atAdInfo);

    void adError(String code, String message);
}
