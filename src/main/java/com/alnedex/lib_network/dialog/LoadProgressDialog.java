/*
 * Shows a progress dialog whose body is an inflated custom layout with a hint text view. The
 * message and text size are stored by the chained setters and applied only when onCreate builds
 * the view, so they must be set before the dialog is first shown.
 */
package com.alnedex.lib_network.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.alnedex.lib_network.R;

/**
 * 数据loading对话框
 */
public class LoadProgressDialog extends ProgressDialog {

    private String msg;
    /**
     * Holds a dimension resource id, not a size; the default 0 keeps the layout's own text size.
     */
    private int msgTextSize;

    public LoadProgressDialog(Context context) {
        this(context,R.style.LoadProgressDialog);
    }

    public LoadProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_progress_dialog,null);
        AppCompatTextView tvHint = view.findViewById(R.id.tv_load_hint);
        if(msg != null){
            tvHint.setText(msg);
        }
        if(msgTextSize > 0){
            // getDimension returns pixels, so the size is applied in PX units to avoid scaling it
            // a second time.
            tvHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(msgTextSize));
        }

        setContentView(view);
    }

    public LoadProgressDialog setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public LoadProgressDialog setMsgTextSize(int msgTextSize) {
        this.msgTextSize = msgTextSize;
        return this;
    }
}
