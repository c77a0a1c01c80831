/*
 * Factory the banner calls to obtain a Holder for each page it builds.
 */
package com.dalvevio.aligames.widget.convenientbanner.holder;

import android.content.Context;

/**
 * 创建轮播页面Holder的工厂，每个页面View对应一个新的Holder
 */
public interface CBViewHodlerCreator<T> {

    Holder<T> createHolder(Context context);
}
