/*
 * Fills a plain view with a GradientDrawable background whose four corner radii, stroke, solid
 * colour and two- or three-colour linear gradient are read once from XML attributes in the
 * constructor. Measurement gives zero size on any axis measured with AT_MOST, so the view only
 * takes space when sized by an exact or unspecified spec. The two setters change the shared
 * drawable after construction.
 */
package com.alnedex.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.alnedex.ui.R;

/**
 * 圆角矩形控件
 * 设置四个角圆角和渐变色的图形
 */
public class ShapeView extends View {
	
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
	/**
	 * -1 marks no centre colour; since -1 is the int value of opaque white, an explicit white
	 * centre takes the two-colour path too.
	 */
	private int gradientColorCentre = -1;
	private int gradientColorEnd = 0;
	private int gradientColorAngle  = 0;

	public ShapeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeView);
		solidColor = a.getColor(R.styleable.ShapeView_ShapeView_solidColor, 0);

		strokeColor = a.getColor(R.styleable.ShapeView_ShapeView_strokeColor, 0);
		strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeView_ShapeView_strokeWidth, 0);
		
		radius = a.getDimensionPixelSize(R.styleable.ShapeView_ShapeView_radius, 0);
		// Unset corners inherit radius, giving a uniformly rounded shape when only radius is
		// given.
		radiusLeftTop = a.getDimensionPixelSize(R.styleable.ShapeView_ShapeView_radiusLeftTop, radius);
		radiusLeftBottom = a.getDimensionPixelSize(R.styleable.ShapeView_ShapeView_radiusLeftBottom, radius);
		radiusRightTop = a.getDimensionPixelSize(R.styleable.ShapeView_ShapeView_radiusRightTop, radius);
		radiusRightBottom = a.getDimensionPixelSize(R.styleable.ShapeView_ShapeView_radiusRightBottom, radius);
		
		gradientColorStart = a.getColor(R.styleable.ShapeView_ShapeView_gradientColorStart, 0);
		gradientColorCentre = a.getColor(R.styleable.ShapeView_ShapeView_gradientColorCentre, -1);
		gradientColorEnd = a.getColor(R.styleable.ShapeView_ShapeView_gradientColorEnd, 0);
		gradientColorAngle = a.getInt(R.styleable.ShapeView_ShapeView_gradientColorAngle, 0);
		a.recycle();
		
		// Radii go in x/y pairs clockwise from top-left, as GradientDrawable.setCornerRadii
		// expects.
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
		// Angle is bucketed by integer division into eight 45-degree directions; for example 135 /
		// 45 = 3 gives BR_TL, and values of 360 or more leave LEFT_RIGHT.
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
		// Both ends must be non-zero for any gradient; the centre colour then decides between a
		// two- and a three-stop array.
		if (gradientColorStart != 0 && gradientColorEnd != 0) {
			if (gradientColorCentre == -1) {
				int[] colors = {gradientColorStart, gradientColorEnd};
				drawable.setColors(colors);
			}else {
				int[] colors = {gradientColorStart, gradientColorCentre, gradientColorEnd};
				drawable.setColors(colors);
			}

		}

		// Everything above only configures the drawable; nothing is drawn in code beyond this
		// background.
		setBackground(drawable);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The result replaces the size super just measured: AT_MOST collapses the axis to 0, while
		// EXACTLY or UNSPECIFIED use the spec size as given, e.g. an EXACTLY spec of 300 gives 300
		// and an AT_MOST spec of 300 gives 0.
		int w = MeasureSpec.getSize(widthMeasureSpec);
		int h = MeasureSpec.getSize(heightMeasureSpec);
		int wMode = MeasureSpec.getMode(widthMeasureSpec);
		int _w = 0;
		if(wMode== MeasureSpec.AT_MOST){
			_w = 0;
		}else{
			_w = w;
		}

		int hMode = MeasureSpec.getMode(heightMeasureSpec);
		int _h = 0;
		if(hMode== MeasureSpec.AT_MOST){
			_h = 0;
		}else{
			_h = h;
		}

		setMeasuredDimension(_w, _h);
	}

	public void setSolidColor(int color) {
		drawable.setColor(color);
	}
	
	public void setGradientColor(int startColor, int endColor) {
		// Always a two-stop gradient, dropping any centre colour set from XML.
		drawable.setColors(new int[]{startColor, endColor});
	}
}
