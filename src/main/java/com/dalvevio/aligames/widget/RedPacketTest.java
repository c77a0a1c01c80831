/*
 * Animates a rain of rotating red-packet bitmaps falling down the view and reports which one the
 * user taps. startRain decodes count packets, sets prevTime and starts an infinitely repeating
 * ValueAnimator that serves only as a frame tick. Each tick moves every packet's y and rotation by
 * the real seconds elapsed and invalidates, and onDraw paints each bitmap through a rotation
 * matrix. The tick, onDraw and the touch hit test all share redpacketlist, and prevTime is
 * refreshed before every animator start. The rain ends when the last packet in the list passes the
 * bottom, which clears the list and cancels the animator.
 */
package com.dalvevio.aligames.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.dalvevio.aligames.R;
import com.dalvevio.aligames.app.home.entity.RedPacket;

import java.util.ArrayList;

public class RedPacketTest extends View {
    private int[] mImgIds = {R.mipmap.icon_anwer_redpacket};
    private ArrayList<RedPacket> redpacketlist = new ArrayList<>();

    /**
     * 红包的最大尺寸与红包的最小尺寸
     */
    private float maxSize;
    private float minSize;

    /**
     * 总共多少个红包
     */
    private int count;

    private Paint paint;
    // 驱动红包下落的动画
    private ValueAnimator animator;

    private long prevTime;

    // 下降的速度
    private int speed;
    /**
     * Measured width, written by onMeasure and passed to each new RedPacket; it stays 0 until the
     * view has been measured, so packets created before that receive 0.
     */
    private int mWidth;

    Handler handler = new Handler();

    public interface OnRedPacketClickListener {
        void onRedPacketClickListener(RedPacket packet);
    }

    private OnRedPacketClickListener onRedPacketClickListener;

    public RedPacketTest(Context context) {
        super(context);
        init();
    }

    /**
     * Reads count, speed and the size range from XML, with defaults 20, 20, 0.5 and 1.2; the
     * one-argument constructor leaves all four at 0, so startRain then creates no packets.
     */
    public RedPacketTest(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, com.alnedex.datizzz.R.styleable.RedPacketStyle);
        count = ta.getInt(com.alnedex.datizzz.R.styleable.RedPacketStyle_count, 20);
        speed = ta.getInt(com.alnedex.datizzz.R.styleable.RedPacketStyle_speed, 20);
        minSize = ta.getFloat(com.alnedex.datizzz.R.styleable.RedPacketStyle_minSize, 0.5f);
        maxSize = ta.getFloat(com.alnedex.datizzz.R.styleable.RedPacketStyle_maxSize, 1.2f);

        ta.recycle();

        init();
    }


    private void init() {
        paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setDither(true);
        paint.setAntiAlias(true);

        animator = ValueAnimator.ofFloat(0, 1);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        initAnimator();
    }

    private void initAnimator() {
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long curTime = System.currentTimeMillis();
                // Elapsed seconds since the previous tick, so movement follows real time rather
                // than the animated fraction; e.g. ticks 16 ms apart with model.speed 300 move a
                // packet 300 * 0.016 = 4.8 px.
                float time = (curTime - prevTime) / 1000f;
                prevTime = curTime;

                // An index loop that re-reads size() is needed because stopRainNow clears the list
                // in the middle of the loop; size() then becomes 0 and the loop ends, where an
                // iterator would throw ConcurrentModificationException.
                for (int i = 0; i < redpacketlist.size(); i++) {
                    RedPacket model = redpacketlist.get(i);
                    model.y += model.speed * time;

                    // The rain ends once its last packet has fallen past the bottom.
                    if (model.y > getHeight() && i == redpacketlist.size() - 1) {
                        model.y = 0 - model.height;
                        model.isRealRed = model.isRealRedPacket();
                        stopRainNow();
                    }

                    // 旋转角度
                    model.rotation += model.rotationSpeed * time;
                }
                invalidate();
            }
        });

        // A 1 ms duration with infinite repeats turns the animator into a per-frame callback whose
        // animated value is never read.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(1);


    }

    public void stopRainNow() {
        clear();
        invalidate();
        animator.cancel();
    }

    /**
     * Clears earlier packets before creating new ones, and sets prevTime just before start so the
     * first tick measures a short interval rather than the time since the last run.
     */
    public void startRain() {
        clear();
        setRedpacketCount(count);
        prevTime = System.currentTimeMillis();
        animator.start();
    }

    /**
     * Appends count new packets rather than replacing the list; a null or empty image array adds
     * nothing.
     */
    public void setRedpacketCount(int count) {
        if (mImgIds == null || mImgIds.length == 0) return;
        for (int i = 0; i < count; i++) {
            Bitmap iconBitmap = BitmapFactory.decodeResource(getResources(), mImgIds[0]);
            RedPacket packet = new RedPacket(getContext(), iconBitmap, speed, maxSize, minSize, mWidth);
            redpacketlist.add(packet);
        }
    }

    /**
     * Cancels only the animator, so packets keep their positions and restartRain resumes from
     * them.
     */
    public void pauseRain() {
        animator.cancel();
    }

    public void restartRain() {
        // Resetting prevTime keeps the paused time out of the first tick's elapsed time, which
        // would otherwise make every packet jump.
        prevTime = System.currentTimeMillis();
        animator.start();
    }

    // 清空红包
    private void clear() {
        for (RedPacket p : redpacketlist) {
            p.recycle();
        }
        redpacketlist.clear();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.mWidth = getMeasuredWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 绘制红包
        for (int i = 0; i < redpacketlist.size(); i++) {
            RedPacket p = redpacketlist.get(i);
            Matrix matrix = new Matrix();

            // Moves the bitmap's centre to the origin, rotates about it, then translates so the
            // unrotated top-left sits at (x, y); e.g. a 100x80 packet at (50, 10) turns around
            // (100, 50).
            matrix.setTranslate(-p.width / 2, -p.height / 2);
            matrix.postRotate(p.rotation);
            matrix.postTranslate(p.width / 2 + p.x, p.height / 2 + p.y);

            canvas.drawBitmap(p.bitmap, matrix, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                RedPacket packet = isRedPacketClick(event.getX(), event.getY());
                if (packet != null) {
                    // 把被点击的红包移回顶部之上
                    packet.y = 0 - packet.height;
                    packet.isRealRed = packet.isRealRedPacket();
                    if (onRedPacketClickListener != null) {
                        // The listener receives the packet after it has been moved above the top
                        // and its isRealRed recomputed.
                        onRedPacketClickListener.onRedPacketClickListener(packet);
                    }
                }
        }
        // Returning false, even on a hit, means this view receives no further events of the
        // gesture, so only ACTION_DOWN is ever handled.
        return false;
    }

    private RedPacket isRedPacketClick(float x, float y) {
        // Scans from the end because later packets are drawn over earlier ones, so the topmost
        // packet under the touch wins; null means nothing was hit.
        for (int i = redpacketlist.size() - 1; i >= 0; i--) {
            if (redpacketlist.get(i).isContains(x, y)) {
                return redpacketlist.get(i);
            }
        }
        return null;
    }

    public void setOnRedPacketClickListener(OnRedPacketClickListener onRedPacketClickListener) {
        this.onRedPacketClickListener = onRedPacketClickListener;
    }
}
