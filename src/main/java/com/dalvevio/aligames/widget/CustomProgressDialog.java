/*
 * Builds a loading dialog from the custom_progress_dialog layout, optionally replacing its hint
 * text, and exposes the wrapped Dialog so callers can show or dismiss it.
 */
package com.dalvevio.aligames.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalvevio.aligames.R;

public class CustomProgressDialog {
    public Dialog mDialog;
    private AnimationDrawable animationDrawable;

    public CustomProgressDialog(Context context, String content, boolean cancelable, int cancelTouchout, int theme) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_progress_dialog, null);
        // A null or empty content leaves whatever hint text the layout itself defines.
        if (!TextUtils.isEmpty(content)) {
            ((TextView) view.findViewById(R.id.tv_load_hint)).setText(content);
        }
        if (TextUtils.isEmpty(content) && null != animationDrawable) {
            animationDrawable.setOneShot(false);
            animationDrawable.start();
        }
        // Passing 0 as the theme selects the app's Dialog style, so callers can use 0 to mean the
        // default.
        if (theme == 0) {
            theme = R.style.Dialog;
        }
        mDialog = new Dialog(context, theme);
        mDialog.setContentView(view);
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
    }

    public void show() {
        mDialog.show();
    }

    public Dialog getDialog() {
        return mDialog;
    }

}
