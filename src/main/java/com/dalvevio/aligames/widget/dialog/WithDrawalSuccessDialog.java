/*
 * Shows a full-screen withdrawal result dialog whose message depends on the type passed to
 * showDialog. The confirm and close buttons do the same thing: they start a scale animation on the
 * tapped view and dismiss the dialog. Back presses and outside touches also dismiss it.
 */
package com.dalvevio.aligames.widget.dialog;

import android.app.Dialog;
import android.content.Context;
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

import com.dalvevio.aligames.R;
import com.dalvevio.aligames.utils.AnimationUtils;


public class WithDrawalSuccessDialog extends Dialog {
    private View view;
    private Context context;

    public WithDrawalSuccessDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }
    private TextView show_content;
    public void initView() {
        // Inflated without a parent, so the window attributes set at the end of initView fix the
        // size.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_withdrawal_success, null);
        show_content=view.findViewById(R.id.show_content);

        // Behaves exactly like the close button below; neither one reports anything to a caller.
        LinearLayout bt_true = view.findViewById(R.id.bt_true);

        bt_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationUtils.addScaleAnimition(v,null);
                dismiss();
            }
        });



        ImageView dialog_close = view.findViewById(R.id.dialog_close);

        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationUtils.addScaleAnimition(v,null);
                dismiss();
            }
        });

        // Features have to be requested before setContentView or Android rejects them.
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
        // A transparent window background with MATCH_PARENT dimensions makes the layout fill the
        // screen with no default dialog frame.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT; // 高度
        dialogWindow.setAttributes(lp);
    }


    /**
     * Only type 1 selects the first message. Any other value, including 0 or a negative, selects
     * the second message, which mentions a review of up to 3 working days.
     */
    public void showDialog(int type){
        if (type==1){
            show_content.setText("已提现到账，请查收");
        }else {
            show_content.setText("提现成功，由于提现人数较多，需3个工作日内审核通过，请耐心等待");
        }
        show();
    }

}
