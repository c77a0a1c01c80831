package com.alnedex.advert.wrap.listener;

/**
 * Splash ad events; user skip and dismissal come as separate callbacks.
 */
public interface SplashCallBack {

    /**
     * 开屏 出错
     */
    void onError(String code, String message);

    /**
     * 开屏 用户点击了跳过
     */
    void onSplashSkip();

    /**
     * 开屏 广告点击
     */
    void onSplashClick();

    /**
     * 开屏 广告展示
     */
    void onSplashShow();

    /**
     * 开屏 广告被关闭
     */
    void onSplashDismiss();
}
