/*
 * Draws a text view on a rounded, stroked, optionally gradient GradientDrawable background built
 * once from XML attributes, and paints an outline around its text. The outline comes from a
 * private second TextView whose paint strokes glyphs instead of filling them. This view copies its
 * text, layout params, measure specs and bounds into that TextView and draws it just before its
 * own text, so the filled glyphs sit on top of the stroked ones. The public setters change only
 * the shared drawable, not the stored fields.
 */
package com.alnedex.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.alnedex.ui.R;

public class ShapeTextView extends AppCompatTextView {
	
	/**
	 * Single background instance built in init; every setter below mutates this object directly.
	 */
	private GradientDrawable drawable;
	
	private int solidColor = 0;
	
	private int strokeColor = 0;
	private int strokeWidth = 0;
	
	private int radius = 0;
	private int radiusLeftTop = 0;
	private int radiusLeftBottom = 0;
	private int radiusRightTop = 0;
	private int radiusRightBottom = 0;
	
	private int gradientColorStart = 0;
	private int gradientColorEnd = 0;
	private int gradientColorAngle  = 0;
	
	/**
	 * Text colour of the outline copy; with the one-argument constructor it stays 0, which is
	 * fully transparent.
	 */
	private int outColor;
	private int outWidth;
	
	/**
	 * Hidden helper that is never added to a view hierarchy; it is driven by hand through measure,
	 * layout and draw from this view's own callbacks.
	 */
	private TextView borderText = null;

	public ShapeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeTextView);

		solidColor = a.getColor(R.styleable.ShapeTextView_ShapeTextView_solidColor, 0);

		strokeColor = a.getColor(R.styleable.ShapeTextView_ShapeTextView_strokeColor, 0);
		strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeTextView_ShapeTextView_strokeWidth, 0);
		
		radius = a.getDimensionPixelSize(R.styleable.ShapeTextView_ShapeTextView_radius, 0);
		// Each corner falls back to the shared radius, so radius 8px with only radiusLeftTop set
		// to 0 gives three rounded corners and a square top-left.
		radiusLeftTop = a.getDimensionPixelSize(R.styleable.ShapeTextView_ShapeTextView_radiusLeftTop, radius);
		radiusLeftBottom = a.getDimensionPixelSize(R.styleable.ShapeTextView_ShapeTextView_radiusLeftBottom, radius);
		radiusRightTop = a.getDimensionPixelSize(R.styleable.ShapeTextView_ShapeTextView_radiusRightTop, radius);
		radiusRightBottom = a.getDimensionPixelSize(R.styleable.ShapeTextView_ShapeTextView_radiusRightBottom, radius);

		gradientColorStart = a.getColor(R.styleable.ShapeTextView_ShapeTextView_gradientColorStart, 0);
		gradientColorEnd = a.getColor(R.styleable.ShapeTextView_ShapeTextView_gradientColorEnd, 0);
		gradientColorAngle = a.getInt(R.styleable.ShapeTextView_ShapeTextView_gradientColorAngle, 0);

		outColor = a.getColor(R.styleable.ShapeTextView_ShapeTextView_outColor, 0);
		outWidth = a.getDimensionPixelSize(R.styleable.ShapeTextView_ShapeTextView_outWidth, 0);


		a.recycle();
		// Built from the same attribute set so it picks up the same XML text styling as this view
		// before its paint is switched to stroke.
		borderText = new TextView(context, attrs);
		
		init(context);
	}
	
	public ShapeTextView(Context context) {
		super(context);
		
		borderText = new TextView(context);
		init(context);
	}
	
	private void init(Context context) {
		// GradientDrawable takes x/y radius pairs in the order top-left, top-right, bottom-right,
		// bottom-left.
		float[] cornerRadii = {(float)radiusLeftTop, (float)radiusLeftTop, 
				(float)radiusRightTop, (float)radiusRightTop,
				(float)radiusRightBottom, (float)radiusRightBottom, 
				(float)radiusLeftBottom, (float)radiusLeftBottom};
		
		drawable = new GradientDrawable();
		drawable.setCornerRadii(cornerRadii);
		drawable.setStroke(strokeWidth, strokeColor);
		drawable.setColor(solidColor);
		
		drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
		// Integer division buckets the angle into 45-degree steps, e.g. 100 / 45 = 2 gives
		// RIGHT_LEFT and 0 to 44 give TOP_BOTTOM; 360 and above hit the default and keep
		// LEFT_RIGHT.
		switch (gradientColorAngle/45) {
		case 0:
			orientation = GradientDrawable.Orientation.TOP_BOTTOM;
			break;
		case 1:
			orientation = GradientDrawable.Orientation.TR_BL;
			break;
		case 2:
			orientation = GradientDrawable.Orientation.RIGHT_LEFT;
			break;
		case 3:
			orientation = GradientDrawable.Orientation.BR_TL;
			break;
		case 4:
			orientation = GradientDrawable.Orientation.BOTTOM_TOP;
			break;
		case 5:
			orientation = GradientDrawable.Orientation.BL_TR;
			break;
		case 6:
			orientation = GradientDrawable.Orientation.LEFT_RIGHT;
			break;
		case 7:
			orientation = GradientDrawable.Orientation.TL_BR;
			break;
		default:
			break;
		}
		drawable.setOrientation(orientation);
		// A colour of 0 counts as unset, so the gradient is applied only when both ends are
		// non-zero; once applied it takes the place of the solid fill.
		if (gradientColorStart != 0 && gradientColorEnd != 0) {
			int[] colors = {gradientColorStart, gradientColorEnd};
			drawable.setColors(colors);
		}
		
		setBackground(drawable);

		//设置描边效果
		TextPaint tp = borderText.getPaint();
		// Fixed 4 px stroke width on the outline paint.
		tp.setStrokeWidth(4);
		tp.setStyle(Paint.Style.STROKE);
		borderText.setTextColor(outColor);
		// Copied once here, so a gravity changed later is not passed on.
		borderText.setGravity(getGravity());
	}
	
	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params){
		super.setLayoutParams(params);
		borderText.setLayoutParams(params);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		CharSequence borderTextContent = borderText.getText();
		// Text is synced lazily at measure time, so the outline copy follows setText only after
		// the next measure pass.
		if (borderTextContent == null || !borderTextContent.equals(getText())) {
			borderText.setText(getText());
			postInvalidate();
		}

		super.onMeasure(widthMeasureSpec,heightMeasureSpec);
		// The helper gets the same specs so its glyphs wrap and place exactly like this view's.
		borderText.measure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		borderText.layout(left, top, right, bottom);
	}

	@Override
    protected void onDraw(Canvas canvas) {
		// Drawing the stroked copy first lets the normal fill drawn by super cover its inner half,
		// leaving only the outer edge visible.
		borderText.draw(canvas);
        super.onDraw(canvas);
    }
	
	public void setSolidColor(int color) {
		// Only the drawable changes; a later init would not see this colour.
		drawable.setColor(color);
	}
	
	public void setStrokeColor(int color) {
		// Reuses the stroke width read at construction.
		drawable.setStroke(strokeWidth, color);
	}
	
	public void setGradientColor(int startColor, int endColor) {
		drawable.setColors(new int[]{startColor, endColor});
	}
	
	public void setRadius(int radius) {
		// Replaces the per-corner radii from XML with one uniform radius.
		drawable.setCornerRadius(radius);
	}
}
