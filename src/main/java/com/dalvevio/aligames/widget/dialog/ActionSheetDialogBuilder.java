/*
 * Builds a bottom-anchored Dialog with up to four text buttons and sends each tap to one
 * DialogInterface.OnClickListener as an index from BUTTON1 to BUTTON4, then dismisses the dialog.
 * The constructor creates the dialog, positions its window and inflates the layout. Callers then
 * pick one setButtons overload and show the Dialog returned by create(). The string "-1" marks an
 * unused slot: the int overloads turn resource ids of zero or below into "-1", and the final
 * overload skips every slot holding it.
 */
package com.dalvevio.aligames.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalvevio.aligames.R;

/**
 * 底部弹窗，适用于应用统一的dialog风格
 */
public class ActionSheetDialogBuilder implements View.OnClickListener {
	private Dialog dialog;
	private DialogInterface.OnClickListener listener;

	private Context context;

	private View viewLine;
	private TextView textViewButton1;
	private TextView textViewButton2;
	private TextView textViewButton3;
	private TextView textViewButton4;

	/**
	 * Indices handed to the listener: BUTTON1 to BUTTON4 are 0, 1, 2 and 3.
	 */
	public static int BUTTON1 = 0;
	public static int BUTTON2 = BUTTON1 + 1;
	public static int BUTTON3 = BUTTON1 + 2;
	public static int BUTTON4 = BUTTON1 + 3;

	public ActionSheetDialogBuilder(Context context) {
		this.context = context;
		/** 创建Dialog */
		dialog = new Dialog(context, R.style.ActionSheet);

		Window win = dialog.getWindow();
		WindowManager.LayoutParams lp = win.getAttributes();
		lp.x = 0;
		lp.y = -1000;
		lp.gravity = Gravity.BOTTOM;
		// Applies the edited window attributes (bottom gravity and offsets) to the dialog's
		// window.
		dialog.onWindowAttributesChanged(lp);
		dialog.setCanceledOnTouchOutside(true);

		// Must run before any setButtons call, because those methods dereference the text views
		// found here.
		initView();
	}

	public <V extends View> V getView(int res) {
		return dialog.findViewById(res);
	}

	private void initView() {
		dialog.setContentView(R.layout.dialog_action_sheet);
		viewLine = getView(R.id.view_line);
		textViewButton1 = getView(R.id.tv_button1);
		textViewButton2 = getView(R.id.tv_button2);
		textViewButton3 = getView(R.id.tv_button3);
		textViewButton4 = getView(R.id.tv_button4);
	}

	/**
	 * One-button form: it hides slots 2 and 3, then passes -1, which getString turns into "-1", so
	 * those slots get no text or click handler.
	 */
	public void setButtons(int resId, DialogInterface.OnClickListener listener) {
		textViewButton3.setVisibility(View.GONE);
		textViewButton2.setVisibility(View.GONE);
		setButtons(resId, -1, -1, listener);
	}

	public void setButtons(String str, DialogInterface.OnClickListener listener) {
		textViewButton3.setVisibility(View.GONE);
		textViewButton2.setVisibility(View.GONE);
		setButtons(str, "-1", "-1", listener);
	}

	/**
	 * Two-button form: it hides slot 3 and passes -1 for it, so only slots 1 and 2 are filled.
	 */
	public void setButtons(int resId, int resId1, DialogInterface.OnClickListener listener) {
		textViewButton3.setVisibility(View.GONE);
		setButtons(resId, resId1, -1, listener);
	}

	public void setButtons(String str, String str1, DialogInterface.OnClickListener listener) {
		textViewButton3.setVisibility(View.GONE);
		setButtons(str, str1, "-1", listener);
	}

	public void setButtons(int resId, int resId1, int resId2, DialogInterface.OnClickListener listener) {
		setButtons(getString(resId), getString(resId1), getString(resId2), listener);
	}

	/**
	 * Every path ends here. Slots holding "-1" keep their layout text and stay unclickable, button
	 * 4 always gets the click handler, and the listener is stored for onClick.
	 */
	public void setButtons(String str, String str1, String str2, DialogInterface.OnClickListener listener) {
		if (!"-1".equals(str)) {
			textViewButton1.setText(str);
			textViewButton1.setOnClickListener(this);
		}

		if (!"-1".equals(str1)) {
			textViewButton2.setText(str1);
			textViewButton2.setOnClickListener(this);
		}

		if (!"-1".equals(str2)) {
			textViewButton3.setText(str2);
			textViewButton3.setOnClickListener(this);
		}

		textViewButton4.setOnClickListener(this);
		this.listener = listener;
	}

	/**
	 * Registers the listener as the dialog's cancel listener and returns this for chaining. A null
	 * listener leaves any earlier one in place.
	 */
	public ActionSheetDialogBuilder setOnDismissListener(DialogInterface.OnCancelListener listener) {
		if (dialog != null) {
			if (listener != null) {
				dialog.setOnCancelListener(listener);
			}
		}
		return this;
	}

	@Override
	public void onClick(View v) {
		// With no listener stored, clicks do nothing; otherwise the listener gets the button's index
		// (BUTTON1 to BUTTON4) and the dialog is dismissed.
		if (listener == null) {
			return;
		}

		int id = v.getId();
		// Any id other than the first three maps to BUTTON4; for example, a tap on tv_button2
		// delivers index 1.
		listener.onClick(dialog, id == R.id.tv_button1 ? BUTTON1 : id == R.id.tv_button2 ? BUTTON2 : id == R.id.tv_button3 ? BUTTON3 : BUTTON4);
		dialog.dismiss();
	}

	/**
	 * Returns the same Dialog built in the constructor; nothing new is built on each call.
	 */
	public Dialog create() {
		return dialog;
	}

	private String getString(int resId) {
		// Ids of zero or below become the "-1" marker; for example, -1 gives "-1", while a real
		// string id is looked up in the resources.
		if (resId <= 0) {
			return "-1";
		} else {
			return context.getResources().getString(resId);
		}
	}
}
