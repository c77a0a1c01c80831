/*
 * Shows a full-screen red packet dialog whose withdraw button hands control to the caller through
 * TripRedPacketOnInterface. The close button dismisses it. The class has no display method of its
 * own, so it is opened through Dialog's show(). The window is made translucent behind the status
 * and navigation bars and stretched to fill the screen.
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

import com.dalvevio.aligames.R;


public class TripRedPacketDialog extends Dialog {
    private View view;
    private Activity activity;
    /**
     * Assigned after initView and used only when the withdraw button is clicked.
     */
    TripRedPacketOnInterface tripRedPacketOnInterface;
    public TripRedPacketDialog(Activity activity, TripRedPacketOnInterface tripRedPacketOnInterface) {
        super(activity);
        this.activity = activity;
        initView();
        this.tripRedPacketOnInterface=tripRedPacketOnInterface;
    }
    public void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_trip_redpacket, null);
        // Clicking this button does not dismiss the dialog; closing it after the withdrawal flow
        // starts is left to the caller.
        LinearLayout bt_open_withdraw = view.findViewById(R.id.bt_open_withdraw);
        bt_open_withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tripRedPacketOnInterface.btIntentWithDrawal();
            }
        });


        ImageView dialog_close = view.findViewById(R.id.dialog_close);

        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Features are requested before setContentView, because Android throws if a feature is
        // requested after content exists.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The translucent status and navigation flags, together with the MATCH_PARENT size below,
        // let the window extend under the system bars.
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

    public interface TripRedPacketOnInterface {
        void btIntentWithDrawal ();
    }



}
