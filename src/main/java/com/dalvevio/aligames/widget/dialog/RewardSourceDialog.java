/*
 * Shows a full-screen popup with a close button and a text block that holds one of two rule texts
 * read from app assets. initView only builds the window and views; showDialog picks the text by
 * type and then shows the dialog.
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

import com.alnedex.lib_utils.FileUtils;
import com.dalvevio.aligames.R;

import java.io.IOException;

class RewardSourceDialog extends Dialog {
    private Activity activity;
    private View view;
    private TextView content_text;

    public RewardSourceDialog(Activity context) {
        super(context);
        this.activity = context;
        initView();
    }

    public void initView(){
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_reward_source, null);
        content_text = view.findViewById(R.id.content_text);
        ImageView dialog_close = view.findViewById(R.id.dialog_close);
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Window dialogWindow = getWindow();
        // requestFeature must come before setContentView, as Android requires.
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        this.setCanceledOnTouchOutside(true);
        this.setContentView(view);
        this.setCancelable(true);
        // 设置style的属性
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);//内容显示在中间
        Rect frame = new Rect();
        dialogWindow.getDecorView().getWindowVisibleDisplayFrame(frame);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(layoutParams);
    }

    /**
     * @param type   1 红包，其他 现金
     */
    public void showDialog(int type){
        // Both asset files are read on every call, before the type is checked. An IOException from
        // either file leaves content_text holding whatever it held before, yet the dialog still
        // opens below.
        try {
            String cashRule = FileUtils.readFileFromAssets(getContext(), "cash_luck_rule.txt");
            String redpacketRule = FileUtils.readFileFromAssets(getContext(), "redpackt_luck_rule.txt");
            // Type 1 selects the redpacket rule; 0, 2 or any other value falls back to the cash
            // rule.
            if (type == 1){
                content_text.setText(redpacketRule);
            }else {
                content_text.setText(cashRule);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.show();
    }


}
