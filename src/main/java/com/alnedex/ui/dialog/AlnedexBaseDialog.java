/*
 * Base for the library's dialogs: it keeps the Context for subclasses to use, for example in toast
 * calls, applies a default style when none is given, and sizes the window in setContentView.
 */
package com.alnedex.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.alnedex.ui.R;

/**
 * 基础弹窗
 */
public abstract class AlnedexBaseDialog extends Dialog {

    protected Context context;

    public AlnedexBaseDialog(Context context) {
        super(context, R.style.alnedex_ui_dialog);
        this.context = context;
    }

    public AlnedexBaseDialog(Context context,int styleId) {
        super(context, styleId);
        this.context = context;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The window becomes full width, content height and centered; only the layout-id overload
        // of setContentView applies this.
        if(getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    /**
     * 点击关闭按钮
     */
    public abstract void onCloseClick();
}
