package com.alnedex.topon.view;

import android.view.View;

/**
 * Feed (native) ad events from FeedAdTopOnManageV2.
 */
public interface FeedAdInterface {
    void onAdClick();

    void onAdShow();

    void onRenderFail(String code, String message);

    void onRenderSuccess(View view, float width, float height);
}
