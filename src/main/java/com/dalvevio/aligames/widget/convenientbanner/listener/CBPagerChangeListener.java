/*
 * Keeps the banner's indicator dots in step with the pager and relays every ViewPager callback to
 * an optional outer listener. Only onPageSelected does work of its own, and it does so before
 * forwarding.
 */
package com.dalvevio.aligames.widget.convenientbanner.listener;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * 翻页时切换指示器：当前页的点enabled，其余的点disabled。其他页面监听通过setOnPageChangeListener转发
 */
public class CBPagerChangeListener implements ViewPager.OnPageChangeListener {

    private ArrayList<View> pointViews;
    private ViewPager.OnPageChangeListener onPageChangeListener;

    public CBPagerChangeListener(ArrayList<View> pointViews) {
        this.pointViews = pointViews;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        //循环时ViewPager的位置是数据位置的300倍范围，取余得到真实位置
        int realPosition = position % pointViews.size();
        for (int i = 0; i < pointViews.size(); i++) {
            pointViews.get(i).setEnabled(i == realPosition);
        }
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(state);
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }
}
