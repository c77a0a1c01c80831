/*
 * Shows a chest dialog whose button label counts down once showDialog starts a CountDownTimer from
 * the app's utils. Each tick lowers allTime and shows it in the label, and the finish restores the
 * plain label. The button always forwards to OpenChestInterface.btOpenChest. The countdown does
 * not gate it, because the click never reads allTime.
 */
package com.dalvevio.aligames.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvevio.aligames.R;
import com.dalvevio.aligames.utils.CountDownTimer;

/**
 * 自定义的Dialog
 */
public class OpenChestDialog extends Dialog {
	private View view;
	private LinearLayout bt_open_chest;
	private TextView bt_open_chest_title;
	private Activity activity;
	/**
	 * Seconds left on the chest countdown; showDialog sets it to 4, each tick lowers it and the
	 * finish sets it to 0.
	 */
	private int allTime = 4;
	OpenChestInterface openChestInterface;

	//构造函数传递的是Activity对象
	public OpenChestDialog(Activity _activity, OpenChestInterface openChestInterface) {
		super(_activity);
		activity = _activity;
		initView();
		// Set after initView; only a later click reads it.
		this.openChestInterface = openChestInterface;
	}

	//初始化视图
	public void initView() {
		view = LayoutInflater.from(activity).inflate(R.layout.dialog_open_chest, null);
		bt_open_chest = view.findViewById(R.id.bt_open_chest);
		bt_open_chest_title = view.findViewById(R.id.bt_open_chest_title);

		bt_open_chest.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				openChestInterface.btOpenChest();
			}
		});

		// requestFeature has to come before setContentView, or Android throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setCanceledOnTouchOutside(true);
		setContentView(view);
		setCancelable(true);

		Window dialogWindow = this.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);
		Rect rect = new Rect();
		View decorView = dialogWindow.getDecorView();
		decorView.getWindowVisibleDisplayFrame(rect);
		dialogWindow.setWindowAnimations(R.style.DialogAnimation);
		dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		dialogWindow.setAttributes(lp);
	}

	/**
	 * Shows the dialog and drives the countdown label.
	 */
	public void showDialog() {
		// Reset before each show so a reopened dialog counts from 4 again. The first tick shows 3.
		allTime = 4;
		// A new timer is started on each showDialog call; the two arguments are passed to the
		// app's own CountDownTimer in this order.
		new CountDownTimer(1000, 4000) {
			@Override
			public void onTick(long l) {
				allTime--;
				bt_open_chest_title.setText("开启宝箱中（"+allTime+")s");

			}

			@Override
			public void onFinish(long l) {
				bt_open_chest_title.setText("开启宝箱");
				allTime = 0;

			}
		}.start();
		show();
	}

	public interface OpenChestInterface {
		void btOpenChest();
	}
}
