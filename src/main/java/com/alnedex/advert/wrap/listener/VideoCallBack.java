package com.alnedex.advert.wrap.listener;

/**
 * Rewarded video events; the reward is reported apart from show and close.
 */
public interface VideoCallBack {
    /**
     * 激励视频 关闭
     */
    void onVideoClose();

    /**
     * 激励视频 出错
     */
    void onError(String code, String message);

    /**
     * 激励视频 展示
     */
    void onVideoShow();

    /**
     * 激励视频 奖励
     */
    void onVideoReward();

    /**
     * 激励视频 广告点击
     */
    void onVideoClick();

}
