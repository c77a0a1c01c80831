/*
 * Banner ViewPager that can switch its CBViewPagerAdapter between looping and plain mode, can lock
 * out swiping, and reports taps as item clicks. Positions go through the adapter's toRealPosition,
 * so clicks and mode switches use data positions. A tap is detected when the down and up points
 * differ by less than the system touch slop.
 */
package com.dalvevio.aligames.widget.convenientbanner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalvevio.aligames.widget.convenientbanner.adapter.CBViewPagerAdapter;
import com.dalvevio.aligames.widget.convenientbanner.listener.OnBannerItemClickListener;

/**
 * 轮播用的ViewPager：可循环（适配器页数放大），可禁止手动翻页，轻点回调当前页的真实位置
 */
public class CBLoopViewPager extends ViewPager {

    private boolean canScroll = true;
    private OnBannerItemClickListener onBannerItemClickListener;
    private float downX;
    private float downY;
    private int touchSlop;

    public CBLoopViewPager(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public CBLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 设置是否循环：循环时停在放大后页数的中间，左右都能翻
     */
    public void setCanLoop(boolean canLoop) {
        PagerAdapter adapter = getAdapter();
        // Switching modes needs the adapter's real count and position mapping, so with any other
        // adapter the call does nothing.
        if (!(adapter instanceof CBViewPagerAdapter)) return;
        CBViewPagerAdapter cbAdapter = (CBViewPagerAdapter) adapter;
        // Read before the mode changes, because mapping the current item depends on the mode that
        // is still active.
        int realPosition = getRealItemPosition();
        cbAdapter.setCanLoop(canLoop);
        cbAdapter.notifyDataSetChanged();
        if (canLoop) {
            // Lands near the middle on a page that shows the same data. With count 1000 and 3 real
            // items: 1000/2 = 500, 500/3 = 166, 166*3 = 498, plus real position 2 gives 500.
            // Math.max avoids dividing by zero when there is no data.
            setCurrentItem(cbAdapter.getCount() / 2 / Math.max(cbAdapter.getRealCount(), 1) * cbAdapter.getRealCount() + realPosition, false);
        } else {
            setCurrentItem(realPosition, false);
        }
    }

    /**
     * 当前页在数据中的真实位置
     */
    public int getRealItemPosition() {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof CBViewPagerAdapter) {
            return ((CBViewPagerAdapter) adapter).toRealPosition(getCurrentItem());
        }
        return getCurrentItem();
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public boolean isCanScroll() {
        return canScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (onBannerItemClickListener != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    //没有滑动视为点击
                    if (Math.abs(ev.getX() - downX) < touchSlop && Math.abs(ev.getY() - downY) < touchSlop) {
                        onBannerItemClickListener.onItemClick(getRealItemPosition());
                    }
                    break;
            }
        }
        if (!canScroll) {
            // While locked, DOWN and UP are still consumed so the gesture keeps arriving here and
            // taps can be reported. Every other action returns false without reaching super, so no
            // drag starts.
            return ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_UP;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canScroll) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
