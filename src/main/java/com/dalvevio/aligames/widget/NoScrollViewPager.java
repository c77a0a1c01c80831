/*
 * Lets swiping be switched off at runtime. While noScroll is set, both touch hooks return false,
 * so the pager neither intercepts drags meant for its children nor consumes drags on itself.
 */
package com.dalvevio.aligames.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止手势左右滑动的ViewPager，禁止后只能通过setCurrentItem切换页面
 */
public class NoScrollViewPager extends ViewPager {

    /**
     * Starts false, so the pager behaves as a normal ViewPager until setNoScroll(true) is called.
     */
    private boolean noScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (noScroll) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
