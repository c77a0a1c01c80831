/*
 * Shows a full-screen, centered dialog with a title and a feed ad, and lets the user watch a
 * rewarded video that credits one red packet or one chest through DataHelper. showDialog stores
 * the type and title, shows the window, then loads the feed ad. The open button runs showRewardAd,
 * which puts up a loading indicator; the video's show or error callback takes it down. The reward
 * flag lives inside each VideoCallBack, so it is tracked separately for each video attempt.
 * redpacktType is read only when a video closes, so it reflects the latest showDialog call.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrinia.lib_sub.DataHelper;
import com.alnedex.advert.wrap.AdvertHelper;
import com.alnedex.advert.wrap.listener.FeedCallBack;
import com.alnedex.advert.wrap.listener.VideoCallBack;
import com.alnedex.lib_network.ProgressCancelListener;
import com.alnedex.lib_network.ProgressDialogHandler;
import com.dalvevio.aligames.R;


public class SongRedPacketDialog extends Dialog {
    private View view;
    private Activity activity;
    /**
     * Gets rewardResult after a rewarded video closes with a reward. It is assigned after initView
     * returns, but it is only read later from ad callbacks.
     */
    SongRedPacketInterface songRedPacketInterface;
    private ImageView bt_open_redpacket;
    private TextView redpackt_title;

    public SongRedPacketDialog(Activity context,  SongRedPacketInterface songRedPacketInterface) {
        super(context);
        activity = context;
        initView();
        this.songRedPacketInterface=songRedPacketInterface;
    }
    public void initView() {
        // Inflating with a null parent means the root's XML layout_ attributes are not applied, so
        // the window attributes set below decide the dialog's size.
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_song_redpacket, null);
        redpackt_title=view.findViewById(R.id.redpackt_title);
        feed_container=view.findViewById(R.id.feed_container);
        bt_open_redpacket = view.findViewById(R.id.bt_open_redpacket);
        bt_open_redpacket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRewardAd();
            }
        });


        ImageView bt_cancle=view.findViewById(R.id.dialog_close);

        bt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // requestFeature has to run before setContentView, because Android rejects feature
        // requests once content has been added.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Back presses and touches outside the content both dismiss the dialog without notifying
        // songRedPacketInterface.
        setCanceledOnTouchOutside(true);
        setContentView(view);
        setCancelable(true);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        Rect rect = new Rect();
        dialogWindow.getDecorView().getWindowVisibleDisplayFrame(rect);
        dialogWindow.setWindowAnimations(R.style.DialogAnimation);
        // A transparent window background lets only the inflated layout's own drawables show, and
        // the MATCH_PARENT size below stretches the window over the whole screen.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT; // 高度
        dialogWindow.setAttributes(lp);
    }
    /**
     * Set by every showDialog call. Only 3 and 4 lead to a credit when a rewarded video closes.
     */
    private int redpacktType;

    private FrameLayout feed_container;
    /**
     * Sets the title and type before show, so a reused instance always shows and credits the
     * values from its latest call.
     */
    public void showDialog(int type,String title){
        redpackt_title.setText(title);
        redpacktType=type;
        show();
        // The feed ad is requested after show into feed_container. Every callback is empty, so a
        // failed load or render leaves the container as it was.
        AdvertHelper.showFeed(feed_container, new FeedCallBack() {
            @Override
            public void onFeedShowFail(String s) {

            }

            @Override
            public void onFeedRenderSuccess() {

            }

            @Override
            public void onFeedClick() {

            }

            @Override
            public void onFeedShow() {

            }

            @Override
            public void onFeedRenderFail(String s, String s1) {

            }
        });
    }

    /**
     * Called from the open button. The loading indicator goes up first and stays until the video
     * reports onVideoShow or onError.
     */
    public void showRewardAd(){
        showLoadingDialog();
        AdvertHelper.showRewardVideo(new VideoCallBack() {
            // Starts false for each new callback object, so a reward from an earlier video never
            // carries over to a later one.
            private boolean isHaveReward;
            @Override
            public void onVideoShow() {
                dismissLoadingDialog();
            }
            @Override
            public void onVideoClick() {

            }
            @Override
            public void onVideoReward() {
                isHaveReward = true;
            }
            @Override
            public void onVideoClose() {
                // The caller is notified and the credit is granted on close, only if onVideoReward
                // fired before it. Type 3 adds one red packet, type 4 adds one chest, and any
                // other type adds nothing.
                if (!isHaveReward) {
                    return;
                }
                songRedPacketInterface.rewardResult();
                if (redpacktType==3){
                    DataHelper.Companion.addRedPacket(1);
                }else  if (redpacktType==4){
                    DataHelper.Companion.addChestCount(1);
                }
            }


            @Override
            public void onError(String s, String s1) {
                // An error only removes the loading indicator, with no credit and no caller
                // notification.
                dismissLoadingDialog();
            }
        });
    }
    /**
     * A non-null handler means a loading indicator has been requested and not yet dismissed.
     */
    private ProgressDialogHandler progressDialogHandler;
    public  void showLoadingDialog() {
        // The null check turns repeated calls into no-ops, so tapping twice does not stack a
        // second indicator.
        if (progressDialogHandler == null) {
            progressDialogHandler = new ProgressDialogHandler(activity, new ProgressCancelListener() {
                @Override
                public void onCancelProgress() {//设置取消回调
                }
            }, true, false, true, R.string.loading);
            // 1: show the progress dialog
            progressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    public void dismissLoadingDialog() {
        if (progressDialogHandler != null) {
            // 2: dismiss the progress dialog
            progressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            // Clearing the reference lets the next showLoadingDialog build a fresh handler.
            progressDialogHandler = null;
        }
    }


    /**
     * Implemented by the opener to react after a rewarded video has been watched to its reward.
     */
    public interface SongRedPacketInterface {
        void rewardResult ();
    }


}
