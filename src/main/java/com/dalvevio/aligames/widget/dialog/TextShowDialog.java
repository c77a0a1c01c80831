/*
 * Shows a full-screen, transparent dialog that displays one block of text passed to showDialog.
 * The dialog closes on its close button, a back press or a touch outside the content.
 */
package com.dalvevio.aligames.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvevio.aligames.R;


public class TextShowDialog extends Dialog {
    private View view;
    private Activity activity;
    private TextView show_text;


    public TextShowDialog(Activity context) {
        super(context);
        activity = context;
        initView();
    }

    public void initView() {
        // The view is inflated without a parent, so the dialog's size comes from the window
        // attributes set later in this method.
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_text_show, null);
        show_text=view.findViewById(R.id.show_text);

        ImageView dialog_close = view.findViewById(R.id.dialog_close);

        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // requestFeature must run before setContentView; after content is set, Android refuses new
        // window features.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setContentView(view);
        setCancelable(true);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        Rect rect = new Rect();
        dialogWindow.getDecorView().getWindowVisibleDisplayFrame(rect);
        dialogWindow.setWindowAnimations(R.style.DialogAnimation);
        // With a transparent window background and MATCH_PARENT width and height, the window
        // covers the screen and only the layout's drawables are visible.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT; // 高度
        dialogWindow.setAttributes(lp);
    }
    /**
     * Replaces the text on every call, so one instance can be reused for different messages.
     */
    public void showDialog(String text ){
        show_text.setText(text);
        show();
    }


}
