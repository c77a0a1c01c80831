/*
 * The builder fills in the fields of one CustomPopWindow, and create() turns them into a
 * PopupWindow. showAsDropDown may be called only after that, because the popup field is null
 * before create. Builder calls made after create do not reach the built window.
 */
package com.dalvevio.aligames.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow的链式封装：通过PopupWindowBuilder设置内容、大小、消失监听后create，再showAsDropDown
 */
public class CustomPopWindow {

    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private View mContentView;
    private PopupWindow mPopupWindow;
    private PopupWindow.OnDismissListener mOnDismissListener;

    private CustomPopWindow() {
    }

    /**
     * 显示在anchor的下方，xOff/yOff为偏移量
     */
    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        // Each call shows the same PopupWindow instance. Offsets are in pixels from the anchor's
        // bottom-left corner.
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    private PopupWindow build() {
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
        //点击外部和返回键消失
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // On older platforms, outside touches dismiss the popup only when it has a background
        // drawable, so a transparent one is set to keep the content's look.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dismiss listener is attached only if it was set before create.
        if (mOnDismissListener != null) {
            mPopupWindow.setOnDismissListener(mOnDismissListener);
        }
        return mPopupWindow;
    }

    public static class PopupWindowBuilder {
        private CustomPopWindow mCustomPopWindow;

        public PopupWindowBuilder(Context context) {
            mCustomPopWindow = new CustomPopWindow();
        }

        public PopupWindowBuilder setView(View contentView) {
            mCustomPopWindow.mContentView = contentView;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            mCustomPopWindow.mWidth = width;
            mCustomPopWindow.mHeight = height;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener onDismissListener) {
            mCustomPopWindow.mOnDismissListener = onDismissListener;
            return this;
        }

        public CustomPopWindow create() {
            mCustomPopWindow.build();
            return mCustomPopWindow;
        }
    }
}
