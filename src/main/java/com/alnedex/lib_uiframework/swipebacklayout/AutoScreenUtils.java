/*
 * Rewrites density, scaledDensity and densityDpi in both the application's and the activity's
 * DisplayMetrics so the screen width equals 360 dp. The system's original density and
 * scaledDensity are captured on the first call. Their ratio carries the user's font scale into the
 * new scaledDensity. A registered component callback refreshes the saved scaledDensity when the
 * configuration's font scale changes.
 */
package com.alnedex.lib_uiframework.swipebacklayout;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * 屏幕适配：按设计稿宽度 360dp 修改 density，使 1dp 在不同屏幕上占相同比例的宽度
 */
public class AutoScreenUtils {

    private static final float DESIGN_WIDTH_DP = 360f;

    private static float sNoncompatDensity;
    private static float sNoncompatScaledDensity;

    public static void setCustomDensity(Activity activity) {
        final Application application = activity.getApplication();
        final DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();
        // Zero means no call has saved the system values yet; later calls reuse them even though
        // the metrics have been overwritten by then.
        if (sNoncompatDensity == 0) {
            sNoncompatDensity = appDisplayMetrics.density;
            sNoncompatScaledDensity = appDisplayMetrics.scaledDensity;
            // Follows later changes of the system font size.
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        sNoncompatScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {
                }
            });
        }

        // Example: a 1080 px wide screen gives density 3.0 and densityDpi 480 (160 × 3).
        final float targetDensity = appDisplayMetrics.widthPixels / DESIGN_WIDTH_DP;
        // If the system scaledDensity is 3.3 over a density of 3.0, the 1.1 font scale carries
        // over, so a target of 3.0 becomes 3.3.
        final float targetScaledDensity = targetDensity * (sNoncompatScaledDensity / sNoncompatDensity);
        final int targetDensityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * targetDensity);

        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.scaledDensity = targetScaledDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;

        final DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }
}
