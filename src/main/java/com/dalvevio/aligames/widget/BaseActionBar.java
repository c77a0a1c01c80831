/*
 * A RelativeLayout that inflates layout_base_action_bar into itself. Callers add clickable views
 * to its left and right LinearLayout slots. A divider line can be shown or hidden. Every
 * constructor stores the context before calling init, because init needs it to inflate the layout
 * and convert the padding.
 */
package com.dalvevio.aligames.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnedex.lib_utils.Utils;
import com.dalvevio.aligames.R;

/**
 *根据需要自定义的ActionBar
 */
public class BaseActionBar extends RelativeLayout {
	private LayoutInflater mInflater;
	private LinearLayout mLlLeft;
	private LinearLayout mLlRight;
	private TextView mLineActionBar;
	/**
	 * Set in init to 6dp in pixels. Left items get twice this on each side, while right items and
	 * the right container's end get it once.
	 */
	private int mActionBarButtonPadding = 0;

	public BaseActionBar(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public BaseActionBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}

	public BaseActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	private Context mContext;
	private PopupWindow mPopView = null;

	public void init() {
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(R.layout.layout_base_action_bar, this);
		mLlLeft = findViewById(R.id.ll_left);
		mLlRight = findViewById(R.id.ll_right);
		mLineActionBar = findViewById(R.id.line_action_bar);
		mActionBarButtonPadding = Utils.dp2px(mContext, 6);
		mLlRight.setPadding(0, 0, mActionBarButtonPadding, 0);
	}

	/**
	 * Takes one of the View visibility constants, such as View.GONE.
	 */
	public void setLineVisible(int visibility) {
		mLineActionBar.setVisibility(visibility);
	}
	public void addLeftItem(View view, int resId, OnClickListener listener) {
		// Matches the exact class name, so only a plain ImageView gets the drawable and only a
		// plain TextView gets the text. Subclasses and other view types are added unchanged, and
		// resId is ignored for them.
		if(view.getClass().getName().equals("android.widget.ImageView")){
			((ImageView)view).setImageDrawable(mContext.getResources().getDrawable(resId));
		}else if (view.getClass().getName().equals("android.widget.TextView")){
			((TextView)view).setText(mContext.getResources().getString(resId));
		}
		// Items fill the bar's height and are sized by their content in width.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		view.setPadding(mActionBarButtonPadding*2, 0, mActionBarButtonPadding*2, 0);
		mLlLeft.addView(view, params);
		view.setOnClickListener(listener);
	}

	public void addRightItem(View view, OnClickListener listener) {

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);

		view.setPadding(mActionBarButtonPadding, 0, mActionBarButtonPadding, 0);

		mLlRight.addView(view, params);

		view.setOnClickListener(listener);

	}


}
