/*
 * Shows a full-screen, centered dialog with a title and a reward amount passed to showDialog. Its
 * close button tells the caller through SongRewardResultInterface.dialogClose and then dismisses
 * the dialog. Dismissal by back press or an outside touch skips that callback.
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


public class SongRewardResultDialog extends Dialog {
    private View view;
    private Activity activity;
    /**
     * Assigned after initView and read only when the close button is clicked.
     */
    SongRewardResultInterface songRewardResultInterface;
    private TextView show_title,reward_number;

    public SongRewardResultDialog(Activity context,  SongRewardResultInterface songRewardResultInterface) {
        super(context);
        activity = context;
        initView();
        this.songRewardResultInterface=songRewardResultInterface;
    }

    public void initView() {
        // Inflated without a parent, so the window attributes below, not the XML root, set the
        // dialog's size.
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_reward_result, null);
        show_title=view.findViewById(R.id.show_title);
        reward_number=view.findViewById(R.id.reward_number);
        ImageView dialog_close = view.findViewById(R.id.dialog_close);

        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller is notified before dismiss, and only on this path; a cancel by back
                // press or an outside touch never reaches dialogClose.
                songRewardResultInterface.dialogClose();
                dismiss();
            }
        });

        // Feature requests have to come before setContentView or Android rejects them.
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
        // The window background is made transparent and sized to MATCH_PARENT, so the layout's own
        // shapes are drawn over the full screen.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT; // 高度
        dialogWindow.setAttributes(lp);
    }
    /**
     * Both texts are overwritten on each call, so a reused dialog shows only the latest title and
     * reward.
     */
    public void showDialog(String title,String reward ){
        show_title.setText(title);
        reward_number.setText(reward);
        show();
    }


    public interface SongRewardResultInterface {
        void dialogClose  ();
    }


}
