/*
 * Shows a list of text lines one at a time, scrolling upwards in a ViewFlipper. setDate stops any
 * flipping and replaces all children with one single-line, end-ellipsized TextView per string.
 * start then installs the slide animations and the flip interval, and flips only when at least two
 * children exist. Because setDate stops flipping, start has to be called again after each new data
 * set.
 */
package com.dalvevio.aligames.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 垂直滚动的文字轮播（如中奖播报），每条文字一个TextView，自下而上轮流显示
 */
public class RxTextViewVerticalMore extends ViewFlipper {

    private int textColor = 0xFF333333;
    /**
     * Holds 12sp converted to pixels in each constructor. It is applied with COMPLEX_UNIT_PX, so
     * the value is not scaled a second time.
     */
    private float textSize;//px
    private int interval = 3000;
    private int animDuration = 500;

    public RxTextViewVerticalMore(Context context) {
        super(context);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
    }

    public RxTextViewVerticalMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
    }

    /**
     * 设置要轮播的文字，每条一行
     */
    public void setDate(Activity activity, List<String> data) {
        stopFlipping();
        removeAllViews();
        for (String text : data) {
            TextView textView = new TextView(activity);
            textView.setText(text);
            textView.setTextColor(textColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            addView(textView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * 开始轮播，少于两条时不滚动
     */
    public void start() {
        // The Y values are fractions of the view's own height. The incoming view moves from 1 (one
        // height below) to 0, and the outgoing view moves from 0 to -1 (one height above), so text
        // appears to scroll upwards.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
        setFlipInterval(interval);
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
