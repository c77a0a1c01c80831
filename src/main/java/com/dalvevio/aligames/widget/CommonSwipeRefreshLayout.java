/*
 * A SwipeRefreshLayout with the app's accent colour. It checks the network before passing a
 * refresh on to the caller, and it stops intercepting wide horizontal drags. The caller's listener
 * runs only when NetworkUtils reports a connection; otherwise the spinner is reset and a toast is
 * shown.
 */
package com.dalvevio.aligames.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alnedex.lib_utils.NetworkUtils;
import com.alnedex.lib_utils.ToastUtils;
import com.dalvevio.aligames.R;

public class CommonSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * The caller implements this instead of the base listener, so the network check always runs
     * first.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    private int mTouchSlop;
    private float mPrevX;
    private OnRefreshListener mOnRefreshListener;

    public CommonSwipeRefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public CommonSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setColorSchemeColors(ContextCompat.getColor(context, R.color.red_pressed));
    }

    /**
     * Wraps the given listener. Calls the passed parameter directly and never reads
     * mOnRefreshListener.
     */
    public void setRefreshListener(final OnRefreshListener listener) {
        mOnRefreshListener = listener;
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!NetworkUtils.isConnected()) {
                    // Posted to the view's queue, so the spinner is cleared only after the current
                    // refresh start has finished.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            setRefreshing(false);
                        }
                    });

                    ToastUtils.showShortToast(R.string.network_interrupted);

                }else {
                    listener.onRefresh();
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Records where the gesture starts, so later moves can be measured from this
                // point.
                mPrevX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                final float eventX = ev.getX();
                float xDiff = Math.abs(eventX - mPrevX);

                // Leave clearly horizontal drags to the children
                if (xDiff > mTouchSlop + 300) {
                    return false;
                }
        }

        return super.onInterceptTouchEvent(ev);
    }
}
