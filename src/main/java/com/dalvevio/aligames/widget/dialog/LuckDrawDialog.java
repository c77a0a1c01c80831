/*
 * Hosts a LuckyPanView wheel inside a full-screen dialog with a transparent background. Pressing
 * the draw button hands the decision to start a draw to the caller, through the LuckDrawInterface
 * passed to the constructor. The caller reaches the wheel through getLuckDrawView, and reaches its
 * own callback again through getLuckDrawInterface. Setup happens once in the constructor, so one
 * instance can be shown repeatedly.
 */
package com.dalvevio.aligames.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dalvevio.aligames.R;
import com.dalvevio.aligames.widget.LuckyPanView;

public class LuckDrawDialog extends Dialog {

    private View view;
    private Activity activity;
    private LuckyPanView luckyPanView;
    private Handler handler = new Handler();
    private int rewardPostion;
    LuckDrawInterface luckDrawInterface;



    public LuckDrawDialog(Activity activity, LuckDrawInterface luckDrawInterface) {
        super(activity);
        this.activity = activity;
        // initView runs before luckDrawInterface is assigned. This works because the click
        // listener reads the field only when clicked, and by then the constructor has finished.
        initView();
        this.luckDrawInterface = luckDrawInterface;

    }


    public void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_luck_draw, null);
        luckyPanView = view.findViewById(R.id.LuckyPanView);
        ImageView bt_luckDraw = view.findViewById(R.id.bt_luckdraw);
        bt_luckDraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // While the wheel reports it has started, taps are ignored. Repeated presses
                // during a spin therefore trigger luckDrawStart only once.
                if (!luckyPanView.isStart()) {

                    luckDrawInterface.luckDrawStart();

                }

            }
        });

        ImageView dialog_close = view.findViewById(R.id.dialog_close);
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // requestFeature must precede setContentView, otherwise Android throws an
        // AndroidRuntimeException.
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
        // MATCH_PARENT in both directions, together with centre gravity and a transparent
        // background, makes the window fill the screen while only the layout's own content is
        // visible.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    public void setRewardPostion(int reward_type) {
       this.rewardPostion = reward_type;
    }

    public LuckyPanView getLuckDrawView(){
        return luckyPanView;
    }

    public LuckDrawInterface getLuckDrawInterface() {
        return luckDrawInterface;
    }


    /**
     * The dialog calls luckDrawStart from the draw button, and only when the wheel is idle; this
     * class never calls luckDrawEnd.
     */
    public interface LuckDrawInterface {
        void luckDrawStart();
        void luckDrawEnd();
    }


}
