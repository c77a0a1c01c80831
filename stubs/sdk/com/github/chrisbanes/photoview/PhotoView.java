// Stand-in for PhotoView (com.github.chrisbanes.photoview): a small replacement without zoom; an ImageView that reports
// taps on the shown picture to its OnPhotoTapListener.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    private OnPhotoTapListener onPhotoTapListener;
    private float lastX = -1;
    private float lastY = -1;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        onPhotoTapListener = listener;
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        lastX = event.getX();
        lastY = event.getY();
        return super.onTouchEvent(event);
    }

    /**
     * A tap (a touch, or performClick without one, which counts as the centre) inside the shown
     * picture goes to the listener.
     */
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        RectF rect = displayRect();
        float x = lastX < 0 ? rect.centerX() : lastX;
        float y = lastY < 0 ? rect.centerY() : lastY;
        lastX = -1;
        lastY = -1;
        if (onPhotoTapListener != null && rect.contains(x, y)) {
            onPhotoTapListener.onPhotoTap(this, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
            return true;
        }
        return handled;
    }

    /**
     * Where the picture is drawn in this view; the whole view when there is none.
     */
    private RectF displayRect() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return new RectF(0, 0, getWidth(), getHeight());
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect;
    }
}
