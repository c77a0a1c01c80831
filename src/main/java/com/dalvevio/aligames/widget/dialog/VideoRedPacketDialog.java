/*
 * Shows a full-screen video red packet dialog with a feed ad and two buttons. showDialog hides the
 * close button, schedules it to reappear after 2500 ms, loads the feed ad, reports an impression
 * event and shows the window. The withdraw button dismisses the dialog, reports analytics events
 * and asks the caller to deliver the red packet through VideoRedPacketInterface. The close button
 * instead posts a RefreshActivityEvent with value 3 on the RxBus before dismissing.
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
import android.widget.RelativeLayout;

import com.alnedex.advert.wrap.AdvertHelper;
import com.alnedex.advert.wrap.listener.FeedCallBack;
import com.alnedex.lib_utils.DensityUtil;
import com.alnedex.rxbus.RxBus;
import com.alnedex.rxbus.event.RefreshActivityEvent;
import com.dalvevio.aligames.EstateApplicationLike;
import com.dalvevio.aligames.R;
import com.dalvevio.aligames.utils.ObvadexAgentUtils;

import java.util.Random;


public class VideoRedPacketDialog extends Dialog {
    private View view;
    private Activity activity;
    VideoRedPacketInterface videoRedPacketInterface;
    /**
     * Bound to the looper of the thread that builds the dialog and used only to schedule the close
     * button's reveal.
     */
    Handler handler = new Handler();
    public VideoRedPacketDialog(Activity context,  VideoRedPacketInterface videoRedPacketInterface) {
        super(context);
        activity = context;
        // The callback is set before initView here, although it is first read only when the
        // withdraw button is clicked.
        this.videoRedPacketInterface=videoRedPacketInterface;
        initView();
    }

    public void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_video_red_packet, null);
        bt_open_withdraw = view.findViewById(R.id.bt_open_withdraw);
        bt_open_withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first. Then the click event is reported, the caller is
                // asked for the red packet, and two more events are reported.
                dismiss();
                ObvadexAgentUtils.customBehaviorReporting(getContext(), "click_video_money");
                videoRedPacketInterface.receiveVideoRedPacket();
                ObvadexAgentUtils.customBehaviorReporting(getContext(), "kq_dthb");
                ObvadexAgentUtils.customBehaviorReporting(getContext(), "kq_sjhb");

            }
        });

        dialog_close = view.findViewById(R.id.dialog_close);

        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this button posts the refresh event; a back press or an outside touch
                // dismisses without it.
                RxBus.getDefault().post(new RefreshActivityEvent(3));
                dismiss();
            }
        });

        dialog_ad_content = view.findViewById(R.id.dialog_ad_content);
        // Window features must be requested before setContentView is called, or Android throws.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The translucent bar flags and the MATCH_PARENT size let the window extend behind the
        // status and navigation bars.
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
    private ImageView  open_withdraw,dialog_close;
    private ImageView bt_open_withdraw ;

    private RelativeLayout dialog_ad_content;

    public void showDialog(){
        Random rand = new Random();
        int randomIndex = rand.nextInt(3);
        // Each call hides the button, cancels an earlier pending reveal and posts a new one after
        // 2500 ms.
        dialog_close.setVisibility(View.GONE);
        handler.removeCallbacksAndMessages(null);
        // the close button only appears after a short delay
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog_close.setVisibility(View.VISIBLE);
            }
        }, 2500);
        int width=  DensityUtil.px2dip(EstateApplicationLike.screenWidth);
        // The ad loads into dialog_ad_content while the dialog is still hidden. All callbacks are
        // empty, so a failed load leaves the area as it was.
        AdvertHelper.showFeed(dialog_ad_content, new FeedCallBack() {
            @Override
            public void onFeedRenderSuccess() {

            }

            @Override
            public void onFeedRenderFail(String s, String s1) {

            }
            @Override
            public void onFeedShow() {

            }
            @Override
            public void onFeedShowFail(String s) {

            }

            @Override
            public void onFeedClick() {

            }
        });
        // Reported once per showDialog call, before the window appears.
        ObvadexAgentUtils.customBehaviorReporting(getContext(), "impression_video_money");
        show();
    }


    public interface VideoRedPacketInterface {
        void receiveVideoRedPacket ();
    }



}
