package com.alnedex.advert.wrap.listener;

/**
 * Banner ad events sent to the app; error code and message arrive as strings.
 */
public interface BannerCallBack {
    /**
     * banner 关闭
     */
    void onBannerClosed();

    /**
     * banner 展示
     */
    void onBannerShow();

    /**
     * banner 出错
     */
    void onBannerError(String code, String message);

    /**
     * banner 打开
     */
    void onBannerOpened();

    /**
     * banner 点击
     */
    void onBannerClicked();
}
