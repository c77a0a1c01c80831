/*
 * Wraps an injected Picasso instance to load local files into image views at a fixed size, with an
 * optional result callback.
 */
package com.dalvevio.aligames.utils.imageloader;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * 基于 Picasso 的图片加载（实例由 AppModule 提供）
 */
public class ImageLoaderUtil {

    private final Picasso picasso;

    public ImageLoaderUtil(Picasso picasso) {
        this.picasso = picasso;
    }

    /**
     * 加载本地图片，按 width x height 缩放并居中裁剪
     */
    public void loadImage(File file, ImageView imageView, int width, int height) {
        // Picasso decodes the file down to width by height. centerCrop then fills that box and
        // trims the overflow, and it needs the resize call before it.
        picasso.load(file)
                .resize(width, height)
                .centerCrop()
                .into(imageView);
    }

    /**
     * 加载本地图片，结果通过 callback 通知
     */
    public void loadImage(File file, ImageView imageView, int width, int height, final ImageLoaderCallback callback) {
        picasso.load(file)
                .resize(width, height)
                .centerCrop()
                .into(imageView, new Callback() {
                    // Picasso reports the result on the main thread. callback must not be null,
                    // since both branches call it.
                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                    }

                    @Override
                    public void onError() {
                        callback.onError();
                    }
                });
    }
}
