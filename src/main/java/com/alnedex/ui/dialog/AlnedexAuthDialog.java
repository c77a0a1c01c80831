/*
 * Shows the real-name authentication layout as a dialog that back presses and outside touches
 * cannot cancel, and routes its two buttons by view id. The confirm view goes to the abstract
 * onConfirmClick that a subclass supplies. The close view goes to onCloseClick, which is not
 * declared here and so is inherited from AlnedexBaseDialog.
 */
package com.alnedex.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alnedex.ui.R;

/**
 * 实名认证提示弹窗：说明需要实名认证，点「去认证」或关闭按钮
 */
public abstract class AlnedexAuthDialog extends AlnedexBaseDialog implements View.OnClickListener {

    public AlnedexAuthDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alnedex_auth_dialog);
        // Only the two buttons close this dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Both buttons share this dialog as their listener; onClick tells them apart by id.
        findViewById(R.id.alnedex_tv_confirm).setOnClickListener(this);
        findViewById(R.id.alnedex_iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Two separate ifs rather than else-if; the ids differ, so at most one handler runs per
        // click.
        if (id == R.id.alnedex_tv_confirm) {
            onConfirmClick();
        }
        if (id == R.id.alnedex_iv_close) {
            onCloseClick();
        }
    }

    /**
     * 点击去认证
     */
    public abstract void onConfirmClick();
}
