/*
 * Contract for one banner page: createView builds the page's view, and updateUI fills it for a
 * data position.
 */
package com.dalvevio.aligames.widget.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * 轮播的一页：createView创建页面View，updateUI绑定该位置的数据
 */
public interface Holder<T> {

    View createView(Context context);

    void updateUI(Context context, int position, T data);
}
