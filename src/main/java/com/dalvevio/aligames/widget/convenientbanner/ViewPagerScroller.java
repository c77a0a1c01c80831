package com.dalvevio.aligames.widget.convenientbanner;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller that applies a fixed mScrollerDuration to page scrolls.
 */
public class ViewPagerScroller extends Scroller {

    /**
     * 滚动时间
     */
    private int mScrollerDuration;

    private boolean isZero;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public ViewPagerScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    /**
     * 模拟滑动
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The caller's duration is ignored. isZero gives 0, an instant jump; otherwise
        // mScrollerDuration applies: 0 until set, while a setting of 800 makes every page change
        // take 800 ms.
        super.startScroll(startX, startY, dx, dy, isZero ? 0 : mScrollerDuration);
    }

    /**
     * 修改函数的调用，满足使用自定义的速度滚动
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Routed through the five-argument version so both entry points follow the same rule.
        startScroll(startX, startY, dx, dy, isZero ? 0 : mScrollerDuration);
    }

    /**
     * 设置滚动时间
     */
    public void setmScrollerDuration(int mScrollerDuration) {
        this.mScrollerDuration = mScrollerDuration;
    }

    /**
     * 获取滚动时间
     */
    public int getmScrollerDuration() {
        return mScrollerDuration;
    }


    /**
     * 速度是否归0
     */
    public boolean isZero() {
        return isZero;
    }

    /**
     * 设置是否要归0.当归0的时候将没有滑动过程
     */
    public void setZero(boolean zero) {
        isZero = zero;
    }

}
