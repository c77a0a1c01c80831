/*
 * Runs the free quiz screen. It asks the presenter for a question, shows the options in a
 * RecyclerView, and sends back the tapped index. It then reacts to each ...Success or ...Fail
 * callback with reward, failure, red-packet, lottery and piggy-bank dialogs, and many callbacks
 * chain further presenter requests. Boolean flags set before preLoadAdVieo decide how a closed ad
 * video and its reward are handled later, so they must be set before the video starts. Counters,
 * the sign-in countdown and lottery state are kept in Utils.getSpUtils() so they survive restarts.
 * RxBus events link the screen to the host activity both ways.
 */
package com.dalvevio.aligames.app.happyanswer.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.alnedex.advert.wrap.AdvertHelper;
import com.alnedex.advert.wrap.listener.VideoCallBack;
import com.alnedex.lib_network.ProgressCancelListener;
import com.alnedex.lib_network.ProgressDialogHandler;
import com.alnedex.lib_uiframework.base.BaseMvpFragment;
import com.alnedex.lib_uiframework.swipebacklayout.AutoScreenUtils;
import com.alnedex.lib_utils.FileUtils;
import com.alnedex.lib_utils.LogUtils;
import com.alnedex.lib_utils.StatusBarUtils;
import com.alnedex.lib_utils.ToastUtils;
import com.alnedex.lib_utils.Utils;
import com.alnedex.rxbus.RxBus;
import com.alnedex.rxbus.event.RefreshActivityEvent;
import com.alnedex.rxbus.event.RefreshFreeAnswerActivityEvent;
import com.alnedex.spread.KuaiShouManager;
import com.alnedex.spread.TouTiaoManager;
import com.jakewharton.rxbinding2.view.RxView;
import com.dalvevio.aligames.EstateApplicationLike;
import com.dalvevio.aligames.R;
import com.dalvevio.aligames.app.happyanswer.contract.FreeAnswerContract;
import com.dalvevio.aligames.app.happyanswer.entity.AnswerQuestionEntity;
import com.dalvevio.aligames.app.happyanswer.entity.ChallengeConfigEntity;
import com.dalvevio.aligames.app.happyanswer.entity.CueCardEntity;
import com.dalvevio.aligames.app.happyanswer.entity.FindWithdrawalEntity;
import com.dalvevio.aligames.app.happyanswer.entity.JuBaoPengEntity;
import com.dalvevio.aligames.app.happyanswer.entity.JuBaoPengReciveEntity;
import com.dalvevio.aligames.app.happyanswer.entity.LookAdvertDoubleEntity;
import com.dalvevio.aligames.app.happyanswer.entity.LuckDrawalConfigEntity;
import com.dalvevio.aligames.app.happyanswer.entity.LuckDrawalResultEntity;
import com.dalvevio.aligames.app.happyanswer.entity.QuestionEntity;
import com.dalvevio.aligames.app.happyanswer.entity.QuestionOptionEntity;
import com.dalvevio.aligames.app.happyanswer.entity.RedPackRewardEntity;
import com.dalvevio.aligames.app.happyanswer.entity.SignInVideoRecordEntity;
import com.dalvevio.aligames.app.happyanswer.entity.SignInVideoRewardEntity;
import com.dalvevio.aligames.app.happyanswer.entity.ZhongtaiCoidEntity;
import com.dalvevio.aligames.app.happyanswer.module.FreeAnswerModule;
import com.dalvevio.aligames.app.happyanswer.presenter.FreeAnswerPresenter;
import com.dalvevio.aligames.app.home.activity.HomeActivity;
import com.dalvevio.aligames.app.home.entity.AnswerAchievementEntity;
import com.dalvevio.aligames.app.home.entity.NewPeoplePacketEntity;
import com.dalvevio.aligames.app.home.entity.UpdateAppEntity;
import com.dalvevio.aligames.app.home.entity.UserAssetsEntity;
import com.dalvevio.aligames.app.mine.entity.AddYuanBaoEntity;
import com.dalvevio.aligames.app.mine.entity.SignInEntity;
import com.dalvevio.aligames.app.mine.entity.YuanBaoEntity;
import com.dalvevio.aligames.utils.AnimationUtils;
import com.dalvevio.aligames.utils.ObvadexAgentUtils;
import com.dalvevio.aligames.utils.SoundUtils;
import com.dalvevio.aligames.utils.SpannableUtils;
import com.dalvevio.aligames.utils.VoiceUtil;
import com.dalvevio.aligames.utils.appupdate.config.UpdateConfiguration;
import com.dalvevio.aligames.utils.appupdate.manager.DownloadManager;
import com.dalvevio.aligames.widget.CustomPopWindow;
import com.dalvevio.aligames.widget.FrescoUtils;
import com.dalvevio.aligames.widget.NumAnimTextView;
import com.dalvevio.aligames.widget.RxTextViewVerticalMore;
import com.dalvevio.aligames.widget.ShowGoodView;
import com.dalvevio.aligames.widget.countdownview.CountdownView;
import com.dalvevio.aligames.widget.dialog.AnswerCorrectDialog;
import com.dalvevio.aligames.widget.dialog.AnswerFailDialog;
import com.dalvevio.aligames.widget.dialog.AppUpdateDialog;
import com.dalvevio.aligames.widget.dialog.LuckDrawDialog;
import com.dalvevio.aligames.widget.dialog.LuckDrawalResultDialog;
import com.dalvevio.aligames.widget.dialog.NewPeoplePacketDialog;
import com.dalvevio.aligames.widget.dialog.PiggyBankDialog;
import com.dalvevio.aligames.widget.dialog.ReceiveRewardDialog;
import com.dalvevio.aligames.widget.dialog.SettingDialog;
import com.dalvevio.aligames.widget.dialog.SiginDialog;
import com.dalvevio.aligames.widget.dialog.TripRedPacketDialog;
import com.dalvevio.aligames.widget.dialog.UserAgreementDialog;
import com.dalvevio.aligames.widget.dialog.VideoRedPacketDialog;
import com.dalvevio.aligames.widget.dialog.VideoRewardResultDialog;
import com.dalvevio.aligames.widget.recyclerview.magnarecyclerviewadapter.RcyBaseAdapterHelper;
import com.dalvevio.aligames.widget.recyclerview.magnarecyclerviewadapter.RcyBaseHolder;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * description : 免费做题
 */
public class FreeAnswerFragment extends BaseMvpFragment<FreeAnswerPresenter> implements FreeAnswerContract.View {


