/*
 * Shows a full-screen dialog with a doubled-reward message and dismisses it by itself 2000 ms
 * after each showDialog call. There is no close button, so apart from the timer it closes only on
 * a back press or an outside touch.
 */
package com.dalvevio.aligames.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalvevio.aligames.R;


public class VideoRewardResultDialog extends Dialog {
    private View view;
    private Context context;
    /**
     * Created with the constructing thread's looper; it runs the delayed dismiss.
     */
    Handler handler = new Handler();
    public VideoRewardResultDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public void initView() {
        // Only the reward text view is looked up, because the layout has nothing else to bind.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_video_reward_reslut, null);
        reward_number=view.findViewById(R.id.reward_number);
        // Features must be requested before setContentView.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setCanceledOnTouchOutside(true);
        setContentView(view);
        setCancelable(true);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        Rect rect = new Rect();
        dialogWindow.getDecorView().getWindowVisibleDisplayFrame(rect);
        dialogWindow.setWindowAnimations(R.style.DialogAnimation);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT; // 高度
        dialogWindow.setAttributes(lp);
    }
    private TextView reward_number;
    public void showDialog(String reward){
        // The reward string is appended unchanged after a fixed prefix. For example, "50" gives
        // the prefix followed by 50.
        reward_number.setText("获得翻倍奖励+"+reward);
        show();

        // closes itself after a short delay
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 2000);

    }


}
