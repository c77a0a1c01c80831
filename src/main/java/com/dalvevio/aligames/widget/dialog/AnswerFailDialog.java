/*
 * Full-screen dialog shown after a wrong answer. It shows a feed ad, a give-up button revealed two
 * seconds after showing, and a regret button that plays a rewarded video. The activity used for
 * the video loader is assigned only in showDialog, so showDialog must run before the regret button
 * is usable. As in the correct-answer dialog, onVideoReward sets isHaveReward, and onVideoClose
 * calls regretOnClick only if it was set. The loader field allows one live ProgressDialogHandler
 * at a time.
 */
package com.dalvevio.aligames.widget.dialog;

import android.app.Activity;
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
 * 答题失败浮层
 */
public class AnswerFailDialog extends Dialog {
    /**
     * 广告视图
     */
    private List<View> obvaDexAdViews = new ArrayList<>();
    /**
     * dialog试图
     */
    private View view;
    /**
     * 广告布局
     */
    private FrameLayout dialog_ad_content;
    /**
     * 下一题
     */
    private TextView bt_next_question;
    /**
     * 答题界面引用，播放视频使用
     */
    private Activity activity;
    /**
     * 点击回调
     */
    AnswerFailOnClickListener answerFailOnClickListener;
    /**
     * 进度对话框
     */
    private ProgressDialogHandler progressDialogHandler;
    /**
     * 是否收到了奖励回调
     */
    private boolean isHaveReward;
    /**
     * Bound to the constructing thread's Looper; used only to post the delayed reveal of the
     * give-up button.
     */
    Handler handler = new Handler();
    /**
     * 是否可以展示广告
     */
    private boolean isCanShow;
    /**
     * 错误趣闻
     */
    private TextView answer_fail_trip;
    /**
     * 上下文对象
     */
    private Context context;

    /**
     * Stores only the context and the listener; failMaxNum and trip are not kept, and activity
     * stays null until showDialog.
     */
    public AnswerFailDialog(Context context, String failMaxNum, String trip, AnswerFailOnClickListener answerFailOnClickListener) {
        super(context);
        this.context = context;
        this.answerFailOnClickListener = answerFailOnClickListener;
        initView();
    }

    /**
     * 初始化dialog的view
     */
    public void initView() {
        // Inflated from the constructor's context with no parent; the window attributes at the end
        // of initView set the size.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_answer_fail, null);
        dialog_ad_content = view.findViewById(R.id.dialog_ad_content);
        //答错题目趣闻
        answer_fail_trip = view.findViewById(R.id.answer_fail_trip);
        //领取复活
        LinearLayout bt_regret = view.findViewById(R.id.bt_regret);
        // Shows the loader, then starts the video. Unlike the correct-answer dialog, preLoadAdVieo
        // here does not show the loader itself, so this click is its only source.
        bt_regret.setOnClickListener(new View.OnClickListener() {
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
        // Forwards straight to giveUpOnClick with no animation and no dismiss; the listener
        // decides what happens to the dialog.
        bt_next_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answerFailOnClickListener.giveUpOnClick();
            }
        });

        // Must precede setContentView, since Android refuses window features once content exists.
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
        // Full-screen width and height with a transparent window background let the layout cover
        // the screen.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * 显示对话框界面
     *
     * @param activity 答题界面，播放视频使用
     */
    public void showDialog(Activity activity) {
        // INVISIBLE keeps the button's space in the layout, so the reveal after the delay does not
        // shift other views.
        bt_next_question.setVisibility(View.INVISIBLE);
        //埋点  - 发红包答错题浮层页面加载成功
        ObvadexAgentUtils.customBehaviorReporting(getContext(), "impression_error_homepage");
        show();
        // The activity is assigned after show(); the regret path reads it through
        // showLoadingDialog when the button is tapped.
        this.activity = activity;
        // The give-up button reappears 2000 ms after showing, twice the delay used in the
        // correct-answer dialog.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bt_next_question.setVisibility(View.VISIBLE);
            }
        }, 2000);
        //埋点  - 广告展示
        ObvadexAgentUtils.customBehaviorReporting(getContext(), "adActivity");
        //展示广告
        int banner_width = DensityUtil.px2dip(EstateApplicationLike.screenWidth);

        // Only onFeedShow reports events: this dialog's ad impression and the shared "adShow".
        AdvertHelper.showFeed(dialog_ad_content, new FeedCallBack() {
            @Override
            public void onFeedShowFail(String s) {

            }

            @Override
            public void onFeedRenderFail(String s, String s1) {

            }

            @Override
            public void onFeedShow() {
                //埋点  - 发红包答错题浮层广告展现
                ObvadexAgentUtils.customBehaviorReporting(getContext(), "impression_error_homepage_advertising");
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
        // Relies on the caller to have shown the loader; onVideoShow and onError close it.
        AdvertHelper.showRewardVideo(new VideoCallBack() {

            @Override
            public void onVideoShow() {
                //发射刷新activity的事件
                RxBus.getDefault().post(new RefreshActivityEvent(2));
                // Posts the refresh event and closes the loader once the video is on screen.
                dismissLoadingDialog();
            }

            @Override
            public void onVideoClick() {

            }

            @Override
            public void onVideoReward() {
                // Only marks the reward as earned; revival waits for the close callback.
                isHaveReward = true;
            }

            // Revival runs when the video closes, only if onVideoReward fired for it.
            @Override
            public void onVideoClose() {
                if (isHaveReward) {
                    // Reset before calling regretOnClick, so each revival needs a fresh reward
                    // callback.
                    isHaveReward = false;
                    //复活
                    answerFailOnClickListener.regretOnClick();
                }
            }
            @Override
            public void onError(String s, String s1){
                // On error only the loader is closed, and no revival happens.
                dismissLoadingDialog();
            }
        });
    }


    /**
     * 答错浮层回调接口
     */
    public interface AnswerFailOnClickListener {
        //复活(看完广告以后执行)
        void regretOnClick();

        //放弃
        void giveUpOnClick();
    }

    /**
     * 显示对话框
     */
    public void showLoadingDialog() {
        // A live loader already exists; returning here prevents stacking loaders on repeated taps.
        if (progressDialogHandler != null) {
            return;
        }
        // Built on the activity from showDialog, with an empty cancel callback and the loading
        // string.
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
            // Nulling the field lets the next showLoadingDialog create a new loader.
            progressDialogHandler = null;
        }
    }
}
