/*
 * Lets callers learn whether a Picasso load into a view succeeded or failed.
 */
package com.dalvevio.aligames.utils.imageloader;

/**
 * 图片加载结果回调
 */
public interface ImageLoaderCallback {

    void onSuccess();

    void onError();
}
