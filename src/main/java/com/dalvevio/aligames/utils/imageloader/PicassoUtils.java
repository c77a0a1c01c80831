/*
 * Loads a URL through the Picasso instance for the context and shows one resource both while
 * loading and after a failure, so the view shows it instead of nothing.
 */
package com.dalvevio.aligames.utils.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Picasso 加载网络图片
 */
public class PicassoUtils {

    /**
     * 加载网络图片，加载中和加载失败都显示 placeholderRes
     */
    public static void loadImageViewHolder(Context context, String url, int placeholderRes, ImageView imageView) {
        Picasso.with(context)
                .load(url)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .into(imageView);
    }
}
