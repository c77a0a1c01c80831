/*
 * Called when a banner page is tapped without being dragged.
 */
package com.dalvevio.aligames.widget.convenientbanner.listener;

/**
 * 轮播页点击回调，position为数据中的真实位置
 */
public interface OnBannerItemClickListener {

    void onItemClick(int position);
}
