/*
 * Converts px to dp as px / density + 0.5, truncated, so 3 px at density 2 gives 2.
 */
package com.alnedex.growmore;

import android.content.Context;

public class Utils {

    /**
     * px 转 dp
     */
    public static int px2dip(Context context, int px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }
}
