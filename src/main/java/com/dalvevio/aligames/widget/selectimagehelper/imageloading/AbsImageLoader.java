package com.dalvevio.aligames.widget.selectimagehelper.imageloading;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Callback;

import java.io.File;

/**
 * 本地图片加载
 */
public abstract class AbsImageLoader {

    /**
     * @param placeholderRes 加载中显示的图片
     * @param centerCrop     true按宽高裁剪铺满，false完整显示在宽高内
     * @param width          解码宽度（像素）
     * @param height         解码高度（像素）
     * @param errorRes       加载失败显示的图片，0为不设置
     * @param callback       加载结果回调，可为null
     */
    public abstract void displayImage(Context context, int placeholderRes, File file, ImageView imageView,
                                      boolean centerCrop, int width, int height, int errorRes, Callback callback);
}
