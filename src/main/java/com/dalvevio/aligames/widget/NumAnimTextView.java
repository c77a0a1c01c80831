/*
 * Rolls the displayed number from the value currently shown to a target string over one second,
 * slowing down towards the end. Each frame is formatted with as many decimals as the target has,
 * and the exact target string is shown once the roll ends. A single ValueAnimator is kept, so a
 * new call cancels the running roll before starting its own.
 */
package com.dalvevio.aligames.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 数字滚动的TextView：setAnimText从当前显示的数字滚动到目标数字，小数位数跟目标一致
 */
public class NumAnimTextView extends AppCompatTextView {

    private static final long DURATION = 1000;

    private ValueAnimator animator;

    public NumAnimTextView(Context context) {
        super(context);
    }

    public NumAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumAnimTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 从当前文字的数值滚动到numberString，结束时显示numberString本身；当前文字不是数字时从0开始
     */
    public void setAnimText(final String numberString) {
        // Cancelling a running animator also fires onAnimationEnd, which writes the old target
        // text. The start value is read after this, so the new roll begins from that old target
        // rather than from a half-rolled frame.
        if (animator != null) {
            animator.cancel();
        }
        float end;
        try {
            end = Float.parseFloat(numberString);
        } catch (NumberFormatException e) {
            setText(numberString);
            return;
        }
        float start;
        try {
            start = Float.parseFloat(getText().toString());
        } catch (NumberFormatException e) {
            start = 0;
        }
        int point = numberString.indexOf('.');
        // The decimal count is the number of characters after the first dot. For "12.50", point is
        // 2 and length is 5, giving "%.2f". For "300", point is -1, giving "%.0f".
        final String format = "%." + (point < 0 ? 0 : numberString.length() - point - 1) + "f";
        animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(String.format(format, (float) animation.getAnimatedValue()));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setText(numberString);
            }
        });
        animator.start();
    }
}
