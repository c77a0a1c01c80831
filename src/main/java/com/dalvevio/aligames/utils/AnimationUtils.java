/*
 * Plays a press effect on a view by scaling it about its own centre; only the drawing changes, not
 * the layout bounds.
 */
package com.dalvevio.aligames.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * 按钮点击动画
 */
public class AnimationUtils {

    /**
     * 点击时先缩小再恢复原大小，listener 可为空
     */
    public static void addScaleAnimition(View view, Animation.AnimationListener listener) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(100);
        // One repeat in REVERSE mode plays the shrink back, so the whole effect takes about 200 ms
        // and onAnimationEnd fires once, after the view is full size again.
        scaleAnimation.setRepeatCount(1);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        if (listener != null) {
            scaleAnimation.setAnimationListener(listener);
        }
        view.startAnimation(scaleAnimation);
    }
}
