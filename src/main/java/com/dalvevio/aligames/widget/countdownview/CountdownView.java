/*
 * Draws a two-digit minutes:seconds countdown centred inside its padding. start creates a
 * CountDownTimer that ticks once a second. Every tick, and the finish, go through updateShow,
 * which stores the remaining time, recomputes minutes and seconds, requests a redraw, and decides
 * whether the interval listener is due. The end listener runs after the display has been set to
 * 00:00.
 */
package com.dalvevio.aligames.widget.countdownview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;


/**
 * 倒计时控件，显示“分:秒”（两位数）。start(毫秒)开始倒计时，每秒刷新一次；
 * 可设置间隔回调（每隔interval毫秒回调剩余时间）和结束回调
 */
public class CountdownView extends View {

    private static final long COUNT_DOWN_INTERVAL = 1000;

    private Paint mTextPaint;
    private CountDownTimer mTimer;
    private long mRemainTime;
    private int mMinute;
    private int mSecond;

    /**
     * A value of zero or less turns the interval callback off.
     */
    private long mInterval;
    /**
     * Remaining time at the last interval callback. Zero means no baseline yet, so the next update
     * only records the time and does not fire.
     */
    private long mPreviousIntervalCallbackTime;
    private OnCountdownIntervalListener mOnCountdownIntervalListener;
    private OnCountdownEndListener mOnCountdownEndListener;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 开始倒计时，已在倒计时则重新开始
     *
     * @param millisecond 倒计时毫秒数
     */
    public void start(long millisecond) {
        // Cancelling first ensures a restart never leaves two timers writing the same fields.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // A non-positive duration stops any running countdown but leaves the last digits on
        // screen, and no end callback fires.
        if (millisecond <= 0) {
            return;
        }
        // Cleared so the interval baseline is taken from the new duration.
        mPreviousIntervalCallbackTime = 0;
        // Shows the full duration right away, before the timer's first callback runs.
        updateShow(millisecond);
        mTimer = new CountDownTimer(millisecond, COUNT_DOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateShow(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                updateShow(0);
                mTimer = null;
                if (mOnCountdownEndListener != null) {
                    mOnCountdownEndListener.onEnd(CountdownView.this);
                }
            }
        };
        mTimer.start();
    }

    private void updateShow(long ms) {
        mRemainTime = ms;
        // 不足一秒按一秒显示，直到结束
        long seconds = (ms + 999) / 1000;
        mMinute = (int) (seconds / 60);
        mSecond = (int) (seconds % 60);
        invalidate();

        if (mInterval > 0 && mOnCountdownIntervalListener != null) {
            if (mPreviousIntervalCallbackTime == 0) {
                mPreviousIntervalCallbackTime = ms;
            } else if (mPreviousIntervalCallbackTime - ms >= mInterval - COUNT_DOWN_INTERVAL / 2) {
                // 每次tick大约间隔一秒，允许半秒误差
                mPreviousIntervalCallbackTime = ms;
                mOnCountdownIntervalListener.onInterval(this, mRemainTime);
            }
        }
    }

    public int getMinute() {
        return mMinute;
    }

    public int getSecond() {
        return mSecond;
    }

    /**
     * 设置间隔回调
     *
     * @param interval 间隔毫秒
     */
    public void setOnCountdownIntervalListener(long interval, OnCountdownIntervalListener onCountdownIntervalListener) {
        this.mInterval = interval;
        this.mOnCountdownIntervalListener = onCountdownIntervalListener;
    }

    public void setOnCountdownEndListener(OnCountdownEndListener onCountdownEndListener) {
        this.mOnCountdownEndListener = onCountdownEndListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Width fits "00:00" plus horizontal padding, and height fits the ascent-to-descent span
        // plus vertical padding. resolveSize then applies the parent's limits.
        int width = (int) Math.ceil(mTextPaint.measureText("00:00")) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = String.format("%02d:%02d", mMinute, mSecond);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Centres the text vertically by placing the midpoint of ascent and descent on the middle
        // of the padded area.
        float baseline = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - (fm.ascent + fm.descent) / 2f;
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        canvas.drawText(text, x, baseline, mTextPaint);
    }

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    public interface OnCountdownIntervalListener {
        void onInterval(CountdownView cv, long remainTime);
    }
}
