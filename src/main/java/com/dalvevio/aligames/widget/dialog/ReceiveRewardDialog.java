/*
 * Shows a full-screen reward popup with the amount won, an optional yuanbao line, and one button
 * that either closes the popup or offers a doubled reward through a rewarded video. showDialog
 * fills the views and records whether doubling is on. The button's click handler reads that flag
 * to choose between dismissing and starting the video. While the video loads, a progress dialog
 * held in progressDialogHandler is shown. The video callbacks close it and call doubleReward only
 * after the video has both granted the reward and closed.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnedex.advert.wrap.AdvertHelper;
import com.alnedex.advert.wrap.listener.VideoCallBack;
import com.alnedex.lib_network.ProgressCancelListener;
import com.alnedex.lib_network.ProgressDialogHandler;
import com.alnedex.rxbus.RxBus;
import com.alnedex.rxbus.event.RefreshActivityEvent;
import com.dalvevio.aligames.R;
import com.dalvevio.aligames.utils.AnimationUtils;

public class ReceiveRewardDialog extends Dialog {

    private Activity activity;
    private View view;
    private TextView reward_number;
    private TextView yuanbao_number;
    private TextView bt_title;
    private LinearLayout bt_double_collection;
    /**
     * Set by onVideoReward and cleared by onVideoClose, so doubleReward runs at most once per
     * rewarded video.
     */
    private boolean isHaveReward;
    /**
     * Copied from showDialog's haveDouble. The button handler reads it at click time, so it
     * reflects the most recent showDialog call.
     */
    private boolean isHaveDouble;
    /**
     * Receives doubleReward after a rewarded video closes, and must be non-null by then because
     * onVideoClose calls it directly.
     */
    ReceiveRewardInterface receiveRewardInterface;
    public interface ReceiveRewardInterface{
        void doubleReward();
    }

    public ReceiveRewardDialog(Activity context, ReceiveRewardInterface receiveRewardInterface) {
        super(context);
        this.activity = context;
        this.receiveRewardInterface = receiveRewardInterface;
        initView();
    }

    public void initView(){
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_receive_reward, null);
        reward_number = view.findViewById(R.id.reward_number);
        yuanbao_number = view.findViewById(R.id.yuanbao_number);
        bt_title = view.findViewById(R.id.bt_title);
        bt_double_collection = view.findViewById(R.id.bt_double_collection);
        bt_double_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationUtils.addScaleAnimition(v, null);
                // The same button serves both modes: with doubling it starts the video and leaves
                // this dialog open, otherwise it only dismisses.
                if (isHaveDouble){

                    // The loading dialog stays up until the video shows (or fails); dismissing
                    // this dialog does not close it.
                    showLoadingDialog();
                    preLoadAdVieo(activity);
                }else {
                    dismiss();
                }
            }
        });
        ImageView dialog_close = view.findViewById(R.id.dialog_close);
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationUtils.addScaleAnimition(v, null);
                dismiss();
            }
        });

        Window dialogWindow = getWindow();
        // requestFeature has to run before setContentView below, because Android rejects feature
        // requests once content has been set.
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        this.setCanceledOnTouchOutside(true);
        this.setContentView(view);
        this.setCancelable(true);
        // 设置style的属性
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);//内容显示在中间
        Rect frame = new Rect();
        dialogWindow.getDecorView().getWindowVisibleDisplayFrame(frame);
        dialogWindow.setWindowAnimations(R.style.DialogAnimation);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // The window fills the screen with a transparent background, so the layout's own views
        // decide everything that is visible.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(layoutParams);
    }

    /**
     * Fills the texts and then shows the dialog. For example, rewardNumber "0.3", haveDouble true,
     * haveyuanbao true and yuanbaoNumber 50 give "+0.3元", "+50元宝" and a visible button titled
     * "2倍领取". When haveyuanbao is false, yuanbaoNumber is ignored.
     */
    public void showDialog(String rewardNumber, boolean haveDouble, String title, boolean haveyuanbao, int yuanbaoNumber){
        isHaveDouble = haveDouble;
        if (haveyuanbao){
            yuanbao_number.setVisibility(View.VISIBLE);
            yuanbao_number.setText("+" + yuanbaoNumber + "元宝");
        }else {
            yuanbao_number.setVisibility(View.GONE);
        }
        if (haveDouble){
            bt_double_collection.setVisibility(View.VISIBLE);
            bt_title.setText("2倍领取");
        }else {
            bt_title.setText("确认");
            bt_double_collection.setVisibility(View.GONE);
        }
        reward_number.setText("+" + rewardNumber+"元");
        this.show();
    }

    /**
     * 菊花加载框
     */
    private ProgressDialogHandler progressDialogHandler;
    /**
     * Creates and shows a progress dialog only when none is pending, so repeated taps while a
     * video loads do not stack a second one.
     */
    public void showLoadingDialog(){
        if (progressDialogHandler == null){
            progressDialogHandler = new ProgressDialogHandler(activity, new ProgressCancelListener() {
                @Override
                public void onCancelProgress() {

                }
            }, true, false, true, R.string.loading);
            // 1: show the progress dialog
            progressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }
    /**
     * Sends the dismiss message and clears the reference, so the next showLoadingDialog builds a
     * new handler. Calling it again with no handler does nothing.
     */
    public void dismissLoadingDialog(){
        if (progressDialogHandler != null){
            // 2: dismiss the progress dialog
            progressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            progressDialogHandler = null;
        }
    }



    public void preLoadAdVieo(Activity activity){
        // onVideoShow and onError are the only two callbacks that close the loading dialog; if
        // neither fires, the loading dialog stays up.
        AdvertHelper.showRewardVideo(new VideoCallBack() {
            @Override
            public void onVideoShow() {
                // Posts a RefreshActivityEvent with code 2 on the RxBus as soon as the video is on
                // screen, before any reward has been earned.
                RxBus.getDefault().post(new RefreshActivityEvent(2));
                dismissLoadingDialog();
            }

            @Override
            public void onVideoClick() {

            }

            @Override
            public void onVideoReward() {
                isHaveReward = true;
            }

            // The double reward is granted when the video closes, only if onVideoReward fired for
            // it.
            @Override
            public void onVideoClose() {
                if (isHaveReward) {
                    isHaveReward = false;
                    receiveRewardInterface.doubleReward();
                }
            }

            @Override
            public void onError(String s, String s1) {
                dismissLoadingDialog();
            }
        });
    }


}
