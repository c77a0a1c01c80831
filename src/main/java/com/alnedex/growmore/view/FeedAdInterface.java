package com.alnedex.growmore.view;

import android.view.View;

/**
 * Feed (native) ad events from FeedAdManageV2.
 */
public interface FeedAdInterface {
    void onAdClick();

    void onAdShow();

    void onRenderFail(int code, String message);

    void onRenderSuccess(View view, float width, float height);
}
