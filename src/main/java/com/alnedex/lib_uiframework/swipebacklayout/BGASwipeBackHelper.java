/*
 * Adds swipe-to-go-back to an Activity. The DecorView's first child is moved into a
 * SwipeBackLayout, where a ViewDragHelper lets the user drag the content to the right. While the
 * content is moved, drawChild paints the previous Activity in the uncovered strip, plus a shadow
 * at the content's left edge. Each move reports a 0 to 1 offset to the Delegate. On release, the
 * content settles fully right or back to 0, and the Delegate then hears executed or cancel. init
 * must run first, because its lifecycle callbacks fill the stack that the previous page is looked
 * up in.
 */
package com.alnedex.lib_uiframework.swipebacklayout;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 滑动返回帮助类
 * <p>
 * 在 Activity 的 DecorView 和它的内容之间插入一层可拖动的布局：从左侧边缘向右拖动内容，
 * 松手时超过阈值（或向右快速滑动）就把内容滑出并通知 Delegate 执行返回，否则滑回原处。
 * 拖动时在内容下面画出上一个 Activity 的界面，所以非透明主题也能看到上一页。
 */
public class BGASwipeBackHelper {

    /**
     * 由 init 注册的生命周期回调维护的 Activity 栈，用来找到上一个 Activity
     */
    private static final List<Activity> sActivityStack = new ArrayList<>();

    /**
     * 上一页里含有这些 View 时不在下面画出上一页（这些 View 不能画到别的窗口上）
     */
    private static final List<Class<? extends View>> sProblemViewClassList = new ArrayList<>();

    private final Activity mActivity;
    private final Delegate mDelegate;
    /**
     * Stays null when the delegate turns swipe back off; the setters and isSliding check it, so
     * they become no-ops in that case.
     */
    private SwipeBackLayout mSwipeBackLayout;

