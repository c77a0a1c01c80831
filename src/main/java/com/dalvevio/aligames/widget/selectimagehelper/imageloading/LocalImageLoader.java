/*
 * Loads a local image file with Picasso, decoded at the given size and cropped or fitted, with a
 * placeholder, an optional error image and an optional callback. The path overload wraps the path
 * in a File and reports no result.
 */
package com.dalvevio.aligames.widget.selectimagehelper.imageloading;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

/**
 * 用Picasso加载本地图片文件
 */
public class LocalImageLoader extends AbsImageLoader {

    @Override
    public void displayImage(Context context, int placeholderRes, File file, ImageView imageView,
                             boolean centerCrop, int width, int height, int errorRes, Callback callback) {
        // resize sets the decode size, and Picasso's centerCrop and centerInside below both need
        // it set first.
        RequestCreator request = Picasso.with(context).load(file).placeholder(placeholderRes).resize(width, height);
        if (centerCrop) {
            request.centerCrop();
        } else {
            request.centerInside();
        }
        // 0 leaves the request without an error drawable.
        if (errorRes != 0) {
            request.error(errorRes);
        }
        request.into(imageView, callback);
    }

    /**
     * 按路径加载，不需要回调
     */
    public void displayImage(Context context, int placeholderRes, String path, ImageView imageView,
                             boolean centerCrop, int width, int height, int errorRes) {
        // Passes a null callback, so success and failure go unreported.
        displayImage(context, placeholderRes, new File(path), imageView, centerCrop, width, height, errorRes, null);
    }
}
