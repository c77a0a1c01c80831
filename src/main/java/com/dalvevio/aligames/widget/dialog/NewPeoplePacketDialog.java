/*
 * Shows a full-screen, transparent-backed dialog with an amount. The caller passes the amount to
 * showDialog, which appends a fixed suffix before showing it. The continue button plays a scale
 * animation, calls the listener's btMakeMoney and then dismisses. The close button only animates
 * and dismisses.
 */
package com.dalvevio.aligames.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvevio.aligames.R;
import com.dalvevio.aligames.utils.AnimationUtils;

/**
 * 首次展示的Dialog
 */
public class NewPeoplePacketDialog extends Dialog {
	private Context context;
	private View view;
	private TextView packet_number;
	NewPeoplePacketOnClickListener newPeoplePacketOnClickListener;

	public NewPeoplePacketDialog(Context context, NewPeoplePacketOnClickListener newPeoplePacketOnClickListener) {
		super(context);
		this.context = context;
		// The listener is stored before initView so that it is already set when the click handlers
		// are wired.
		this.newPeoplePacketOnClickListener=newPeoplePacketOnClickListener;
		initView();
	}

	//初始化视图
	public void initView() {
		view = LayoutInflater.from(context).inflate(R.layout.dialog_new_people_packet, null);
		packet_number = view.findViewById(R.id.packet_number);
		Button bt_continue = view.findViewById(R.id.bt_continue);
		bt_continue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Dismissing right after the callback means the caller's follow-up runs while the
				// dialog is closing.
				AnimationUtils.addScaleAnimition(view, null);
				newPeoplePacketOnClickListener.btMakeMoney();
				dismiss();
			}
		});
		ImageView dialog_close = view.findViewById(R.id.dialog_close);
		dialog_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AnimationUtils.addScaleAnimition(view, null);
				dismiss();
			}
		});

		// Android requires this before setContentView, or the call throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// 设置窗口的Flags
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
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

	public void showDialog(String money){
		packet_number.setText(money+"元");
		show();
	}

	public interface NewPeoplePacketOnClickListener{
		void btMakeMoney();
	}
}