    /**
     * 必须在 Application 的 onCreate 中调用
     *
     * @param problemViewClassList 上一页含有时不能画在下面的 View 类，WebView 和 SurfaceView 已包含，可为 null
     */
    public static void init(Application application, List<Class<? extends View>> problemViewClassList) {
        // Clearing first makes a repeated init call replace the list instead of appending
        // duplicates.
        sProblemViewClassList.clear();
        sProblemViewClassList.add(WebView.class);
        sProblemViewClassList.add(SurfaceView.class);
        if (problemViewClassList != null) {
            sProblemViewClassList.addAll(problemViewClassList);
        }
        // The stack keeps live activities in creation order, so the entry just before an Activity
        // is treated as the page underneath it.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sActivityStack.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removing destroyed activities keeps the stack free of dead entries, so index - 1
                // lookups return live pages.
                sActivityStack.remove(activity);
            }
        });
    }

    /**
     * @param activity 当前 Activity
     * @param delegate 滑动返回的回调，isSupportSwipeBack 为 false 时不插入滑动布局
     */
    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        mActivity = activity;
        mDelegate = delegate;
        // The delegate is consulted only here; turning support on later has no effect because the
        // layout is never created afterwards.
        if (mDelegate.isSupportSwipeBack()) {
            mSwipeBackLayout = new SwipeBackLayout(activity, delegate);
            mSwipeBackLayout.attachToActivity(activity);
        }
    }

    /**
     * 设置滑动返回是否可用
     */
    public BGASwipeBackHelper setSwipeBackEnable(boolean swipeBackEnable) {
        if (mSwipeBackLayout != null) {
            mSwipeBackLayout.mSwipeBackEnable = swipeBackEnable;
        }
        return this;
    }

    /**
     * 设置是否仅仅跟踪左侧边缘的滑动返回
     */
    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean isOnlyTrackingLeftEdge) {
        if (mSwipeBackLayout != null) {
            mSwipeBackLayout.mIsOnlyTrackingLeftEdge = isOnlyTrackingLeftEdge;
        }
        return this;
    }

    /**
     * 设置是否是微信滑动返回样式：上一页跟着内容一起从左边移入
     */
    public BGASwipeBackHelper setIsWeChatStyle(boolean isWeChatStyle) {
        if (mSwipeBackLayout != null) {
            mSwipeBackLayout.mIsWeChatStyle = isWeChatStyle;
        }
        return this;
    }

    /**
     * 设置阴影资源 id
     */
    public BGASwipeBackHelper setShadowResId(int shadowResId) {
        if (mSwipeBackLayout != null) {
            // Resolved immediately against mActivity; until this setter is called, mShadowDrawable
            // is null and drawShadow draws nothing.
            mSwipeBackLayout.mShadowDrawable = ContextCompat.getDrawable(mActivity, shadowResId);
        }
        return this;
    }

    /**
     * 设置是否显示滑动返回的阴影效果
     */
    public BGASwipeBackHelper setIsNeedShowShadow(boolean isNeedShowShadow) {
        if (mSwipeBackLayout != null) {
            mSwipeBackLayout.mIsNeedShowShadow = isNeedShowShadow;
        }
        return this;
    }

    /**
     * 设置阴影是否随滑动距离渐变（越往右越淡）
     */
    public BGASwipeBackHelper setIsShadowAlphaGradient(boolean isShadowAlphaGradient) {
        if (mSwipeBackLayout != null) {
            mSwipeBackLayout.mIsShadowAlphaGradient = isShadowAlphaGradient;
        }
        return this;
    }

    /**
     * 设置触发释放后自动滑动返回的阈值（滑动距离占宽度的比例）
     */
    public BGASwipeBackHelper setSwipeBackThreshold(float threshold) {
        if (mSwipeBackLayout != null) {
            // Compared with mSlideOffset on release: at 0.3 on a 1080 px wide layout, a release
            // beyond 324 px without leftward velocity completes the swipe.
            mSwipeBackLayout.mSwipeBackThreshold = threshold;
        }
        return this;
    }

    /**
     * 设置底部导航条是否悬浮在内容上；不悬浮时，下面画出的上一页只画到当前内容的底部为止
     */
    public BGASwipeBackHelper setIsNavigationBarOverlap(boolean overlap) {
        if (mSwipeBackLayout != null) {
            mSwipeBackLayout.mIsNavigationBarOverlap = overlap;
        }
        return this;
    }

    /**
     * 是否正在滑动
     */
    public boolean isSliding() {
        return mSwipeBackLayout != null && mSwipeBackLayout.isSliding();
    }

    /**
     * 执行跳转到上一个 Activity（返回键），带向右退出的动画
     */
    public void backward() {
        // overridePendingTransition is called right after finish so its animations apply to this
        // exit.
        mActivity.finish();
        mActivity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * 滑动返回完成后关闭 Activity；内容已经滑出屏幕，不再播放动画
     */
    public void swipeBackward() {
        mActivity.finish();
        mActivity.overridePendingTransition(0, 0);
    }

    private static Activity getPreviousActivity(Activity activity) {
        // Returns null when the activity is first in the stack or absent from it (indexOf gives
        // -1), for example if init never ran.
        int index = sActivityStack.indexOf(activity);
        if (index > 0) {
            return sActivityStack.get(index - 1);
        }
        return null;
    }

    /**
     * Depth-first walk that returns true as soon as the view or any descendant is an instance of a
     * listed class, subclasses included.
     */
    private static boolean containsProblemView(View view) {
        for (Class<? extends View> clazz : sProblemViewClassList) {
            if (clazz.isInstance(view)) {
                return true;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (containsProblemView(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 插在 DecorView 下面、包住 Activity 内容的拖动布局
     */
    private static class SwipeBackLayout extends FrameLayout {
        private final Delegate mDelegate;
        private final ViewDragHelper mDragHelper;
        private Activity mActivity;
        private View mContentView;

        private boolean mSwipeBackEnable = true;
        private boolean mIsOnlyTrackingLeftEdge = true;
        private boolean mIsWeChatStyle = true;
        private Drawable mShadowDrawable;
        private boolean mIsNeedShowShadow = true;
        private boolean mIsShadowAlphaGradient = true;
        private float mSwipeBackThreshold = 0.3f;
        private boolean mIsNavigationBarOverlap = false;

        /**
         * mContentLeft is the content's current left edge in px, and mSlideOffset is that value
         * divided by the width; both are set in onViewPositionChanged.
         */
        private int mContentLeft;
        private float mSlideOffset;

        SwipeBackLayout(Context context, Delegate delegate) {
            super(context);
            mDelegate = delegate;
            mDragHelper = ViewDragHelper.create(this, new DragCallback());
            // Left-edge tracking is always on; mIsOnlyTrackingLeftEdge decides in tryCaptureView
            // whether a capture needs an edge touch.
            mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
            // The minimum fling velocity is 400 dp per second in px, for example 1200 px/s at
            // density 3; onViewReleased compares against it.
            mDragHelper.setMinVelocity(400 * getResources().getDisplayMetrics().density);
        }

        void attachToActivity(Activity activity) {
            mActivity = activity;
            // Reparenting: the decor's first child leaves the DecorView and goes inside this
            // layout, which takes its place at index 0 and fills the window.
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            View decorChild = decorView.getChildAt(0);
            decorView.removeView(decorChild);
            addView(decorChild);
            mContentView = decorChild;
            decorView.addView(this, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        boolean isSliding() {
            return mContentLeft > 0 || mDragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!mSwipeBackEnable) {
                return super.onInterceptTouchEvent(ev);
            }
            // When enabled, the drag helper alone decides interception, so children keep touches
            // until a drag is captured.
            return mDragHelper.shouldInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (!mSwipeBackEnable) {
                return super.onTouchEvent(event);
            }
            mDragHelper.processTouchEvent(event);
            return true;
        }

        @Override
        public void computeScroll() {
            // Keeps posting frames while the settle animation runs; without this, the content
            // would not move after release.
            if (mDragHelper.continueSettling(true)) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }

        @Override
        protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
            // Only the content view, and only after it has moved right, gets the previous page
            // drawn beneath it and the shadow beside it.
            if (child != mContentView || mContentLeft <= 0) {
                return super.drawChild(canvas, child, drawingTime);
            }
            // Order matters: the previous page is drawn first so the content covers it, and the
            // shadow then goes on top at the content's left edge.
            drawPreviousActivity(canvas);
            boolean result = super.drawChild(canvas, child, drawingTime);
            drawShadow(canvas, child);
            return result;
        }

        private void drawPreviousActivity(Canvas canvas) {
            Activity previous = getPreviousActivity(mActivity);
            if (previous == null || previous.isFinishing()) {
                return;
            }
            View previousView = previous.getWindow().getDecorView();
            if (containsProblemView(previousView)) {
                return;
            }
            // save and restoreToCount bracket the clip and translate so neither affects the
            // drawing of the content.
            int save = canvas.save();
            // Only the part left of the sliding content is visible.
            int bottom = mIsNavigationBarOverlap ? getHeight() : mContentView.getBottom();
            canvas.clipRect(0, 0, mContentLeft, bottom);
            // Example: at offset 0.5 on a 1080 px width, the previous page is shifted 180 px left,
            // and the shift reaches 0 at offset 1.
            if (mIsWeChatStyle) {
                // The previous page comes in from a third of the width to the left.
                canvas.translate(-getWidth() / 3f * (1 - mSlideOffset), 0);
            }
            // Draws the other activity's whole decor tree onto this canvas; the clip hides
            // everything right of mContentLeft.
            previousView.draw(canvas);
            canvas.restoreToCount(save);
        }

        private void drawShadow(Canvas canvas, View child) {
            if (!mIsNeedShowShadow || mShadowDrawable == null) {
                return;
            }
            int shadowWidth = mShadowDrawable.getIntrinsicWidth();
            // Falls back to 10 dp when the drawable reports no intrinsic width, as a color
            // drawable does.
            if (shadowWidth <= 0) {
                shadowWidth = (int) (10 * getResources().getDisplayMetrics().density);
            }
            // The shadow is a strip shadowWidth px wide that ends at the content's left edge and
            // spans its height.
            mShadowDrawable.setBounds(child.getLeft() - shadowWidth, child.getTop(), child.getLeft(), child.getBottom());
            // With the gradient on, alpha fades from 255 at offset 0 to 0 at full width; at offset
            // 0.4 it is 153.
            mShadowDrawable.setAlpha(mIsShadowAlphaGradient ? (int) (255 * (1 - mSlideOffset)) : 255);
            mShadowDrawable.draw(canvas);
        }

        private class DragCallback extends ViewDragHelper.Callback {

            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                if (!mSwipeBackEnable || child != mContentView) {
                    return false;
                }
                // With left-edge-only tracking, the pointer must have touched the left edge;
                // otherwise a drag starting anywhere on the content is captured.
                return !mIsOnlyTrackingLeftEdge || mDragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A non-zero range lets ViewDragHelper start horizontal drags on the content even
                // when its children are clickable.
                return child == mContentView ? getWidth() : 0;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Keeps the content between 0 and the layout width, so it can only move right and
                // never goes past fully off screen.
                return Math.min(getWidth(), Math.max(0, left));
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return 0;
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                mContentLeft = left;
                // Example: left 540 on a 1080 px layout gives 0.5; a zero width yields 0 instead
                // of dividing by zero.
                mSlideOffset = getWidth() > 0 ? (float) left / getWidth() : 0;
                mDelegate.onSwipeBackLayoutSlide(mSlideOffset);
                invalidate();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // A rightward fling faster than the minimum always completes; otherwise, a release
                // that is not moving left completes only past the threshold. At 0.3, a release at
                // offset 0.4 with zero velocity completes, while a leftward release there slides
                // back.
                boolean execute = xvel > mDragHelper.getMinVelocity() || (xvel >= 0 && mSlideOffset > mSwipeBackThreshold);
                mDragHelper.settleCapturedViewAt(execute ? getWidth() : 0, 0);
                invalidate();
            }

            @Override
            public void onViewDragStateChanged(int state) {
                if (state != ViewDragHelper.STATE_IDLE) {
                    return;
                }
                // Content sitting exactly at the width has slid off; content anywhere between 0
                // and the width reports nothing.
                if (mContentLeft >= getWidth() && getWidth() > 0) {
                    mDelegate.onSwipeBackLayoutExecuted();
                } else if (mContentLeft == 0) {
                    mDelegate.onSwipeBackLayoutCancel();
                }
            }
        }
    }

    public interface Delegate {
        /**
         * 是否支持滑动返回
         */
        boolean isSupportSwipeBack();

        /**
         * 正在滑动返回
         *
         * @param slideOffset 从 0 到 1
         */
        void onSwipeBackLayoutSlide(float slideOffset);

        /**
         * 没达到滑动返回的阈值，取消滑动返回动作，回到默认状态
         */
        void onSwipeBackLayoutCancel();

        /**
         * 滑动返回执行完毕，销毁当前 Activity
         */
        void onSwipeBackLayoutExecuted();
    }
}
