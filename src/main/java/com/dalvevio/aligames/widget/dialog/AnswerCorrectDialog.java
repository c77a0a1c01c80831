/*
 * Full-screen dialog shown after a correct answer. It displays the reward amount, a multiplier and
 * a ratio, loads a feed ad into its ad container, and reveals the next-question button one second
 * after showing. The other button plays a rewarded video. The video callbacks set isHaveReward
 * when the reward fires, and on close call doubleReward only if it was set. One
 * ProgressDialogHandler is held at a time: showLoadingDialog does nothing while one exists, and
 * dismissLoadingDialog sends the dismiss message and clears the field.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnedex.advert.wrap.AdvertHelper;
import com.alnedex.advert.wrap.listener.FeedCallBack;
import com.alnedex.advert.wrap.listener.VideoCallBack;
import com.alnedex.lib_network.ProgressCancelListener;
import com.alnedex.lib_network.ProgressDialogHandler;
import com.alnedex.lib_utils.DensityUtil;
import com.alnedex.rxbus.RxBus;
import com.alnedex.rxbus.event.RefreshActivityEvent;
import com.dalvevio.aligames.EstateApplicationLike;
import com.dalvevio.aligames.R;
import com.dalvevio.aligames.utils.AnimationUtils;
import com.dalvevio.aligames.utils.ObvadexAgentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 答对题目浮层dialog
 */
public class AnswerCorrectDialog extends Dialog {

    /**
     * 广告视图
     */
    private List<View> inventoAdViews = new ArrayList<>();
    /**
     * dialog试图
     */
    private View view;
    /**
     * 奖励多少钱
     */
    private TextView reward_number;
    /**
     * 奖励多少C币
     */
    private TextView couple_number;
    /**
     * C币兑换比例
     */
    private TextView couple_scale;
    /**
     * 广告布局
     */
    private FrameLayout dialog_ad_content;
    /**
     * 下一题
     */
    private TextView bt_next_question;
    /**
     * 答题界面引用
     */
    private Activity activity;
    /**
     * 答完题以后的一系列操作
     */
    AnswerCorrectInterface answerCorrectInterface;
    /**
     * 进度对话框
     */
    private ProgressDialogHandler progressDialogHandler;
    /**
     * 是否收到了奖励回调
     */
    private boolean isHaveReward;
    /**
     * Created on the constructing thread's Looper, so the delayed button reveal runs on that
     * thread.
     */
    Handler handler = new Handler();

    /**
     * The activity is stored before initView because initView inflates the layout with it, and the
     * loading dialog later uses it.
     */
    public AnswerCorrectDialog(Activity activity, AnswerCorrectInterface answerCorrectInterface) {
        super(activity);
        this.activity = activity;
        this.answerCorrectInterface = answerCorrectInterface;
        initView();
    }

