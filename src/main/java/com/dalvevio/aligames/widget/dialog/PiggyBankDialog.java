/*
 * Shows a piggy-bank dialog with a number and a receive button whose image and behaviour depend on
 * the giftBagCategory passed to showDialog. When it is nonzero, a tap calls
 * PiggyBankInterface.btRecive and leaves the dialog open for the caller to handle. When it is 0, a
 * tap only shows a long toast. The close button dismisses.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.alnedex.lib_utils.ToastUtils;
import com.dalvevio.aligames.R;

/**
 * 自定义的Dialog
 */
public class PiggyBankDialog extends Dialog {
	private View view;
	private Activity activity;
	private ImageView dialog_close;
	private ImageView bt_receive;
	private TextView piggy_bank_money_number;
	/**
	 * Set only by showDialog, so it must be called before the receive button is used.
	 */
	private boolean isCanRecive;
	PiggyBankInterface piggyBankInterface;
	//构造函数传递的是Activity对象
	public PiggyBankDialog(Activity _activity, PiggyBankInterface piggyBankInterface) {
		super(_activity);
		activity = _activity;
		initView();
		// Assigned after initView; only a click, which needs the dialog shown, reads it.
		this.piggyBankInterface=piggyBankInterface;
	}

	//初始化视图
	public void initView() {
		view = LayoutInflater.from(activity).inflate(R.layout.dialog_piggy_bank, null);
		piggy_bank_money_number = view.findViewById(R.id.piggy_bank_money_number);
		dialog_close = view.findViewById(R.id.dialog_close);
		bt_receive = view.findViewById(R.id.bt_receive);

		bt_receive.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (isCanRecive) {
					piggyBankInterface.btRecive();
				} else {
					ToastUtils.showLongToast("明天记得来领取哦");
				}
			}
		});


		dialog_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});

		// Must precede setContentView, or Android throws.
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

	public void showDialog(int needQuestionNumber, int type, int giftBagCategory) {
		// Category 0 marks the gift as not yet claimable. Any other value, including negatives,
		// enables receiving.
		if (giftBagCategory == 0) {
			isCanRecive = false;
			bt_receive.setBackground(activity.getResources().getDrawable(R.mipmap.bt_piggy_ban_torrom));
		} else {
			isCanRecive = true;
			bt_receive.setBackground(activity.getResources().getDrawable(R.mipmap.bt_piggy_ban_recive));
		}
		// Shows needQuestionNumber as plain text.
		piggy_bank_money_number.setText(String.valueOf(needQuestionNumber));
		show();
	}

	public interface PiggyBankInterface{
		void btRecive();
	}
}
