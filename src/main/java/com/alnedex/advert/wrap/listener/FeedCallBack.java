package com.alnedex.advert.wrap.listener;

/**
 * Feed ad events; render failures carry a code and message, show failures only a message.
 */
public interface FeedCallBack {

    /**
     * 信息流 加载失败
     */
    void onFeedRenderFail(String code, String message);

    /**
     * 信息流 加载成功
     */
    void onFeedRenderSuccess();

    /**
     * 信息流 展示成功
     */
    void onFeedShow();


    /**
     * 信息流 展示失败
     */
    void onFeedShowFail(String message);


    /**
     * 信息流 点击
     */
    void onFeedClick();


}
