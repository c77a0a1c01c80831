/*
 * Draws a wheel of six equal sectors with labels and a fixed pointer, and spins it with a
 * ValueAnimator that writes the angle into mRotation and redraws each frame. onDraw rotates the
 * whole canvas by mRotation, so that angle alone decides which sector is under the pointer.
 * isStart is true from luckyStart until the animation ends.
 */
package com.dalvevio.aligames.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * 抽奖转盘：扇区从正上方开始顺时针排列，luckyStart(index)转若干圈后停在第index个扇区（指针在正上方）
 */
public class LuckyPanView extends View {

    /**
     * 扇区文字，下标与luckyStart的index对应：0 提现机会，2 提现红包，4 现金
     */
    private static final String[] mStrs = new String[]{"提现机会", "元宝", "0.3元红包", "金币", "现金", "谢谢参与"};
    private static final int[] mColors = new int[]{0xFFFFC300, 0xFFF17E01, 0xFFFFC300, 0xFFF17E01, 0xFFFFC300, 0xFFF17E01};

    /**
     * 转动时长，调用方在转完后（8.5秒）关闭弹窗
     */
    private static final long DURATION = 5000;
    /**
     * Full turns added before the final angle, so every spin looks long however close the target
     * is.
     */
    private static final int ROUNDS = 6;

    private Paint mArcPaint;
    private Paint mTextPaint;
    private Paint mPointerPaint;
    private Path mPointer = new Path();
    private RectF mRange = new RectF();
    /**
     * 当前转过的角度（顺时针）
     */
    private float mRotation;
    private boolean isStart;

    public LuckyPanView(Context context) {
        this(context, null);
    }

    public LuckyPanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        mPointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPointerPaint.setColor(0xFFE53935);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //正方形
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        // The square side is the smaller measured side, so a wide layout still gives a round
        // wheel; padding is taken out again in onDraw.
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a 600 px view with 20 px padding on each side gives size 560, radius 280 and
        // centre (300, 300).
        int size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + size / 2f;
        float cy = getPaddingTop() + size / 2f;
        float radius = size / 2f;
        mRange.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360f / mStrs.length;
        canvas.save();
        canvas.rotate(mRotation, cx, cy);
        for (int i = 0; i < mStrs.length; i++) {
            //第i个扇区的中线在正上方顺时针i*sweep度处
            float start = -90 - sweep / 2 + i * sweep;
            mArcPaint.setColor(mColors[i]);
            canvas.drawArc(mRange, start, sweep, true, mArcPaint);
            canvas.save();
            // Rotating by i * sweep moves the upright label spot at the top onto sector i's centre
            // line; restore undoes this before the next sector.
            canvas.rotate(i * sweep, cx, cy);
            canvas.drawText(mStrs[i], cx, cy - radius * 0.65f, mTextPaint);
            canvas.restore();
        }
        canvas.restore();
        //正上方的指针（不随转盘转动）
        float pointer = radius / 8;
        mPointer.reset();
        mPointer.moveTo(cx - pointer / 2, cy - radius);
        mPointer.lineTo(cx + pointer / 2, cy - radius);
        // Triangle with its base on the rim, pointing inward, radius / 8 wide and deep. It is
        // drawn after restore, so it does not turn with the wheel.
        mPointer.lineTo(cx, cy - radius + pointer);
        mPointer.close();
        canvas.drawPath(mPointer, mPointerPaint);
    }

    /**
     * 开始转动，停在index对应的扇区
     */
    public void luckyStart(int index) {
        float sweep = 360f / mStrs.length;
        // Starting from the angle modulo 360 keeps the wheel where it last stopped, with no
        // visible jump.
        float from = mRotation % 360;
        //转ROUNDS圈后让第index个扇区转到正上方
        float to = ROUNDS * 360 + (360 - index * sweep) % 360;
        isStart = true;
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator(1.5f));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mRotation = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isStart = false;
            }
        });
        animator.start();
    }

    /**
     * 是否正在转动
     */
    public boolean isStart() {
        return isStart;
    }
}
