/*
 * Shows an update prompt whose text and forced flag are held in fields, so they can be set before
 * the dialog is built. onStart copies both into the views on each show, and the setters also push
 * them to the views while the dialog is showing. Update and close clicks go to subclass callbacks.
 */
package com.alnedex.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alnedex.ui.R;

/**
 * 自定义升级弹窗
 */
public abstract class AlnedexUpdateDialog extends AlnedexBaseDialog implements View.OnClickListener{

    protected TextView descTv;
    protected View closeV;

    protected boolean force;
    protected String desc;

    public AlnedexUpdateDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alnedex_update_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        descTv = findViewById(R.id.alnedex_tv_desc);
        closeV = findViewById(R.id.alnedex_iv_close);
        closeV.setOnClickListener(this);
        findViewById(R.id.alnedex_bt_update).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        descTv.setText(desc);
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the update is forced.
        closeV.setVisibility(force?View.INVISIBLE:View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.alnedex_bt_update){
            onUpdateClick();
        }
        if(id == R.id.alnedex_iv_close){
            onCloseClick();
        }
    }

    /**
     * 设置升级描述信息
     * @param desc 描述信息
     */
    public void setUpdateDesc(String desc){
        this.desc = desc;
        // Views are created in onCreate, so before the first show only the field is set and
        // onStart applies it later.
        if(isShowing()) {
            descTv.setText(desc);
        }
    }

    /**
     * 设置是否强制升级
     * @param force 是否强制升级
     */
    public void setForce(boolean force){
        this.force = force;
        if(isShowing()) {
            closeV.setVisibility(force?View.INVISIBLE:View.VISIBLE);
        }
    }

    /**
     * 升级按钮点击
     */
    public abstract void onUpdateClick();
}
