/*
 * Adapts ImageLoaderUtil to the AbsImageLoader contract. It sets the view's scale type itself,
 * asks the utility for the sized load, and turns the utility's success and error callbacks into
 * the Picasso Callback, showing the error drawable first.
 */
package com.dalvevio.aligames.widget.selectimagehelper.imageloading;

import android.content.Context;
import android.widget.ImageView;

import com.dalvevio.aligames.utils.imageloader.ImageLoaderCallback;
import com.dalvevio.aligames.utils.imageloader.ImageLoaderUtil;
import com.squareup.picasso.Callback;

import java.io.File;

/**
 * 通过应用的ImageLoaderUtil加载本地图片（它按宽高居中裁剪解码，加载时会清掉ImageView原来的图片，所以不设占位图）
 */
public class MyImageLoader extends AbsImageLoader {

    private ImageLoaderUtil imageLoaderUtil;

    public MyImageLoader(ImageLoaderUtil imageLoaderUtil) {
        this.imageLoaderUtil = imageLoaderUtil;
    }

    @Override
    public void displayImage(Context context, int placeholderRes, File file, final ImageView imageView,
                             boolean centerCrop, int width, int height, final int errorRes, final Callback callback) {
        // The utility receives only a size, so the crop-or-fit choice is made here on the
        // ImageView: CENTER_CROP fills the view and FIT_CENTER shows the whole image.
        imageView.setScaleType(centerCrop ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        imageLoaderUtil.loadImage(file, imageView, width, height, new ImageLoaderCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError() {
                // The error drawable is set before the caller's onError runs, so the caller finds
                // it already shown; 0 skips it.
                if (errorRes != 0) {
                    imageView.setImageResource(errorRes);
                }
                if (callback != null) {
                    callback.onError();
                }
            }
        });
    }
}