    /**
     * Dimming backdrop shown while the open-red-packet popup is up; the popup's dismiss listener
     * hides it again.
     */
    @BindView(R.id.bg_view)
    RelativeLayout bg_view;
    @BindView(R.id.bt_yuanbao)
    Button btYuanbao;
    /**
     * Piggy-bank button, and also the landing point of the flying copy that addCart animates when
     * position is 0.
     */
    @BindView(R.id.bt_cunqian)
    ImageView bt_cunqian;
    @BindView(R.id.bt_withdrawal)
    Button bt_withdrawal;
    @BindView(R.id.user_assets_item)
    RelativeLayout userAssetsItem;
    /**
     * Ingot balance, written by findYuanBaoSuccess.
     */
    @BindView(R.id.yuanbao_number)
    NumAnimTextView yuanbaoNumber;
    /**
     * Coin balance shown in display units (raw coins divided by 10000, two decimals), animated
     * from lastMoneyNumber to the new value.
     */
    @BindView(R.id.goldcoin_number)
    NumAnimTextView goldcoinNumber;
    @BindView(R.id.icon_home_sign_in)
    ImageView icon_home_sign_in;
    /**
     * Countdown to the next video sign-in; its remaining milliseconds are saved every second so a
     * restart resumes where it stopped.
     */
    @BindView(R.id.signinTime)
    CountdownView signinTime;
    @BindView(R.id.icon_home_sign_in_item)
    LinearLayout icon_home_sign_in_item;
    /**
     * Its drawable is copied by addCart to make the flying image, so the view must have a drawable
     * when showRedPacketAmin fires.
     */
    @BindView(R.id.icon_jubao_redpaket)
    ImageView icon_jubaopeng_redpacket;
    @BindView(R.id.test_image)
    ImageView test_image;
    @BindView(R.id.bt_redpacket)
    RelativeLayout bt_redpacket;
    @BindView(R.id.bt_luckdraw)
    Button bt_luckdraw;
    /**
     * Overlay that showRedPacketAmin shows for 2.5 s before the flying animation starts.
     */
    @BindView(R.id.redpacket_open_trip)
    SimpleDraweeView redpacket_open_trip;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.open_redpacket)
    ImageView open_redpacket;
    @BindView(R.id.answer_corrent_number)
    TextView answer_corrent_number;
    @BindView(R.id.answer_all_number)
    TextView answer_all_number;
    @BindView(R.id.answer_corrent_all_number)
    TextView answer_corrent_all_number;
    /**
     * Shown by showError only when no options are loaded, so a failed request leaves a question
     * that is already on screen in view.
     */
    @BindView(R.id.load_fail)
    ImageView load_fail;
    @BindView(R.id.bt_setting)
    ImageView bt_setting;
    /**
     * Vertical ticker fed with the lines read from the rewardname.txt asset in initView.
     */
    @BindView(R.id.rewardadvertisement)
    RxTextViewVerticalMore rewardadvertisement;
    @BindView(R.id.distance_luck_text)
    TextView distance_luck_text;
    /**
     * Tier progress: getAnswerAchievementSuccess sets its max to the tier bound and its progress
     * to the questions still missing.
     */
    @BindView(R.id.distance_luck_progressbar)
    ProgressBar distance_luck_progressbar;
    @BindView(R.id.answerRecyclerView)
    RecyclerView answerRecyclerView;
    @BindView(R.id.luckdraw_item)
    LinearLayout luckdraw_item;
    /**
     * Replaces signinTime once the countdown ends or when today's five video sign-ins are used up.
     */
    @BindView(R.id.signinTimeComplete)
    TextView signinTimeComplete;
    @BindView(R.id.answer_title)
    TextView questionTitle;
    /**
     * Animated hint shown only while findWithdrawlSuccess reports that withdrawal is possible.
     */
    @BindView(R.id.withdrawal_trip)
    SimpleDraweeView withdrawal_trip;
    @BindView(R.id.ad_content)
    RelativeLayout ad_content;
    /**
     * Answer hint; it is placed 100 px or 300 px from the top of its parent, depending on whether
     * the question's answer field is 0.
     */
    @BindView(R.id.answer_trip_image)
    ImageView answer_trip_image;
    @BindView(R.id.distance_luck_bottom)
    TextView distance_luck_bottom;
    @BindView(R.id.icon_reward_image)
    ImageView icon_reward_image;
    
    private AnswerCorrectDialog answerCorrectDialog;
    private AnswerFailDialog answerFailDialog;
    private LuckDrawalResultDialog luckDrawalResultDialog;
    private SiginDialog siginDialog;
    private PiggyBankDialog piggyBankDialog;
    private VideoRewardResultDialog videoRewardResultDialog;
    private AppUpdateDialog appUpdateDialog;
    private LuckDrawDialog luckDrawDialog;
    private TripRedPacketDialog tripRedPacketDialog;
    private NewPeoplePacketDialog newPeoplePacketDialog;
    private VideoRedPacketDialog videoRedPacketDialog;
    private ReceiveRewardDialog receiveRewardDialog;
    /**
     * Created only by updateBannerAd; onResume, onPause and onDestroy start, cancel or release it
     * only when it is non-null.
     */
    private CountDownTimer countDownTimer;
    /**
     * Subscription to RefreshFreeAnswerActivityEvent made at the end of initView and released in
     * onDestroy.
     */
    private Disposable refreshdata;
    private ShowGoodView showGoodView;
    /**
     * Read when a non-red-packet video closes: true sends the pending wrong-answer claim, false
     * loads the next question and claims the next-question video reward.
     */
    private boolean isAnswerFailNextQuestion;
    private boolean isRefresBanner;
    private boolean isLuckdrawComplete;
    /**
     * Blocks a second option tap while an answer request is in flight; every answer result,
     * success or failure, and every new question clears it.
     */
    private boolean isSelectAnswer;
    /**
     * True when the question count just answered is a multiple of seeAdConfig (but not the first);
     * then both "next" buttons play an ad video before moving on.
     */
    private boolean isNextVideoComplete;
    /**
     * Chooses the branch in onVideoClose: true claims a video reward through reciveVideoReward,
     * false finishes the answer flow.
     */
    private boolean isVideoRedPacket;
    /**
     * Marks that the reward dialog's double button was used; reciveAnswerPacketSuccess and the
     * last branch of reciveVideoRewardSuccess clear it.
     */
    private boolean isDoubleReward;
    /**
     * Server answer on whether a lottery draw is available now; persisted under isCanLuckdraw and
     * cleared after each finished draw.
     */
    private boolean isCanLuckdraw;
    /**
     * Set with isCorrectReward after a next-question video so reciveVideoRewardSuccess shows the
     * small video result dialog instead of the reward dialog.
     */
    private boolean isNextVideoReward;
    private Calendar calendars;
    /**
     * Persisted count of correct answers; each multiple of 3 opens the video red-packet dialog and
     * each multiple of 2 posts RefreshActivityEvent(3).
     */
    private int answerCorretNumber;
    /**
     * True only when getAnswerAchievementSuccess found 10 or more correct answers today and the
     * daily packet not yet claimed; the red-packet button checks it.
     */
    private boolean isCanHaveAnswerReward;
    /**
     * Backs questionAdapter; each entry's code is -1 while unanswered, 0 once marked wrong and 1
     * once marked right, and convert() styles the row by that code.
     */
    private List<QuestionOptionEntity> questionAnswerList;//问题答案list
    private RcyBaseAdapterHelper questionAdapter;
    private String userAgreement = "";
    private String privacyAgreement = "";
    private boolean isFrist;
    /**
     * Id of the question on screen, sent with each answer and also parsed as an integer for the
     * question sound.
     */
    private String questionId = "";
    /**
     * Adapter index of the tapped option, used to colour that row when the verdict arrives.
     */
    private int selectPostion;
    /**
     * Persisted number of questions loaded, used with seeAdConfig to decide when a video comes
     * before the next question.
     */
    private int freeQuestionNumber;
    /**
     * Video interval in questions: 5 by default, then the stored value, and replaced by the server
     * value only when that value is non-zero.
     */
    private int seeAdConfig = 5;
    /**
     * Download address kept from updateAppSuccess until the update button is pressed.
     */
    private String updateUrl = "";
    private boolean isHaveReward = false;
    /**
     * "1" claims the wrong-answer reward and shows the gain animation, "0" passes it up;
     * answerFailReceiveRewardSuccess reads it after the request returns.
     */
    private String answerFailReciveStatus = "1";
    /**
     * True once the sign-in countdown has ended, so a tap on the sign-in item may request the next
     * video sign-in.
     */
    private boolean isCountTimeComplete;
    /**
     * Total questions answered, from the server; drives the tier text, the progress bar and the
     * notification.
     */
    private int answerTotal;
    private VoiceUtil voiceUtil;
    private UserAgreementDialog userAgreementDialog;
    /**
     * Minutes value sent with the video sign-in request; derived from signInCount as 0→2, 1→5,
     * 2→10, 3→15, 4→20.
     */
    private int on_mins;
    private QuestionEntity mQuestionEntity;
    private SettingDialog settingDialog;
    /**
     * Server unlock flag for the lottery; while false, the start button only reports how many
     * questions remain until unlock.
     */
    private boolean lockLucky;
    /**
     * Distance value from the lottery config; while unlocked, the toast shows 20 minus it as the
     * questions left before the next draw.
     */
    private int distanceLuckNumber;
    /**
     * Marks a video whose reward should go through the reward-amount path of
     * reciveVideoRewardSuccess rather than the answer red-packet path.
     */
    private boolean isCorrectReward;
    /**
     * When set with isCorrectReward, reciveVideoRewardSuccess first adds ingots based on the video
     * eCPM and only then shows the reward.
     */
    private boolean isHaveYuanBao;
    private CustomPopWindow openRedPacketPopwindow;
    /**
     * Video sign-ins used today, 0 to 5, persisted as signincountnumber and reset to 0 on a new
     * day.
     */
    private int signInCount;
    /**
     * True only for the findJuBaoPeng call from initDate; an empty piggy bank then opens the
     * sign-in dialog instead of the piggy-bank dialog.
     */
    private boolean isShowSiginIn;
    private View endView;
    /**
     * Reused x/y buffer that PathMeasure.getPosTan fills on each animation frame in addCart.
     */
    private float[] mCurrentPosition = new float[2];
    private PathMeasure mPathMeasureTwo;
    /**
     * Last coin value shown, used as the starting text of the next count animation; it holds "5"
     * until the first balance arrives.
     */
    private String lastMoneyNumber = "5";
    /**
     * Reward text kept between reciveVideoRewardSuccess and addYuanBaoSuccess, which shows it once
     * the ingots have been added.
     */
    private String videoRewardNumber = "";
    /**
     * Non-null only while a loading dialog is shown; showLoadingDialog checks for null so that no
     * second dialog is created on top of the first.
     */
    private ProgressDialogHandler progressDialogHandler;

    /**
     * Tier text reused as the notification content by showNotification.
     */
    private String descLuck = "";
    private SoundUtils soundUtils;
    private DownloadManager manager;

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static FreeAnswerFragment newInstance() {
        Bundle args = new Bundle();
        FreeAnswerFragment fragment = new FreeAnswerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AutoScreenUtils.setCustomDensity(getActivity());
        View view = inflater.inflate(R.layout.fragment_freeanswer, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Restores persisted counters, then wires every click stream, creates all dialogs with their
     * callbacks, and sets up the option list and the RxBus subscription.
     */
    @Override
    public void initView() {
        StatusBarUtils.transparencyBar(getActivity());
        soundUtils = new SoundUtils(getContext(),SoundUtils.MEDIA_SOUND);
        showGoodView = new ShowGoodView(getContext());
        // Persisted counters are read before any click or callback can use them.
        seeAdConfig = Utils.getSpUtils().getInt("seeAdConfig", 5);
        answerCorretNumber = Utils.getSpUtils().getInt("answerCorretNumber", 0);
        isCanLuckdraw = Utils.getSpUtils().getBoolean("isCanLuckdraw", false);
        isLuckdrawComplete = Utils.getSpUtils().getBoolean("isLuckdrawComplete", false);
        //设置
        RxView.clicks(bt_setting).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object view) throws Exception {
                soundUtils.playSound(0,SoundUtils.SINGLE_PLAY);
                settingDialog.showDialog();
            }
        });
        //不回答直接存钱
        RxView.clicks(bt_cunqian).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object view) throws Exception {
                soundUtils.playSound(0,SoundUtils.SINGLE_PLAY);
                // isShowSiginIn is cleared first, so findJuBaoPengSuccess shows the piggy-bank
                // dialog for this tap even when today's bank is empty.
                isShowSiginIn = false;
                mvpPressenter.findJuBaoPeng();
                RxBus.getDefault().post(new RefreshActivityEvent(3));
            }
        });
        //打开积分红包
        RxView.clicks(open_redpacket).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object view) throws Exception {
                soundUtils.playSound(0,SoundUtils.SINGLE_PLAY);
                bg_view.setVisibility(View.VISIBLE);
                showTaskTripDialog();
            }
        });
        //去提现
        RxView.clicks(bt_withdrawal).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object view) throws Exception {
                soundUtils.playSound(0,SoundUtils.SINGLE_PLAY);
                RefreshActivityEvent refreshActivityEvent = new RefreshActivityEvent(1);
                refreshActivityEvent.setPostion(2);
                RxBus.getDefault().post(refreshActivityEvent);
            }
        });
        //查看元宝
        RxView.clicks(btYuanbao).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object view) throws Exception {
                RefreshActivityEvent refreshActivityEvent = new RefreshActivityEvent(1);
                refreshActivityEvent.setPostion(2);
                RxBus.getDefault().post(refreshActivityEvent);
            }
        });
        //红包
        RxView.clicks(bt_redpacket).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object view) throws Exception {
                soundUtils.playSound(0,SoundUtils.SINGLE_PLAY);
                // isVideoRedPacket alone, with isCorrectReward and isDoubleReward still false,
                // sends the later reward to the answer red-packet branch of
                // reciveVideoRewardSuccess.
                if (isCanHaveAnswerReward) {
                    ObvadexAgentUtils.customBehaviorReporting(getContext(), "click_daily_money");
                    isVideoRedPacket = true;
                    preLoadAdVieo();
                } else {
                    ToastUtils.showLongToast("累计答对10道题可以领取");
                }
            }
        });
        //打开距离抽奖页面
        RxView.clicks(bt_luckdraw).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object view) throws Exception {
                soundUtils.playSound(0,SoundUtils.SINGLE_PLAY);
                // A new LuckDrawDialog is built on every tap, and luckDrawalSuccess later spins
                // the wheel of whichever instance was built last.
                luckDrawDialog = new LuckDrawDialog(getActivity(), new LuckDrawDialog.LuckDrawInterface() {
                    @Override
                    public void luckDrawStart() {
                        //开始抽奖按钮
                        if (lockLucky) {
                            if (isCanLuckdraw) {
                                //可以抽奖
                                ObvadexAgentUtils.customBehaviorReporting(getContext(), "click_withdraw_opportunity");
                                // The completion flag is cleared in memory and in preferences
                                // before the request; luckDrawalSuccess sets both back to true
                                // after the draw.
                                isLuckdrawComplete = false;
                                Utils.getSpUtils().put("isLuckdrawComplete", false);
                                String orderid = UUID.randomUUID().toString();
                                mvpPressenter.luckDrawal(orderid);
                            } else {
                                //还有距离
                                if (distanceLuckNumber == 0) {
                                    ToastUtils.showLongToast("距离下次提现还差20题");
                                } else {
                                    ToastUtils.showLongToast("距离下次提现还差" + String.valueOf(20 - distanceLuckNumber) + "题");
                                }
                            }
                        } else {
                            //还有距离
                            ToastUtils.showLongToast("距离解锁抽奖还差" + distanceLuckNumber + "题");
                        }
                    }

                    @Override
                    public void luckDrawEnd() {

                    }
                });
                luckDrawDialog.show();
            }
        });
        //签到
        RxView.clicks(icon_home_sign_in_item).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object view) throws Exception {
                soundUtils.playSound(0,SoundUtils.SINGLE_PLAY);
                // Builds "minute:second" from the countdown view, which is "0:0" when both are
                // zero; that also counts as finished.
                String countdownTime = signinTime.getMinute() + ":" + signinTime.getSecond();
                if (isCountTimeComplete || countdownTime.equals("0:0")) {
                    // The request carries a minutes value picked by how many video sign-ins were
                    // already used today.
                    if (signInCount == 0) {
                        on_mins = 2;
                    } else if (signInCount == 1) {
                        on_mins = 5;
                    } else if (signInCount == 2) {
                        on_mins = 10;
                    } else if (signInCount == 3) {
                        on_mins = 15;
                    } else if (signInCount == 4) {
                        on_mins = 20;
                    } else {
                        // Five or more sign-ins today: nothing is sent.
                        return;
                    }
                    String orderId = UUID.randomUUID().toString();
                    mvpPressenter.signInVideoReward(orderId, String.valueOf(on_mins));
                }
            }
        });
        //抽奖结果
        luckDrawalResultDialog = new LuckDrawalResultDialog(getActivity());
        // keylistener consumes the back key so it does not close this dialog.
        luckDrawalResultDialog.setOnKeyListener(keylistener);
        //看视频奖励结果
        videoRewardResultDialog = new VideoRewardResultDialog(getContext());
        //签到
        siginDialog = new SiginDialog(getActivity(), new SiginDialog.SiginInterface() {
            @Override
            public void btSigin() {
                // signIn result comes back in signInSuccess, which shows the dialog again with
                // fresh data.
                mvpPressenter.signIn("1");
            }
        });
        //存钱罐
        piggyBankDialog = new PiggyBankDialog(getActivity(), new PiggyBankDialog.PiggyBankInterface() {
            @Override
            public void btRecive() {
                // The dialog closes first; the claimed amount is shown by reciveJuBaoPengSuccess.
                piggyBankDialog.dismiss();
                mvpPressenter.reciveJuBaoPeng();
            }
        });
        //蓝色红包
        tripRedPacketDialog = new TripRedPacketDialog(getActivity(), new TripRedPacketDialog.TripRedPacketOnInterface() {
            @Override
            public void btIntentWithDrawal() {
                RefreshActivityEvent refreshActivityEvent = new RefreshActivityEvent(1);
                refreshActivityEvent.setPostion(2);
                RxBus.getDefault().post(refreshActivityEvent);
                tripRedPacketDialog.dismiss();
            }
        });
        //视频红包
        videoRedPacketDialog = new VideoRedPacketDialog(getActivity(), new VideoRedPacketDialog.VideoRedPacketInterface() {
            @Override
            public void receiveVideoRedPacket() {
                // Cleared here and set back to true in onVideoClose, around the red-packet video.
                Utils.getSpUtils().put("isshowvideoreward", false);
                videoRedPacketDialog.dismiss();
                // These flags send the later reward to the amount-storing branch of
                // reciveVideoRewardSuccess, and isHaveYuanBao makes it add ingots before showing
                // the dialog.
                isHaveYuanBao = true;
                isVideoRedPacket = true;
                isCorrectReward = true;
                preLoadAdVieo();
            }
        });
        videoRedPacketDialog.setOnKeyListener(keylistener);
        settingDialog = new SettingDialog(getContext(), new SettingDialog.SettingOnClickListener() {
            @Override
            public void musicSetting(boolean isOn) {
                // Stores 1 for on and 2 for off; onResume plays the music only when the stored
                // value is 1, which is also the default.
                if (isOn) {
                    //音乐开
                    Utils.getSpUtils().put("musicsetting", 1);
                    if (!voiceUtil.isPlaying()) {
                        voiceUtil.setOnPlayCompleteListener(true);
                        voiceUtil.play();
                    }

                } else {
                    //音乐关
                    Utils.getSpUtils().put("musicsetting", 2);
                    if (voiceUtil != null) {
                        voiceUtil.stop();
                    }

                }
            }

            @Override
            public void soundeffectSetting(boolean isOn) {
                if (isOn) {
                    //音效开
                    Utils.getSpUtils().put("soundeffect", true);
                } else {
                    //音效关
                    Utils.getSpUtils().put("soundeffect", false);
                }
            }

            @Override
            public void answerVideoSetting(boolean isOn) {
                if (isOn) {
                    //看视频答题开
                    Utils.getSpUtils().put("answervideo", true);
                } else {
                    //看视频答题关
                    Utils.getSpUtils().put("answervideo", false);
                }
            }

            @Override
            public void userAgreementOnclick() {
                // The text comes from the user_agreement.txt asset read later in initView, before
                // any click can arrive.
                userAgreementDialog.showDialog("用户协议", userAgreement, new UserAgreementDialog.AgreementOnClickListener() {
                    @Override
                    public void btTrueOnClickListener() {

                    }
                });
            }

            @Override
            public void privacyAgreementOnClick() {
                //隐私协议
                userAgreementDialog.showDialog("隐私协议", privacyAgreement, new UserAgreementDialog.AgreementOnClickListener() {
                    @Override
                    public void btTrueOnClickListener() {

                    }
                });
            }
        });
        // If either asset read throws, the exception is only printed; when the first read fails,
        // userAgreementDialog is not created.
        try {
            userAgreement = FileUtils.readFileFromAssets(getContext(), "user_agreement.txt");
            privacyAgreement = FileUtils.readFileFromAssets(getContext(), "privacy_rule.txt");
            userAgreementDialog = new UserAgreementDialog(getContext());
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Each line of the rewardname.txt asset becomes one entry of the rotating ticker.
        List<String> rewardList = FileUtils.getListText(getContext(), "rewardname.txt");
        rewardadvertisement.setDate(getActivity(), rewardList);
        rewardadvertisement.start();
        //新人红包
        newPeoplePacketDialog = new NewPeoplePacketDialog(getContext(), new NewPeoplePacketDialog.NewPeoplePacketOnClickListener() {
            @Override
            public void btMakeMoney() {
                // The new-user dialog button only opens the sign-in dialog; the packet itself was
                // already claimed in findReciveNewPacketSuccess.
                mvpPressenter.getSignInData();
                ObvadexAgentUtils.customBehaviorReporting(getContext(), "click_newman_money");
            }
        });
        //视频红包领取结果
        receiveRewardDialog = new ReceiveRewardDialog(getActivity(), new ReceiveRewardDialog.ReceiveRewardInterface() {
            @Override
            public void doubleReward() {
                //红包弹窗领取翻倍
                isDoubleReward = true;
                isVideoRedPacket = true;
                String orderId = UUID.randomUUID().toString();
                mvpPressenter.reciveAnswerPacket(orderId);
                ObvadexAgentUtils.customBehaviorReporting(getContext(), "click_daily_double_money");
            }
        });
        //更新
        appUpdateDialog = new AppUpdateDialog(getContext(), new AppUpdateDialog.UpdateAppOnClickListener() {
            @Override
            public void updateAppOnClick() {
                //更新
                UpdateConfiguration configuration = new UpdateConfiguration();
                configuration.setJumpInstallPage(true);
                manager = DownloadManager.getInstance(getContext());
                manager.setApkName("全民猜歌" + System.currentTimeMillis() + ".apk")
                        .setApkUrl(updateUrl)
                        .setDownloadPath(Environment.getExternalStorageDirectory() + "/AppUpdate")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setConfiguration(configuration)
                        .download();
                appUpdateDialog.dismiss();
            }
        });
        appUpdateDialog.setOnKeyListener(keylistener);
        //回答错误
        answerFailDialog = new AnswerFailDialog(getContext(), "获取奖励", "下一题", new AnswerFailDialog.AnswerFailOnClickListener() {
            @Override
            public void regretOnClick() {
                //领取奖励
                answerFailDialog.dismiss();
                ObvadexAgentUtils.customBehaviorReporting(getContext(), "click_Homepage_reward");
                answerFailReciveStatus = "1";
                mvpPressenter.answerFailReceiveReward(answerFailReciveStatus);
            }

            @Override
            public void giveUpOnClick() {
                //放弃领取奖励
                answerFailReciveStatus = "0";
                ObvadexAgentUtils.customBehaviorReporting(getContext(), "click_Homepage_next");
                if (isNextVideoComplete) {
                    ObvadexAgentUtils.customBehaviorReporting(getContext(), "click_topic_video");
                    isVideoRedPacket = false;
                    isAnswerFailNextQuestion = true;
                    preLoadAdVieo();
                } else {
                    mvpPressenter.answerFailReceiveReward(answerFailReciveStatus);
                }

            }
        });
        answerFailDialog.setOnKeyListener(keylistener);

        //回答正确
        answerCorrectDialog = new AnswerCorrectDialog(getActivity(), new AnswerCorrectDialog.AnswerCorrectInterface() {

            @Override
            public void doubleReward() {
                // lookAdvert("1") returns in lookAdvertSuccess, which closes this dialog, shows
                // the gain and loads the next question.
                ObvadexAgentUtils.customBehaviorReporting(getContext(), "click_reward_double");
                showRedPacketAmin();
                mvpPressenter.lookAdvert("1");
            }

            @Override
            public void nextQuestion() {
                ObvadexAgentUtils.customBehaviorReporting(getContext(), "click_Homepage_next");
                // Every seeAdConfig-th question plays a video first, and onVideoClose then loads
                // the question and claims the video reward; otherwise the next question is
                // requested now.
                if (isNextVideoComplete) {
                    ObvadexAgentUtils.customBehaviorReporting(getContext(), "click_topic_video");
                    isVideoRedPacket = false;
                    isAnswerFailNextQuestion = false;
                    preLoadAdVieo();

                } else {
                    answerCorrectDialog.dismiss();
                    mvpPressenter.getQuestion("1");
                    showRedPacketAmin();
                }
            }
        });
        answerCorrectDialog.setOnKeyListener(keylistener);

        //问题答案list
        questionAnswerList = new ArrayList<QuestionOptionEntity>();
        // Options are styled from their code on each bind, so notifyDataSetChanged after changing
        // a code is enough to show a verdict.
        questionAdapter = new RcyBaseAdapterHelper<QuestionOptionEntity>(R.layout.fragment_freeanswer_item, questionAnswerList) {
            @Override
            public void convert(RcyBaseHolder holder, QuestionOptionEntity optionEntity, int i) {
                int postion = i + 1;
                TextView itemName = holder.getView(R.id.answer_name);
                if (optionEntity.getOptionName() != null) {
                    itemName.setText(postion + "、" + optionEntity.getOptionName());
                }
                RelativeLayout itemLayout = holder.getView(R.id.answer_item);
                ImageView trip = holder.getView(R.id.icon_answer_trip);

                // -1 (set for new options) falls to the default style with the tick hidden; 0 and
                // 1 show the wrong or right background with white text.
                if (optionEntity.getCode() == 0) {
                    //错误答案
                    itemLayout.setBackground(getResources().getDrawable(R.mipmap.bg_answer_fail, null));
                    itemName.setTextColor(getResources().getColor(R.color.text_white, null));
                    trip.setVisibility(View.VISIBLE);
                } else if (optionEntity.getCode() == 1) {
                    //正确答案
                    itemLayout.setBackground(getResources().getDrawable(R.mipmap.bg_answer_current, null));
                    itemName.setTextColor(getResources().getColor(R.color.text_white, null));
                    trip.setVisibility(View.VISIBLE);
                } else {
                    //默认
                    itemLayout.setBackground(getResources().getDrawable(R.mipmap.bg_answer_defalut, null));
                    itemName.setTextColor(getResources().getColor(R.color.text_black));
                    trip.setVisibility(View.GONE);
                }

                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //回答题目
                        AnimationUtils.addScaleAnimition(view,null);
                        soundUtils.playSound(0,SoundUtils.SINGLE_PLAY);
                        // Only the first tap per question is sent; the index i is zero-based and
                        // is sent as a string, with the current questionId.
                        if (!isSelectAnswer) {
                            selectPostion = i;
                            isSelectAnswer = true;
                            mvpPressenter.answerQuestion(questionId, String.valueOf(i), "1");
                        }
                    }
                });
            }
        };

        answerRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        answerRecyclerView.setAdapter(questionAdapter);
        answerRecyclerView.setNestedScrollingEnabled(false);

        // Three message kinds: "withdrawalRefesh" reloads the lottery flags and achievements,
        // "showVideoRedPacket" opens the video packet unless it is already showing, and any other
        // message refreshes withdrawal state and balance.
        refreshdata = RxBus.getDefault().toObservable(RefreshFreeAnswerActivityEvent.class).subscribe(new Consumer<RefreshFreeAnswerActivityEvent>() {
            @Override
            public void accept(RefreshFreeAnswerActivityEvent raf) {
                if (raf.getMsg().equals("withdrawalRefesh")) {
                    //提现弹窗
                    isLuckdrawComplete = Utils.getSpUtils().getBoolean("isLuckdrawComplete", false);
                    isCanLuckdraw = Utils.getSpUtils().getBoolean("isCanLuckdraw", false);
                    mvpPressenter.getAnswerAchievement();
                } else if (raf.getMsg().equals("showVideoRedPacket")) {
                    //视频红包
                    if (!videoRedPacketDialog.isShowing()) {
                        ObvadexAgentUtils.customBehaviorReporting(getContext(), "zs_sjhb");
                        videoRedPacketDialog.showDialog();
                    }
                } else {
                    //刷新余额和提现看视频获取元宝
                    mvpPressenter.findWithdrawal();
                    mvpPressenter.getUserAssets();
                }
            }
        });
    }

    /**
     * Shows the opening overlay, then after 2500 ms starts the flying copy toward the piggy-bank
     * button and hides the overlay; the runnable goes through the shared handler.
     */
    public void showRedPacketAmin() {
        redpacket_open_trip.setVisibility(View.VISIBLE);
        FrescoUtils.loadDrawable(redpacket_open_trip, R.mipmap.icon_redpacket_open_video);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                addCart(icon_jubaopeng_redpacket, 0);
                redpacket_open_trip.setVisibility(View.GONE);
            }
        }, 2500);
    }

    /**
     * Posts an ongoing notification showing the tier text; any exception thrown while building it
     * is caught and shown as a toast.
     */
    public void showNotification() {
        try {
            //给消息栏通知
            Intent intent = new Intent(getContext(), HomeActivity.class);
            // Request code 10 with FLAG_UPDATE_CURRENT reuses one PendingIntent to HomeActivity
            // across refreshes and updates its extras.
            PendingIntent pi = PendingIntent.getActivity(getContext(), 10, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            calendars = Calendar.getInstance();
            calendars.get(Calendar.HOUR_OF_DAY);
            //自定义布局的消息推送
            RemoteViews remoteViews = new RemoteViews(this.getContext().getPackageName(), R.layout.dialog_notification_item);
            // Same tiers as getAnswerAchievementSuccess; example: answerTotal 55 falls in the
            // 40–60 tier, so the text says 5 questions remain.
            if (answerTotal < 40) {
                distance_luck_text.setText("距离解锁下一档提现，还差" + String.valueOf(40 - answerTotal) + "道题");
                descLuck = "距离"
                        + "解锁下一档提现，还差" + String.valueOf(40 - answerTotal) + "道题";
            } else if (answerTotal > 40 && answerTotal < 60) {
                distance_luck_text.setText("距离解锁下一档提现，还差" + String.valueOf(60 - answerTotal) + "道题");
                descLuck = "距离"
                        + "解锁下一档提现，还差" + String.valueOf(60 - answerTotal) + "道题";
            } else if (answerTotal > 60 && answerTotal < 250) {
                distance_luck_text.setText("距离解锁下一档提现，还差" + String.valueOf(250 - answerTotal) + "道题");
                descLuck = "距离"
                        + "解锁下一档提现，还差" + String.valueOf(250 - answerTotal) + "道题";
            } else if (answerTotal > 250 && answerTotal < 400) {
                distance_luck_text.setText("距离解锁下一档提现，还差" + String.valueOf(400 - answerTotal) + "道题");
                descLuck = "距离"
                        + "解锁下一档提现，还差" + String.valueOf(400 - answerTotal) + "道题";
            } else if (answerTotal > 400 && answerTotal < 600) {
                distance_luck_text.setText("距离解锁下一档提现，还差" + String.valueOf(600 - answerTotal) + "道题");
                descLuck = "距离"
                        + "解锁下一档提现，还差" + String.valueOf(600 - answerTotal) + "道题";
            }
            // The text and the string of 40 minus answerTotal are passed to
            // SpannableUtils.getColorString with the red colour resource.
            remoteViews.setTextViewText(R.id.notice_content, SpannableUtils.getColorString(descLuck, String.valueOf(40 - answerTotal), getResources().getColor(R.color.ketuo_red_corner)));

            //获取通知管理器
            NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            /*
             * 参数1：渠道id（就是个状态码，唯一就行）
             * 参数2：渠道名称（这个将显示在控制台）
             * 参数3：设置成通知渠道重要性（最重要，最有权限）
             * */
            //创建通知对象
            if (Build.VERSION.SDK_INT >= 26) {
                // Channels exist only from API 26; creating a channel with an id that already
                // exists does not add a second channel.
                String id = "huanledaren";//渠道id
                String name = "常驻";
                NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
                //注册通知渠道
                NotificationManager notificationManager2 = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager2.createNotificationChannel(channel);
                try {
                    //创建通知
                    Notification notification = new NotificationCompat.Builder(getContext(), id)
                            .setCustomContentView(remoteViews)//设置通知内容
                            .setContentIntent(pi)
                            .setWhen(System.currentTimeMillis())
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                            .setPriority(NotificationCompat.PRIORITY_MAX)
                            .setOngoing(true)
                            .build();
                    // A fixed id makes each refresh replace the earlier notification; the branch
                    // below API 26 uses its own fixed id for the same reason.
                    notificationManager.notify(1, notification);
                } catch (Exception e) {
                    LogUtils.i("FreeAnswer", e.toString());
                }

            } else {
                //只在Android O之上需要渠道
                //创建通知
                Notification notification = new NotificationCompat.Builder(getContext())
                        .setCustomContentView(remoteViews)//设置通知内容
                        .setContentIntent(pi)
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setOngoing(true)
                        .build();
                notificationManager.notify(98541, notification);
            }
        } catch (Exception e) {
            ToastUtils.showLongToast(e.toString());
        }
    }

    /**
     * Starts the first requests: balance, new-user packet, update check, challenge and lottery
     * configs, first question, sign-in countdown, withdrawal state and piggy bank.
     */
    @Override
    protected void initDate() {
        // Read before getQuestion so the count check in answerQuestionSuccess starts from the
        // stored value.
        freeQuestionNumber = Utils.getSpUtils().getInt("freeQuestionNumber", 1);
        mvpPressenter.getUserAssets();
        mvpPressenter.findReciveNewPacket();
        mvpPressenter.updateApp(Utils.getVersionCode(getContext()));
        //查询挑战配置
        mvpPressenter.getChallengeConfig();
        //查询抽奖配置
        mvpPressenter.getLuckDrawalConfig();

        // The first question loaded after start does not raise freeQuestionNumber;
        // getQuestionSuccess clears the flag on its first run.
        isFrist = true;
        mvpPressenter.getQuestion("1");
        signInCountDown();
        //获取实时提现
        mvpPressenter.findWithdrawal();
        // Makes the first findJuBaoPengSuccess open the sign-in dialog when the piggy bank is
        // empty.
        isShowSiginIn = true;
        mvpPressenter.findJuBaoPeng();
    }

    //签到倒计时
    public void signInCountDown() {
        /**
         * 看视频签到，每天最多五次，之后明日再来；每天第一次进入时重置倒计时和次数
         * */
        Calendar curreanter = Calendar.getInstance();
        // Calendar.DATE is the day of the month; when it differs from the stored day, the
        // countdown goes back to 60000 ms and the sign-in count to 0.
        int today = curreanter.get(Calendar.DATE);
        if (Utils.getSpUtils().getInt("today", 0) != today) {
            Utils.getSpUtils().put("signinCountdownTime", 60000);
            Utils.getSpUtils().put("today", today);
            Utils.getSpUtils().put("signincountnumber", 0);

        }
        signInCount = Utils.getSpUtils().getInt("signincountnumber", 0);
        // Five video sign-ins are the daily limit, so the countdown is hidden and never started.
        if (signInCount == 5) {
            signinTime.setVisibility(View.GONE);
            signinTimeComplete.setVisibility(View.VISIBLE);
            signinTimeComplete.setText("明日再来");
            return;
        }
        int signinCountDown = Utils.getSpUtils().getInt("signinCountdownTime", 60000);
        // -1 is the stored marker for an ended countdown; the item is then ready to tap right
        // away.
        if (signinCountDown == -1) {
            isCountTimeComplete = true;
            signinTime.setVisibility(View.GONE);
            signinTimeComplete.setVisibility(View.VISIBLE);
        } else {
            signinTime.setOnCountdownIntervalListener(1000, new CountdownView.OnCountdownIntervalListener() {
                @Override
                public void onInterval(CountdownView cv, long remainTime) {
                    LogUtils.i(" FreeAnswer", "当前倒计时：" + remainTime);
                    // Saving each second lets the next start resume from the saved remaining time
                    // instead of restarting at the full length.
                    Utils.getSpUtils().put("signinCountdownTime", (int) remainTime);
                    isCountTimeComplete = false;
                }
            });
            signinTime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    signinTime.setVisibility(View.GONE);
                    signinTimeComplete.setVisibility(View.VISIBLE);
                    Utils.getSpUtils().put("signinCountdownTime", -1);
                    isCountTimeComplete = true;
                }
            });
            // Starts from the saved milliseconds, 60000 on a new day.
            signinTime.start(signinCountDown);
        }
    }

    //红包弹窗
    public void showTaskTripDialog() {
        // Builds a 5-column grid of 10 identical cells in a popup under the red-packet button; any
        // cell starts a video whose reward adds ingots.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_open_redpacket_item, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.openRedpacketRecyclerView);

        List<Integer> list = new ArrayList<>();
        for (int a = 0; a < 10; a++) {
            list.add(a);
        }
        RcyBaseAdapterHelper taskListAdapter = new RcyBaseAdapterHelper<Integer>(R.layout.dialog_oepn_redpacket_second_item, list) {
            @Override
            public void convert(RcyBaseHolder holder, Integer packetIndex, int i) {
                holder.setOnClickListener(R.id.open_redpacket_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The same flags as the video red-packet dialog, so the reward follows the
                        // ingot path in reciveVideoRewardSuccess.
                        isHaveYuanBao = true;
                        isCorrectReward = true;
                        isVideoRedPacket = true;
                        preLoadAdVieo();
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recyclerView.setAdapter(taskListAdapter);
        recyclerView.setNestedScrollingEnabled(false);

        // The popup is shifted 650 px to the left of its anchor, and closing it hides the backdrop
        // shown by the click handler.
        openRedPacketPopwindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(contentView)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        bg_view.setVisibility(View.GONE);
                    }
                })
                .create()
                .showAsDropDown(open_redpacket, -650, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        voiceUtil = VoiceUtil.getIntance(getContext(), R.raw.other_bg_music);
        if (Utils.getSpUtils().getInt("musicsetting", 1) == 1) {
            voiceUtil.setOnPlayCompleteListener(true);
            voiceUtil.play();
        } else {
            if (voiceUtil != null) {
                voiceUtil.stop();
            }
        }
        // The banner timer is restarted only when updateBannerAd created it, and isRefresBanner is
        // cleared first so the next tick sets it again.
        if (countDownTimer != null) {
            isRefresBanner = false;
            countDownTimer.start();
        }
    }

    @Override
    public void onPause() {
        // Music and the banner timer stop while the fragment is not visible.
        super.onPause();
        if (voiceUtil != null) {
            voiceUtil.stop();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 每30秒刷新一次轮播
     */
    public void updateBannerAd() {
        // Runs 9,000,000 ms with a 30,000 ms tick; each tick only sets isRefresBanner.
        countDownTimer = new CountDownTimer(9000000, 30000) {
            @Override
            public void onTick(long l) {
                if (!isRefresBanner) {
                    isRefresBanner = true;
                }
            }

            @Override
            public void onFinish() {
            }
        };
    }


    @Override
    public void getUserAssetsSuccess(UserAssetsEntity userAssetsEntity) {
        if (userAssetsEntity.getData().getCur_coin() != null && !userAssetsEntity.getData().getCur_coin().equals("")) {
            goldcoinNumber.setText(lastMoneyNumber);
            // The raw coin string is parsed as an int and divided by 10000; for example, 12345
            // becomes 1.2345 and is formatted as "1.23".
            goldcoinNumber.setAnimText(String.format("%.2f", Integer.valueOf(userAssetsEntity.getData().getCur_coin()) / 10000.0));
            lastMoneyNumber = String.format("%.2f", Integer.valueOf(userAssetsEntity.getData().getCur_coin()) / 10000.0);
            Utils.getSpUtils().put("monenynumber", String.format("%.2f", Integer.valueOf(userAssetsEntity.getData().getCur_coin()) / 10000.0));
        } else {
            goldcoinNumber.setAnimText("0");
        }
        //获取答题成就
        mvpPressenter.getAnswerAchievement();
        //刷新实时提现
        mvpPressenter.findWithdrawal();
        mvpPressenter.findYuanBao("Ingot", Utils.getSpUtils().getString("suuid"));
    }

    @Override
    public void getUserAssetsFail(String errorMessage) {
        ToastUtils.showLongToast(errorMessage);
    }

    @Override
    public void getQuestionSuccess(QuestionEntity questionEntity) {
        isSelectAnswer = false;
        load_fail.setVisibility(View.GONE);
        if (questionEntity != null) {
            if (questionEntity.getData() != null) {
                mQuestionEntity = questionEntity;
                questionTitle.setText(questionEntity.getData().getTitle());
                questionId = questionEntity.getData().getId();

                // On the first login the hint shows at once and the flag is cleared; later
                // questions get it only after 20 s without an answer.
                if (Utils.getSpUtils().getBoolean("fristlogin")) {
                    //首次登录直接显示提示
                    answer_trip_image.setVisibility(View.VISIBLE);
                    if (questionEntity.getData().getAnswer() == 0) {
                        RelativeLayout.LayoutParams reattion = new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        reattion.setMargins(0, 100, 0, 0);
                        reattion.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        answer_trip_image.setLayoutParams(reattion);
                    } else {
                        RelativeLayout.LayoutParams reattion = new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        reattion.setMargins(0, 300, 0, 0);
                        reattion.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        answer_trip_image.setLayoutParams(reattion);
                    }
                    answer_trip_image.setVisibility(View.VISIBLE);
                    Utils.getSpUtils().put("fristlogin", false);
                } else {
                    //20秒后显示提示
                    answer_trip_image.setVisibility(View.GONE);
                    // answerQuestionSuccess removes this runnable, so an answer given within 20 s
                    // keeps the hint hidden.
                    handler.postDelayed(answerTripRunnable, 20000);
                }
                // The question id is parsed with Integer.valueOf, which throws
                // NumberFormatException for an id that is not a decimal integer.
                soundUtils.playSound(Integer.valueOf(questionId),SoundUtils.SINGLE_PLAY);
                if (questionEntity.getData().getOptions_list() != null && questionEntity.getData().getOptions_list().size() != 0) {
                    // The adapter was built on questionAnswerList, so options are appended to that
                    // list after clear(), each starting with code -1.
                    questionAdapter.clear();
                    for (int i = 0; i < questionEntity.getData().getOptions_list().size(); i++) {
                        QuestionOptionEntity optionEntity = new QuestionOptionEntity();
                        optionEntity.setCode(-1);
                        optionEntity.setOptionName(questionEntity.getData().getOptions_list().get(i));
                        questionAnswerList.add(optionEntity);
                    }
                    questionAdapter.notifyDataSetChanged();
                }
                // From the second question on, each loaded question raises the persisted count
                // used for the video interval.
                if (!isFrist) {
                    //累加答题数key
                    freeQuestionNumber++;
                    Utils.getSpUtils().put("freeQuestionNumber", freeQuestionNumber);
                } else {
                    isFrist = false;
                }
            }
        }
    }

    /**
     * 显示答题提示
     */
    Runnable answerTripRunnable = new Runnable() {
        // Placed the same way as in getQuestionSuccess; it reads mQuestionEntity, which is set
        // before this runnable is ever posted.
        @Override
        public void run() {
            answer_trip_image.setVisibility(View.VISIBLE);
            if (mQuestionEntity.getData().getAnswer() == 0) {
                RelativeLayout.LayoutParams reattion = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                reattion.setMargins(0, 100, 0, 0);
                reattion.addRule(RelativeLayout.CENTER_HORIZONTAL);
                answer_trip_image.setLayoutParams(reattion);
            } else {
                RelativeLayout.LayoutParams reattion = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                reattion.setMargins(0, 300, 0, 0);
                reattion.addRule(RelativeLayout.CENTER_HORIZONTAL);
                answer_trip_image.setLayoutParams(reattion);
            }
            answer_trip_image.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Created with no Looper argument, so it runs posts on the thread that built the fragment; it
     * carries the hint, animation, lottery and sign-in delays.
     */
    Handler handler = new Handler();

    @Override
    public void getQuestionFail(String errorMessage) {
        ToastUtils.showLongToast(errorMessage);
    }

    /**
     * Colours the chosen row by the verdict, opens the matching dialog, updates the counters and
     * decides whether the next question needs a video first.
     */
    @Override
    public void answerQuestionSuccess(AnswerQuestionEntity answerQuestionEntity) {
        if (answerQuestionEntity != null) {
            if (answerQuestionEntity.getData() != null) {
                mvpPressenter.getAnswerAchievement();
                // An answered question no longer needs its delayed hint.
                handler.removeCallbacks(answerTripRunnable);
                if (answerQuestionEntity.getData().getAnswer_code() == 0) {
                    //回答错误
                    questionAnswerList.get(selectPostion).setCode(0);
                    questionAdapter.notifyDataSetChanged();
                    isSelectAnswer = false;
                    answerFailDialog.showDialog(getActivity());
                } else {
                    if (answerQuestionEntity.getData().getAnswer_code() == 1) {
                        //回答正确
                        questionAnswerList.get(selectPostion).setCode(1);
                        questionAdapter.notifyDataSetChanged();
                        soundUtils.playSound(1,SoundUtils.SINGLE_PLAY);
                        answerCorretNumber++;
                        Utils.getSpUtils().put("answerCorretNumber", answerCorretNumber);
                        isSelectAnswer = false;
                        if (answerQuestionEntity.getData().getReward() != null) {
                            // The reward coins are divided by 10000 like the balance; with no
                            // reward object the dialog shows "0.00" and zeros.
                            answerCorrectDialog.showDialog(String.format("%.2f", Integer.valueOf(answerQuestionEntity.getData().getReward().getReward_coin()) / 10000.0),
                                    answerQuestionEntity.getData().getRight_reward().getConright(), answerQuestionEntity.getData().getRight_reward().getAdd_persent());
                        } else {
                            answerCorrectDialog.showDialog("0.00", 0, 0);
                        }
                        // Example: the 6th correct answer opens the video red packet (6 % 3 == 0)
                        // and also posts the refresh event (6 % 2 == 0).
                        if (answerCorretNumber % 3 == 0) {
                            ObvadexAgentUtils.customBehaviorReporting(getContext(), "zs_dthb");
                            videoRedPacketDialog.showDialog();
                        }
                        if (answerCorretNumber % 2 == 0) {
                            RxBus.getDefault().post(new RefreshActivityEvent(3));
                        }

                        if (answerQuestionEntity.getData().getReward() != null) {
                            goldcoinNumber.setText(lastMoneyNumber);
                            goldcoinNumber.setAnimText(String.format("%.2f", Integer.valueOf(answerQuestionEntity.getData().getReward().getCur_coin()) / 10000.0));
                            lastMoneyNumber = String.format("%.2f", Integer.valueOf(answerQuestionEntity.getData().getReward().getCur_coin()) / 10000.0);
                        }
                    }
                }
                // Example with seeAdConfig 5: freeQuestionNumber 10 sets the flag, 11 clears it,
                // and 1 never sets it.
                if (freeQuestionNumber != 1) {
                    if (freeQuestionNumber % seeAdConfig == 0) {
                        isNextVideoComplete = true;
                    } else {
                        isNextVideoComplete = false;
                    }
                } else {
                    isNextVideoComplete = false;
                }
            }
        }
    }

    /**
     * Any failure releases the answer guard; code 501107 also requests a fresh question.
     */
    @Override
    public void answerQuestionFail(int code, String errorMessage) {
        isSelectAnswer = false;
        if (code == 501107) {
            mvpPressenter.getQuestion("1");
        }
        ToastUtils.showLongToast(errorMessage);
    }

    /**
     * Marks the option at answersite as correct without submitting it.
     */
    @Override
    public void getCurrentAnswerSuccess(CueCardEntity cueCardEntity) {
        if (cueCardEntity != null) {
            if (cueCardEntity.getData() != null) {
                questionAnswerList.get(cueCardEntity.getData().getAnswersite()).setCode(1);
                questionAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void getCurrentAnswerFail(String errorMessage) {
        ToastUtils.showLongToast(errorMessage);
    }

    /**
     * When the new-user packet is not yet taken, the dialog shows its amount and the claim is sent
     * at once; the later button only opens sign-in.
     */
    @Override
    public void findReciveNewPacketSuccess(NewPeoplePacketEntity newPeoplePacketEntity) {
        if (newPeoplePacketEntity != null) {
            if (newPeoplePacketEntity.getData() != null) {
                if (!newPeoplePacketEntity.getData().isBtakereward()) {
                    // Unformatted division: a reward of 5000 shows as "0.5".
                    newPeoplePacketDialog.showDialog(String.valueOf(newPeoplePacketEntity.getData().getReward() / 10000.0));
                    //领取新人红包
                    mvpPressenter.reciveNewPacket();
                }
            }
        }
    }

    @Override
    public void findReciveNewPacketFail(String errorMessage) {
        ToastUtils.showLongToast(errorMessage);
    }

    /**
     * A successful claim refreshes the balance, which chains the other refreshes.
     */
    @Override
    public void reciveNewPacketSuccess(NewPeoplePacketEntity newPeoplePacketEntity) {
        if (newPeoplePacketEntity.getData() != null) {
            //刷新资产
            mvpPressenter.getUserAssets();

        }
    }

    @Override
    public void reciveNewPacketFail(String errorMessage) {
        ToastUtils.showLongToast(errorMessage);
    }

    /**
     * Closes the correct-answer dialog, floats the gained amount over the balance, animates to the
     * new balance and loads the next question.
     */
    @Override
    public void lookAdvertSuccess(LookAdvertDoubleEntity lookAdvertDoubleEntity) {
        if (lookAdvertDoubleEntity != null) {
            if (lookAdvertDoubleEntity.getData() != null) {
                answerCorrectDialog.dismiss();
                if (lookAdvertDoubleEntity.getData().getReward() != null) {
                    //双倍领取
                    showGoodView.setTextColor(getResources().getColor(R.color.text_orange, null));
                    showGoodView.setTextAndImage("+" + String.valueOf(lookAdvertDoubleEntity.getData().getReward().getReward_coin() / 10000.0), getResources().getDrawable(R.mipmap.icon_small_reward_goidcoin, null));
                    showGoodView.show(goldcoinNumber);
                    goldcoinNumber.setAnimText(String.format("%.2f", Integer.valueOf(lookAdvertDoubleEntity.getData().getReward().getCur_coin()) / 10000.0));
                    mvpPressenter.getQuestion("1");
                }
            }
        }
    }

    @Override
    public void lookAdvertFail(String errorMessage) {
        ToastUtils.showLongToast(errorMessage);
    }

    @Override
    public void updateAppSuccess(UpdateAppEntity updateAppEntity) {
        if (updateAppEntity != null) {
            if (updateAppEntity.getData() != null) {
                if (updateAppEntity.getData().getUrl() != null && updateAppEntity.getData().getDesc() != null) {
                    updateUrl = updateAppEntity.getData().getUrl();
                    appUpdateDialog.showDialog(updateAppEntity.getData().getDesc());
                }
            }
        }
    }

    /**
     * Update-check failures are ignored without a message.
     */
    @Override
    public void updateAppFail(String errorMessage) {
    }

    /**
     * Claim of the doubled packet done: close the dialog, clear the double flag and refresh the
     * balance.
     */
    @Override
    public void reciveAnswerPacketSuccess(RedPackRewardEntity redPackRewardEntity) {
        receiveRewardDialog.dismiss();
        isDoubleReward = false;
        mvpPressenter.getUserAssets();
    }

    @Override
    public void reciveAnswerPacketFail(String errorMessage) {
        ToastUtils.showLongToast(errorMessage);
    }

    /**
     * Sets the daily packet state from today's correct answers, then the question number, totals
     * and tier progress, and finally refreshes the notification.
     */
    @Override
    public void getAnswerAchievementSuccess(AnswerAchievementEntity answerAchievementEntity) {
        if (answerAchievementEntity.getData() != null) {
            // Under 10, the packet state is reset so it can be claimed again once the count
            // reaches 10; example: 7 shows "7/10".
            if (answerAchievementEntity.getData().getAnswer_right_today() < 10) {
                Utils.getSpUtils().put("answerredpacketstatus", false);
                bt_redpacket.setVisibility(View.GONE);
                isCanHaveAnswerReward = false;
                answer_corrent_number.setText(answerAchievementEntity.getData().getAnswer_right_today() + "/10");
            } else {
                // At 10 or more, a packet already claimed today keeps the button hidden.
                if (Utils.getSpUtils().getBoolean("answerredpacketstatus", false)) {
                    bt_redpacket.setVisibility(View.GONE);
                } else {
                    bt_redpacket.setVisibility(View.VISIBLE);
                    isCanHaveAnswerReward = true;
                    answer_corrent_number.setText("可领取");
                }
            }
            answerTotal = answerAchievementEntity.getData().getAnswer_total();
            Utils.getSpUtils().put("answerTotal",answerTotal);
            // The label shows the next question number: 25 answered gives question 26.
            answer_all_number.setText("第" + String.valueOf(answerTotal + 1) + "题");
            answer_corrent_all_number.setText("答对" + answerAchievementEntity.getData().getRight_total() + "题");
            // Example: answerTotal 25 gives max 40, progress 15, and text saying 15 questions
            // remain.
            if (answerTotal < 40) {
                distance_luck_text.setText("距离解锁下一档提现，还差" + String.valueOf(40 - answerTotal) + "道题");
                descLuck = "距离"
                        + "解锁下一档提现，还差" + String.valueOf(40 - answerTotal) + "道题";
                distance_luck_progressbar.setMax(40);
                distance_luck_progressbar.setProgress(40 - answerTotal);
            } else if (answerTotal > 40 && answerTotal < 60) {
                distance_luck_text.setText("距离解锁下一档提现，还差" + String.valueOf(60 - answerTotal) + "道题");
                descLuck = "距离"
                        + "解锁下一档提现，还差" + String.valueOf(60 - answerTotal) + "道题";
                distance_luck_progressbar.setMax(60);
                distance_luck_progressbar.setProgress(60 - answerTotal);
            } else if (answerTotal > 60 && answerTotal < 250) {
                distance_luck_text.setText("距离解锁下一档提现，还差" + String.valueOf(250 - answerTotal) + "道题");
                descLuck = "距离"
                        + "解锁下一档提现，还差" + String.valueOf(250 - answerTotal) + "道题";
                distance_luck_progressbar.setMax(250);
                distance_luck_progressbar.setProgress(250 - answerTotal);
            } else if (answerTotal > 250 && answerTotal < 400) {
                distance_luck_text.setText("距离解锁下一档提现，还差" + String.valueOf(400 - answerTotal) + "道题");
                descLuck = "距离"
                        + "解锁下一档提现，还差" + String.valueOf(400 - answerTotal) + "道题";
                distance_luck_progressbar.setMax(400);
                distance_luck_progressbar.setProgress(400 - answerTotal);
            } else if (answerTotal > 400 && answerTotal < 600) {
                distance_luck_text.setText("距离解锁下一档提现，还差" + String.valueOf(600 - answerTotal) + "道题");
                descLuck = "距离"
                        + "解锁下一档提现，还差" + String.valueOf(600 - answerTotal) + "道题";
                distance_luck_progressbar.setMax(600);
                distance_luck_progressbar.setProgress(600 - answerTotal);
            }

            showNotification();
        }

    }

    @Override
    public void getAnswerAchievementFail(String errorMessage) {
        ToastUtils.showLongToast(errorMessage);
    }

    /**
     * Shows the gain only when the claim had status "1"; with either status the dialog closes and
     * the next question is requested.
     */
    @Override
    public void answerFailReceiveRewardSuccess(LookAdvertDoubleEntity doubleEntity) {
        if (doubleEntity.getData().getReward() != null) {
            if (answerFailReciveStatus.equals("1")) {
                //双倍领取
                showGoodView.setTextColor(getResources().getColor(R.color.text_orange, null));
                showGoodView.setTextAndImage("+" + String.valueOf(doubleEntity.getData().getReward().getReward_coin() / 10000.0), getResources().getDrawable(R.mipmap.icon_small_reward_goidcoin, null));
                showGoodView.show(goldcoinNumber);
                goldcoinNumber.setText(lastMoneyNumber);
                goldcoinNumber.setAnimText(String.format("%.2f", Integer.valueOf(doubleEntity.getData().getReward().getCur_coin()) / 10000.0));
            }
        }
        //获取下一题
        answerFailDialog.dismiss();
        mvpPressenter.getQuestion("1");
    }

    @Override
    public void answerFailReceiveRewardFail(String msg) {
        ToastUtils.showLongToast(msg);
    }

    /**
     * A zero interval from the server is ignored, so seeAdConfig keeps its earlier value.
     */
    @Override
    public void getChallengeConfigSuccess(ChallengeConfigEntity challengeConfigEntity) {
        if (challengeConfigEntity != null && challengeConfigEntity.getData().getSee_add_conf() != 0) {
            seeAdConfig = challengeConfigEntity.getData().getSee_add_conf();
        }

    }

    @Override
    public void getChallengeConfigFail(String errorMessage) {
        ToastUtils.showLongToast(errorMessage);
    }

    /**
     * Stores the lottery config used by the start button and persists the availability flag.
     */
    @Override
    public void getLuckDrawalConfigSuccess(LuckDrawalConfigEntity luckDrawalConfigEntity) {
        lockLucky = luckDrawalConfigEntity.getData().isUnlock();
        distanceLuckNumber = luckDrawalConfigEntity.getData().getDistance();
        isCanLuckdraw = luckDrawalConfigEntity.getData().isCan_draw();
        Utils.getSpUtils().put("isCanLuckdraw", isCanLuckdraw);
    }

    @Override
    public void getLuckDrawalConfigFail(String errorMessage) {
        ToastUtils.showLongToast(errorMessage);
    }

    /**
     * Spins the wheel to the slot picked by the returned luck id, then after a fixed 8.5 s closes
     * the dialog, shows the result and resets the lottery state.
     */
    @Override
    public void luckDrawalSuccess(LuckDrawalResultEntity luckDrawalResultEntity) {
        if (luckDrawalResultEntity.getData() != null) {
            // The code comments mark 1002 as red packet and 1004 as ingot; every other id takes
            // the coin branch, and a wheel that is still spinning only shows a toast.
            if (luckDrawalResultEntity.getData().getLuckid().equals("1002")) {
                //红包
                if (!luckDrawDialog.getLuckDrawView().isStart()) {
                    luckDrawDialog.getLuckDrawView().luckyStart(2);
                    ObvadexAgentUtils.customBehaviorReporting(getContext(), "click_lottery");
                } else {
                    ToastUtils.showLongToast("抽奖中");
                }
            } else if (luckDrawalResultEntity.getData().getLuckid().equals("1004")) {
                //元宝
                if (!luckDrawDialog.getLuckDrawView().isStart()) {
                    luckDrawDialog.getLuckDrawView().luckyStart(0);
                    ObvadexAgentUtils.customBehaviorReporting(getContext(), "click_lottery");
                } else {
                    ToastUtils.showLongToast("抽奖中");
                }
            } else {
                //金币
                if (!luckDrawDialog.getLuckDrawView().isStart()) {
                    ObvadexAgentUtils.customBehaviorReporting(getContext(), "click_lottery");
                    luckDrawDialog.getLuckDrawView().luckyStart(4);
                } else {
                    ToastUtils.showLongToast("抽奖中");
                }
            }
            // The delay runs whether or not the wheel was started above, so the result dialog
            // still appears after 8.5 s.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    luckDrawDialog.dismiss();
                    // Result dialog types are 1 for 1002, 3 for 1004 and 2 otherwise; the last two
                    // also refresh the balance.
                    if (luckDrawalResultEntity.getData().getLuckid().equals("1002")) {
                        //红包
                        luckDrawalResultDialog.showDialog(1, "", String.valueOf(20 - distanceLuckNumber));
                    } else {
                        if (luckDrawalResultEntity.getData().getLuckid().equals("1004")) {
                            luckDrawalResultDialog.showDialog(3, String.valueOf(luckDrawalResultEntity.getData().getGoodluck()), String.valueOf(20 - distanceLuckNumber));
                            mvpPressenter.getUserAssets();
                        } else {
                            luckDrawalResultDialog.showDialog(2, String.valueOf(luckDrawalResultEntity.getData().getReward().getReward_coin() / 10000.0), String.valueOf(20 - distanceLuckNumber));
                            mvpPressenter.getUserAssets();
                        }
                    }
                    // The draw is consumed locally and in preferences; the achievement refresh
                    // updates the tier display.
                    isLuckdrawComplete = true;
                    isCanLuckdraw = false;
                    Utils.getSpUtils().put("isLuckdrawComplete", true);
                    Utils.getSpUtils().put("isCanLuckdraw", false);
                    mvpPressenter.getAnswerAchievement();
                }
            }, 8500);
        }
    }

    @Override
    public void luckDrawalFail(String errorMessage) {
        ToastUtils.showLongToast(errorMessage);
    }

    @Override
    public void findWithdrawlSuccess(FindWithdrawalEntity findWithdrawalEntity) {
        if (findWithdrawalEntity != null) {
            if (findWithdrawalEntity.getData().isCanWd()) {
                withdrawal_trip.setVisibility(View.VISIBLE);
                FrescoUtils.loadDrawable(withdrawal_trip, R.mipmap.icon_can_withdrawl_trip);
            } else {
                withdrawal_trip.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void findwithdrawlFail(String msg) {
        ToastUtils.showLongToast(msg);
    }

    @Override
    public void findJuBaoPengSuccess(JuBaoPengEntity juBaoPengEntity) {
        if (juBaoPengEntity != null) {
            if (juBaoPengEntity.getData() != null) {
                if (juBaoPengEntity.getData().getPiggystate() == 0) {
                    // An empty bank on the startup call opens the sign-in dialog instead; after a
                    // button tap, even an empty bank is shown.
                    if (juBaoPengEntity.getData().getTodaybank().getAns_coin() == 0 && juBaoPengEntity.getData().getTodaybank().getAd_coin() == 0) {
                        //获取签到
                        if (isShowSiginIn) {
                            mvpPressenter.getSignInData();
                        } else {
                            piggyBankDialog.showDialog(
                                    juBaoPengEntity.getData().getTodaybank().getAns_coin() + juBaoPengEntity.getData().getTodaybank().getAd_coin(),
                                    juBaoPengEntity.getData().getTodaybank().getIngot(),
                                    juBaoPengEntity.getData().getPiggystate()
                            );
                        }

                    } else {
                        piggyBankDialog.showDialog(
                                juBaoPengEntity.getData().getTodaybank().getAns_coin() + juBaoPengEntity.getData().getTodaybank().getAd_coin(),
                                juBaoPengEntity.getData().getTodaybank().getIngot(),
                                juBaoPengEntity.getData().getPiggystate()
                        );
                    }

                } else {
                    //昨天存钱罐结果
                    piggyBankDialog.showDialog(juBaoPengEntity.getData().getYesterbank().getAns_coin() + juBaoPengEntity.getData().getYesterbank().getAd_coin(), juBaoPengEntity.getData().getYesterbank().getIngot(), juBaoPengEntity.getData().getPiggystate());
                }

            }
        }
    }

    @Override
    public void findJuBaoPengFail(String msg) {
        ToastUtils.showLongToast(msg);
    }


    @Override
    public void reciveJuBaoPengSuccess(JuBaoPengReciveEntity juBaoPengReciveEntity) {
        if (juBaoPengReciveEntity != null) {
            if (juBaoPengReciveEntity.getData() != null) {
                mvpPressenter.findYuanBao("Ingot", Utils.getSpUtils().getString("suuid"));
                receiveRewardDialog.showDialog(String.valueOf(Integer.valueOf(juBaoPengReciveEntity.getData().getReward_coin()) / 10000.0), false, "看视频辛苦了，请收下奖励", true, juBaoPengReciveEntity.getData().getRuf());
            }
        }
    }

    @Override
    public void reciveJuBaoPengFail(String msg) {
        ToastUtils.showLongToast(msg);
    }

    /**
     * Shows the sign-in reward, restarts the countdown with a length picked by signInCount, and
     * raises and persists the count.
     */
    @Override
    public void signInVideoRewardSuccess(SignInVideoRewardEntity signInVideoRewardEntity) {
        if (signInVideoRewardEntity.getData() != null) {
            // A non-empty goodluck value shows result dialog type 1; otherwise the coin reward is
            // shown and refresh event 3 is posted after 3 s.
            if (signInVideoRewardEntity.getData().getGoodluck() != null && !signInVideoRewardEntity.getData().getGoodluck().equals("")) {
                luckDrawalResultDialog.showDialog(1, "", "");

            } else {
                receiveRewardDialog.showDialog(String.valueOf(signInVideoRewardEntity.getData().getReward().getReward_coin() / 10000.0), false, "领取成功", false, 0);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RxBus.getDefault().post(new RefreshActivityEvent(3));
                    }
                }, 3000);
            }

            isCountTimeComplete = false;
            signinTime.setVisibility(View.VISIBLE);
            signinTimeComplete.setVisibility(View.GONE);
            // Countdown lengths follow the count before it is raised: 0→2 min, 1→3 min, 2→4 min,
            // 3→6 min; a count of 4 ends the day instead.
            if (signInCount == 0) {
                on_mins = 2;
                ObvadexAgentUtils.customBehaviorReporting(getContext(), "click_time_two");
                signinTime.start(2 * 60 * 1000);
            } else if (signInCount == 1) {
                on_mins = 5;
                ObvadexAgentUtils.customBehaviorReporting(getContext(), "click_time_five");
                signinTime.start(3 * 60 * 1000);
            } else if (signInCount == 2) {
                on_mins = 10;
                ObvadexAgentUtils.customBehaviorReporting(getContext(), "click_time_ten");
                signinTime.start(4 * 60 * 1000);
            } else if (signInCount == 3) {
                on_mins = 15;
                ObvadexAgentUtils.customBehaviorReporting(getContext(), "click_time_twenty");
                signinTime.start(6 * 60 * 1000);
            } else {
                on_mins = 20;
                ObvadexAgentUtils.customBehaviorReporting(getContext(), "click_time_thirty");
                signinTime.setVisibility(View.GONE);
                signinTimeComplete.setVisibility(View.VISIBLE);
                signinTimeComplete.setText("明日再来");
            }
            // The raised count is saved, so on the fifth sign-in signInCountDown shows the
            // finished state.
            signInCount++;
            Utils.getSpUtils().put("signincountnumber", signInCount);
        }

    }

    @Override
    public void signInVideoRewardFail(String msg) {
        ToastUtils.showLongToast(msg);
    }

    @Override
    public void findSignInVideoRecordSuccess(SignInVideoRecordEntity signInVideoRecordEntity) {
        if (signInVideoRecordEntity != null) {
            if (signInVideoRecordEntity.getData().getReward_lst().size() == 5) {
                if (signInVideoRecordEntity.getData().getReward_lst().get(4).getStatus().equals("reward")) {
                    signinTime.setVisibility(View.GONE);
                    signinTimeComplete.setVisibility(View.VISIBLE);
                    signinTimeComplete.setText("明日再来");
                }
            }
        }
    }

    @Override
    public void findSignInVideoRecordFail(String msg) {
        ToastUtils.showLongToast(msg);
    }

    /**
     * Routes a video reward by flags: next-question video, stored amount with optional ingot step,
     * daily answer packet, or doubled packet; the balance is refreshed in every case.
     */
    @Override
    public void reciveVideoRewardSuccess(SignInVideoRewardEntity signInVideoRewardEntity) {
        if (signInVideoRewardEntity.getData() != null) {
            if (isCorrectReward) {
                if (isNextVideoReward) {
                    //下一题视频奖励
                    isNextVideoReward = false;
                    videoRewardResultDialog.showDialog(String.valueOf(signInVideoRewardEntity.getData().getReward().getReward_coin() / 10000.0));
                } else {
                    isCorrectReward = false;
                    videoRewardNumber = String.valueOf(signInVideoRewardEntity.getData().getReward().getReward_coin() / 10000.0);
                    if (isHaveYuanBao) {
                        //按视频ecpm增加元宝
                        isHaveYuanBao = false;
                        String orderId = UUID.randomUUID().toString();
                        // eCPM is divided by 100 and truncated; for example, 2550 becomes 25
                        // ingots requested.
                        int ecpm = (int) (AdvertHelper.getRewardVideoEcpm() / 100.0);
                        mvpPressenter.addYuanBao(orderId, String.valueOf(ecpm), Utils.getSpUtils().getString("suuid"));
                    } else {
                        // Without the ingot step, the stored amount is shown at once.
                        receiveRewardDialog.showDialog(videoRewardNumber, false, "看视频辛苦了，请收下奖励", false, 0);
                    }
                }
            } else if (!isDoubleReward) {
                //答题红包
                bt_redpacket.setVisibility(View.GONE);
                Utils.getSpUtils().put("answerredpacketstatus", true);
                receiveRewardDialog.showDialog(String.valueOf(Integer.valueOf(signInVideoRewardEntity.getData().getReward().getReward_coin()) / 10000.0), true, "看视频辛苦了，请收下奖励", false, 0);
            } else {
                receiveRewardDialog.dismiss();
                isDoubleReward = false;
            }
            mvpPressenter.getUserAssets();
        }
    }

    @Override
    public void reciveVideoRewardFail(String msg) {
        ToastUtils.showLongToast(msg);
    }

    /**
     * Sign-in data opens the sign-in dialog.
     */
    @Override
    public void getSignInDataSuccess(SignInEntity signInEntity) {
        if (signInEntity != null) {
            siginDialog.showDialog(signInEntity);
        }
    }

    @Override
    public void getSignInDataFail(String msg) {
        ToastUtils.showLongToast(msg);
    }

    @Override
    public void signInSuccess(SignInEntity signInEntity) {
        if (signInEntity != null) {
            siginDialog.showDialog(signInEntity);
        }
    }

    @Override
    public void signInFail(String msg) {
        ToastUtils.showLongToast(msg);
    }

    @Override
    public void findYuanBaoSuccess(YuanBaoEntity yuanBaoEntity) {
        if (yuanBaoEntity != null) {
            if (yuanBaoEntity.getData() != null) {
                Utils.getSpUtils().put("yuanbaonumber", yuanBaoEntity.getData().getCurrent());
                yuanbaoNumber.setText("" + yuanBaoEntity.getData().getCurrent());
            }
        }
    }

    @Override
    public void findYuanBaoFail(String msg) {
        ToastUtils.showLongToast(msg);
    }

    @Override
    public void addYuanBaoSuccess(AddYuanBaoEntity addYuanBaoEntity) {
        if (addYuanBaoEntity != null) {
            if (addYuanBaoEntity.getData() != null) {
                receiveRewardDialog.showDialog(videoRewardNumber, false, "看视频辛苦了，请收下奖励", true, addYuanBaoEntity.getData().getScore());
            }
        }
    }

    @Override
    public void addYuanBaoFail(String msg) {
        ToastUtils.showLongToast(msg);
    }


    @Override
    public void findZhongTaiSuccess(ZhongtaiCoidEntity zhongtaiCoidEntity) {
        if (zhongtaiCoidEntity != null) {
            LogUtils.i("FreeAnswer", zhongtaiCoidEntity.getData().getCurrent_score() + "");
        }
    }

    @Override
    public void findZhongTaiFail(String msg) {
        ToastUtils.showLongToast(msg);
    }

    @Override
    public void showError(String errorMessage) {
        ToastUtils.showLongToast(errorMessage);
        if (questionAnswerList.size() > 0) {
            load_fail.setVisibility(View.GONE);
        } else {
            load_fail.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 播放视频
     */
    public void preLoadAdVieo() {
        // The loading dialog stays until the video shows or reports an error.
        showLoadingDialog();
        ObvadexAgentUtils.customBehaviorReporting(getContext(), "adActivity");
        AdvertHelper.showRewardVideo(new VideoCallBack() {
            @Override
            public void onVideoShow() {
                // Posts RefreshActivityEvent(2) when the video appears.
                RxBus.getDefault().post(new RefreshActivityEvent(2));
                dismissLoadingDialog();
            }

            @Override
            public void onVideoClick() {

            }

            @Override
            public void onVideoClose() {
                //暂停刷新
                Utils.getSpUtils().put("isshowvideoreward", true);
                if (isVideoRedPacket) {
                    //领取答题视频红包
                    String orderId = UUID.randomUUID().toString();
                    mvpPressenter.reciveVideoReward(orderId);
                    // Claims the video reward, then posts refresh event 3 after 500 ms.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            RxBus.getDefault().post(new RefreshActivityEvent(3));
                        }
                    }, 500);
                } else {
                    //领取结束视频奖励
                    if (answerFailDialog.isShowing()) {
                        answerFailDialog.dismiss();
                    }
                    if (answerCorrectDialog.isShowing()) {
                        answerCorrectDialog.dismiss();
                    }
                    ObvadexAgentUtils.customBehaviorReporting(getContext(), "impression_topic_video");
                    if (isAnswerFailNextQuestion) {
                        //领取结果
                        mvpPressenter.answerFailReceiveReward(answerFailReciveStatus);
                    } else {
                        //下一题
                        mvpPressenter.getQuestion("1");
                        // The flags are set after the question request and before the reward
                        // claim, so reciveVideoRewardSuccess shows the small video result dialog.
                        isCorrectReward = true;
                        isNextVideoReward = true;
                        String orderId = UUID.randomUUID().toString();
                        mvpPressenter.reciveVideoReward(orderId);
                    }

                }

            }

            @Override
            public void onVideoReward() {

            }

            @Override
            public void onError(String code, String msg) {
                dismissLoadingDialog();
            }
        });

    }


    /**
     * The init block runs while the stored flag is false, and the flag is set to true afterwards
     * on every call.
     */
    public void initkuaishou() {
        if (!Utils.getSpUtils().getBoolean("initkuaishou", false)) {
            KuaiShouManager.init(getActivity(), "YOUR_KUAISHOU_APP_ID", "YOUR_KUAISHOU_APP_NAME", true);
            KuaiShouManager.onAppActive();
            KuaiShouManager.onNextDayStay();
        }
        Utils.getSpUtils().put("initkuaishou", true);
    }

    /**
     * Runs the other init first, then initialises this manager and reports one event the first
     * time only.
     */
    public void initToutiao() {
        initkuaishou();
        if (!Utils.getSpUtils().getBoolean("inittoutiao", false)) {
            TouTiaoManager.init(getContext(), "YOUR_TOUTIAO_APP_ID", "YOUR_TOUTIAO_CHANNEL", true);
            Utils.getSpUtils().put("inittoutiao", true);
            ObvadexAgentUtils.customBehaviorReporting(getContext(), "click_video_one");
        }
    }

    /**
     * 显示加载框
     */
    public void showLoadingDialog() {
        // Creates and shows a loading dialog only when none is active.
        if (progressDialogHandler == null) {
            progressDialogHandler = new ProgressDialogHandler(getActivity(), new ProgressCancelListener() {
                @Override
                public void onCancelProgress() {

                }
            }, true, false, true, R.string.loading);
            progressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    /**
     * 结束加载框
     */
    public void dismissLoadingDialog() {
        // Closes the active dialog and clears the handle so the next showLoadingDialog creates a
        // new one.
        if (progressDialogHandler != null) {
            progressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            progressDialogHandler = null;
        }
    }


    @Override
    public void setupFragmentComponent() {
        EstateApplicationLike.applicationLike.getAppComponent()
                .plus(new FreeAnswerModule(this))
                .inject(this);
    }

    /*阻止返回键*/
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        // Returns true for the first back-key event (repeat count 0), so dialogs with this
        // listener do not close on back; other keys pass through.
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unsubscribe(refreshdata);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Adds a copy of the source image to the root layout and moves it along a cubic curve to the
     * piggy-bank button (position 0) or the sign-in icon.
     */
    private void addCart(final ImageView goods,int position) {
        if (position == 0){
            endView = bt_cunqian;
        }else {
            endView = icon_home_sign_in;
        }
        final ImageView goodsImg = new ImageView(getContext());
        goodsImg.setImageDrawable(goods.getDrawable());

        final RelativeLayout.LayoutParams rs = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The copy has no rules, so it starts at the root's top-left; the translations below are
        // therefore coordinates inside the root.
        rootView.addView(goodsImg, rs);   //加到根布局上做动画

        //计算动画起点和终点相对根布局的坐标
        int[] rootLocation = new int[2];
        // Window positions minus the root's position give coordinates relative to the root.
        rootView.getLocationInWindow(rootLocation);

        int[] startLocation = new int[2];
        goods.getLocationInWindow(startLocation);
        startLocation[0] =  startLocation[0] - rootLocation[0];
        startLocation[1] =  startLocation[1] - rootLocation[1];

        int[] endLocation = new int[2];
        endView.getLocationInWindow(endLocation);
        endLocation[0] =  endLocation[0] - rootLocation[0];
        endLocation[1] =  endLocation[1] - rootLocation[1];

        //起始位置的坐标
        float startX = startLocation[0] + (float) (goods.getWidth()/4);
        float startY = startLocation[1] + (float) (goods.getHeight()/4);
        //目标位置的坐标
        float endX = endLocation[0] + (float) (endView.getWidth()/5);
        float endY = endLocation[1];
        Path path = new Path();
        //设置起点
        path.moveTo(startX,startY);
        // Example for position 0 with start (100, 400): the second control point is (200, 200), so
        // the copy swings right and up before reaching the target.
        if (position == 0){
            path.cubicTo(startX, startY, (startX + startX), startY-startY/2 , endX, endY);
        }else {
            path.cubicTo(startX, startY, startX/2, startY+startY/4 , endX, endY);
        }

        final PathMeasure mPathMeasure = new PathMeasure(path,false);

        ValueAnimator animator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        animator.setDuration(500);
        // A repeat count of 2 plays the 500 ms flight three times, about 1.5 s in total.
        animator.setRepeatCount(2);
        //加速
        animator.setInterpolator(new AccelerateInterpolator());
        //设置更新监听器
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                mPathMeasure.getPosTan(value, mCurrentPosition, null);//mCurrentPosition为路径上当前点的坐标
                goodsImg.setTranslationX(mCurrentPosition[0]);
                goodsImg.setTranslationY(mCurrentPosition[1]);
            }
        });

        animator.start();  //开启动画
        // The listener is added after start, but the end callback still arrives, and it removes
        // the copy from the root.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                rootView.removeView(goodsImg);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

}
