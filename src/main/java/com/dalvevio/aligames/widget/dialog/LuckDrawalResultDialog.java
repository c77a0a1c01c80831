/*
 * Announces the outcome of a draw in a full-screen dialog that both the continue button and the
 * close icon dismiss. showDialog picks the message from the reward position, sets or hides the
 * line about the remaining distance, and posts a RefreshMyWalletActivityEvent with code 1 on the
 * default RxBus. It then shows the dialog. Layout and window setup run once, in the constructor.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnedex.rxbus.RxBus;
import com.alnedex.rxbus.event.RefreshMyWalletActivityEvent;
import com.dalvevio.aligames.R;

public class LuckDrawalResultDialog extends Dialog {


    private Activity activity;
    private View view;
    private TextView reward_text;
    private TextView distance_number;


    public LuckDrawalResultDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        initView();
    }

   

    /**
     * Called from the constructor. The window feature request has to come before setContentView,
     * or Android throws an AndroidRuntimeException.
     */
    public void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_luck_drawal_result, null);
        LinearLayout button_continue = view.findViewById(R.id.bt_continue);
        reward_text = view.findViewById(R.id.reward_text);
        distance_number = view.findViewById(R.id.distance_number);
        button_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        ImageView dialog_close = view.findViewById(R.id.dialog_close);
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setCanceledOnTouchOutside(true); // 外部点击取消
        setContentView(view);
        setCancelable(true);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);

        Rect frame = new Rect();
        dialogWindow.getDecorView().getWindowVisibleDisplayFrame(frame);
        dialogWindow.setWindowAnimations(R.style.DialogAnimation);  //添加动画
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // Filling the screen with a transparent background makes the inflated layout, not the
        // default dialog frame, define what the user sees.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height =  ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    public void showDialog(int rewardPostion, String balance, String lastbalance){

        // Position 1 shows a fixed amount and ignores balance. Position 2 with balance "1.5" shows
        // "恭喜你获得现金1.5元". Any other position leaves reward_text with whatever it already held.
        if (rewardPostion == 1){
            reward_text.setText("恭喜你获得提现0.3元");

        }else if (rewardPostion==2){
            reward_text.setText("恭喜你获得现金"+balance+"元");

        }else if (rewardPostion==3){
            reward_text.setText("恭喜你获得提现"+balance+"的机会");
        }

        distance_number.setText("距离下次提现机会，还差"+ lastbalance +"到题");
        // An empty lastbalance hides this line. lastbalance must not be null, because equals is
        // called on it directly and would throw a NullPointerException.
        distance_number.setVisibility(lastbalance.equals("") ? View.GONE : View.VISIBLE);
        // The event is posted on every call, before show(), so RxBus subscribers receive code 1
        // even if the dialog is dismissed at once.
        RefreshMyWalletActivityEvent refreshMyWalletActivityEvent = new RefreshMyWalletActivityEvent();
        refreshMyWalletActivityEvent.setCode(1);

        RxBus.getDefault().post(refreshMyWalletActivityEvent);

        show();

    }



}