    /**
     * 初始化dialog的view
     */
    public void initView() {
        // Inflated with a null parent, so the root's layout params are dropped; the window
        // attributes set at the end of initView define the size instead.
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_answer_correct, null);
        reward_number = view.findViewById(R.id.reward_number);
        dialog_ad_content = view.findViewById(R.id.dialog_ad_content);
        couple_number = view.findViewById(R.id.couple_number);
        couple_scale = view.findViewById(R.id.couple_scale);
        //领取复活
        LinearLayout bt_resurrection = view.findViewById(R.id.bt_resurrection);
        // Shows the loader, then starts the video. preLoadAdVieo calls showLoadingDialog again,
        // but that second call returns early because the handler field is already set.
        bt_resurrection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationUtils.addScaleAnimition(v, null);
                showLoadingDialog();
                //播放视频
                preLoadAdVieo(activity);
            }
        });
        //下一题
        bt_next_question = view.findViewById(R.id.bt_next_question);
        // Only forwards to the callback; the dialog is not dismissed here, so closing it is up to
        // the implementer of nextQuestion.
        bt_next_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationUtils.addScaleAnimition(v, null);
                answerCorrectInterface.nextQuestion();
            }
        });

        // requestFeature has to come before setContentView; Android rejects feature requests once
        // content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // 设置点击弹窗外消失
        setCanceledOnTouchOutside(true);
        setContentView(view);
        setCancelable(true);

        //设置dialog的属性
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        Rect frame = new Rect();
        // 此处可以获取应用程序窗口可视区域的大小
        dialogWindow.getDecorView().getWindowVisibleDisplayFrame(frame);
        dialogWindow.setWindowAnimations(R.style.DialogAnimation);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // MATCH_PARENT on both axes plus the transparent background make the window span the
        // screen, and the layout draws its own backdrop.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * 显示对话框界面
     *
     * @param sureStr     奖励金额
     * @param doubleScale 奖励C币数
     * @param rescueScale C币兑换比例
     */
    public void showDialog(String sureStr, int doubleScale, int rescueScale) {
        //埋点  - 发红包答对题浮层页面加载成功
        ObvadexAgentUtils.customBehaviorReporting(getContext(), "impression_correct_homepage");
        //发红包答对题浮层页面展现
        bt_next_question.setVisibility(View.GONE);
        // For example, sureStr "0.5", doubleScale 2 and rescueScale 30 display as "+0.5元", "X2"
        // and "30%".
        reward_number.setText("+" + sureStr + "元");
        couple_number.setText("X" + doubleScale);
        couple_scale.setText(rescueScale + "%");
        show();
        // The next button was set GONE above and comes back 1000 ms after show(), so the user sees
        // the reward before it can be skipped.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bt_next_question.setVisibility(View.VISIBLE);
            }
        }, 1000);
        //展示广告
        int banner_width = DensityUtil.px2dip(EstateApplicationLike.screenWidth);

        // Requests a feed ad into dialog_ad_content; only onFeedShow acts, reporting this dialog's
        // ad impression and the shared "adShow" event.
        AdvertHelper.showFeed(dialog_ad_content, new FeedCallBack() {
            @Override
            public void onFeedShowFail(String s) {

            }

            @Override
            public void onFeedRenderFail(String s, String s1) {

            }

            @Override
            public void onFeedShow() {
                //埋点  - 发红包答对题浮层广告展现
                ObvadexAgentUtils.customBehaviorReporting(getContext(), "impression_correct_homepage_advertising");
                //展现广告
                ObvadexAgentUtils.customBehaviorReporting(getContext(), "adShow");
            }

            @Override
            public void onFeedRenderSuccess() {

            }

            @Override
            public void onFeedClick() {

            }
        });
    }

    /**
     * 展示激励视频广告
     */
    public void preLoadAdVieo(Activity activity) {
        // Also reached from the revive button after it has already shown the loader; the guard in
        // showLoadingDialog keeps this to one loader.
        showLoadingDialog();

        AdvertHelper.showRewardVideo(new VideoCallBack() {

            @Override
            public void onVideoShow() {
                //发射刷新activity的事件
                RxBus.getDefault().post(new RefreshActivityEvent(2));
                dismissLoadingDialog();
            }

            @Override
            public void onVideoClick() {

            }

            @Override
            public void onVideoReward() {
                // Records that the reward was earned; the reward itself is granted only when the
                // video closes.
                isHaveReward = true;
            }

            // The double reward is granted when the video closes, only if onVideoReward fired for
            // it.
            @Override
            public void onVideoClose() {
                if (isHaveReward) {
                    // Cleared before the callback, so a later video must earn its own reward
                    // before doubleReward runs again.
                    isHaveReward = false;
                    //翻倍奖励
                    answerCorrectInterface.doubleReward();
                }
            }
            @Override
          public void onError(String s, String s1){
                // On a video error only the loader is closed; no reward is granted.
                dismissLoadingDialog();
          }
        });
    }

    /**
     * 答对浮层回调接口
     */
    public interface AnswerCorrectInterface {
        //直接点击下一题
        void nextQuestion();

        //看完广告获得翻倍
        void doubleReward();
    }

    /**
     * 显示对话框
     */
    public void showLoadingDialog() {
        // A loader already exists, so a second one is not created; this makes repeated calls
        // harmless.
        if (progressDialogHandler != null) {
            return;
        }
        // The loader is bound to the activity passed to the constructor, shows the loading string,
        // and has an empty cancel callback.
        progressDialogHandler = new ProgressDialogHandler(activity, new ProgressCancelListener() {
            @Override
            public void onCancelProgress() {

            }
        }, true, false, true, R.string.loading);
        // 1: 显示进度框
        progressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
    }

    /**
     * 取消对话框
     */
    public void dismissLoadingDialog() {
        if (progressDialogHandler != null) {
            // 2: 关闭进度框
            progressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            // Clearing the field lets the next showLoadingDialog create a fresh loader.
            progressDialogHandler = null;
        }
    }

}
