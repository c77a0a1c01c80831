/*
 * A CoordinatorLayout whose nested scrolling can be switched off at run time. While the flag is
 * false, both onStartNestedScroll overloads decline, so no child behavior starts the nested
 * scroll.
 */
package com.dalvevio.aligames.widget.selectimagehelper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * 可关闭嵌套滑动传递的CoordinatorLayout：setPassScrolling(false)后子View的滑动不再带动AppBarLayout等联动
 */
public class DisableableCoordinatorLayout extends CoordinatorLayout {

    /**
     * Starts true, so the layout acts like a plain CoordinatorLayout until told otherwise.
     */
    private boolean mPassScrolling = true;

    public DisableableCoordinatorLayout(Context context) {
        super(context);
    }

    public DisableableCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DisableableCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int nestedScrollAxes) {
        // The && short-circuits: with the flag false, super is never asked, so no behavior takes
        // the scroll.
        return mPassScrolling && super.onStartNestedScroll(child, target, nestedScrollAxes);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        return mPassScrolling && super.onStartNestedScroll(child, target, axes, type);
    }

    /**
     * Only the start of a nested scroll is gated, so the new value applies from the next scroll
     * start and does not stop one already accepted.
     */
    public void setPassScrolling(boolean passScrolling) {
        mPassScrolling = passScrolling;
    }
}
