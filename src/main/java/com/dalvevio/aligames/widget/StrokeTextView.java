/*
 * Draws text with an outline by keeping a second TextView, never added to a parent, whose paint
 * strokes the glyphs 6 px wide in R.color.text_border. Layout params, text, measurement and layout
 * are copied onto it. onDraw paints it before the normal fill, so the fill sits over the inner
 * half of the stroke.
 */
package com.dalvevio.aligames.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvevio.aligames.R;

/**
 * 一个描边的文字View效果
 */
public class StrokeTextView extends TextView {

    private TextView borderText = null;

    public StrokeTextView(Context context) {
        super(context);
        // borderText gets the same attrs and is created before init, because init reads its paint
        // and copies the current gravity.
        borderText = new TextView(context);
        init();
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderText = new TextView(context, attrs);
        init();
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        borderText = new TextView(context, attrs, defStyle);
        init();
    }

    //对文字轮廓的各种设置
    public void init() {
        TextPaint tp = borderText.getPaint();

        //设置轮廓文字
        tp.setStrokeWidth(6);
        tp.setStyle(Paint.Style.STROKE);
        //设置轮廓颜色
        borderText.setTextColor(getResources().getColor(R.color.text_border));
        borderText.setGravity(getGravity());
    }

    //同步轮廓文字的布局参数
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        borderText.setLayoutParams(params);
    }

    //同步轮廓文字的内容，并用相同的参数测量
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence s = borderText.getText();
        // The text is copied only when it differs, and both views are then measured with the same
        // specs so their sizes match.
        if (s == null || !s.equals(getText())) {
            borderText.setText(getText());
            postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        borderText.measure(widthMeasureSpec, heightMeasureSpec);
    }

    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        borderText.layout(left, top, right, bottom);
    }

    protected void onDraw(Canvas canvas) {
        //先画轮廓后画文字
        borderText.draw(canvas);
        super.onDraw(canvas);
    }

}
