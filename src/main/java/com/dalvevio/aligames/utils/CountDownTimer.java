/*
 * Counts down with a runnable that reschedules itself on the main looper. Remaining time is
 * measured against elapsedRealtime, so a late tick does not push the end back. start() fixes the
 * end time and posts the first tick.
 */
package com.dalvevio.aligames.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 倒计时：每隔 countDownInterval 毫秒回调一次 onTick，总时长 millisInFuture 毫秒到时回调 onFinish。
 * 注意参数顺序是（间隔，总时长），回调都在主线程。
 */
public abstract class CountDownTimer {

    private final long countDownInterval;
    private final long millisInFuture;
    private long stopTimeInFuture;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public CountDownTimer(long countDownInterval, long millisInFuture) {
        this.countDownInterval = countDownInterval;
        this.millisInFuture = millisInFuture;
    }

    /**
     * 剩余时间回调
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * 倒计时结束，参数为总时长
     */
    public abstract void onFinish(long millisInFuture);

    public CountDownTimer start() {
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        // Example: interval 1000 and total 3500 give ticks with about 2500, 1500 and 500 ms left,
        // then a last wait of 500 ms, then onFinish(3500).
        handler.postDelayed(tickRunnable, Math.min(countDownInterval, millisInFuture));
        return this;
    }

    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
            if (millisLeft <= 0) {
                onFinish(millisInFuture);
            } else {
                onTick(millisLeft);
                // 下一次回调不超过剩余时间
                handler.postDelayed(this, Math.min(countDownInterval, millisLeft));
            }
        }
    };
}
