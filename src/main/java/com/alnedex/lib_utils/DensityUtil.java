/*
 * Converts px to dp and reads the screen size in pixels from the Application held by Utils, so
 * Utils.init must run first.
 */
package com.alnedex.lib_utils;

import android.util.DisplayMetrics;

/**
 * 尺寸换算，使用 Utils 保存的 Application 的屏幕参数
 */
public class DensityUtil {

    /**
     * px 转 dp
     */
    public static int px2dip(int px) {
        float density = Utils.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 31 px at density 2 gives 15.5 + 0.5, so
        // 16.
        return (int) (px / density + 0.5f);
    }

    /**
     * 屏幕尺寸（px）：{宽, 高}
     */
    public static int[] getScreenSize() {
        DisplayMetrics dm = Utils.getContext().getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}
