/*
 * Supplies a time-stamped JPEG file name and a picture directory path that ends in a separator, so
 * callers can join the two directly.
 */
package com.alnedex.lib_utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 拍照/裁剪图片的文件名和保存目录
 */
public class ImageUtils {

    /**
     * 按时间生成的图片文件名，如 IMG_20240101_120000.jpg
     */
    public static String getImageName() {
        // The stamp has one-second resolution, so calls within the same second return the same
        // name.
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".jpg";
    }

    /**
     * 图片保存目录（应用的外部图片目录，没有外部存储时用内部目录），以分隔符结尾，目录不存在时创建
     */
    public static String getSaveImagePath() {
        Context context = Utils.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable, so a Pictures
        // folder under internal files is used instead.
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
