/*
 * Runs the app's home screen, where three throttled tab images switch the pager and one RxBus
 * subscription reacts to event codes. setupActivityComponent injects the presenter through
 * HomeModule. initView builds the pages, the dialogs and the subscription, and initData prepares
 * ads, analytics and the JiuYou SDK. A red packet runs as a chain: code 4 starts a reward video,
 * and the video's start posts code 2 back to the same subscription. The video's close opens the
 * red packet dialog, and that dialog's action claims an ecpm-based reward from the server.
 */
package com.dalvevio.aligames.app.home.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.gundam.sdk.shell.even.SDKEventKey;
import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;

import com.bytedance.applog.AppLog;
import com.belrinia.lib_sub.DataHelper;
import com.dnstatistics.sdk.agent.ObvadexAgent;
import com.dnstatistics.sdk.entity.SexEnums;
import com.alnedex.advert.wrap.AdvertHelper;
import com.alnedex.advert.wrap.listener.VideoCallBack;
import com.alnedex.jiuyou.JiuYouSdkUtils;
import com.alnedex.lib_network.HttpResult;
import com.alnedex.lib_network.ProgressCancelListener;
import com.alnedex.lib_network.ProgressDialogHandler;
import com.alnedex.lib_uiframework.base.BaseMvpActivity;
import com.alnedex.lib_uiframework.swipebacklayout.ActivityHelper;
import com.alnedex.lib_utils.LogUtils;
import com.alnedex.lib_utils.StatusBarUtils;
import com.alnedex.lib_utils.ToastUtils;
import com.alnedex.lib_utils.Utils;
import com.alnedex.network.AlnedexHttpHelper;
import com.alnedex.rxbus.RxBus;
import com.alnedex.rxbus.event.RefreshActivityEvent;
import com.alnedex.rxbus.event.RefreshFreeAnswerActivityEvent;
import com.alnedex.spread.KuaiShouManager;
import com.alnedex.spread.TouTiaoManager;
import com.jakewharton.rxbinding2.view.RxView;
import com.kwai.monitor.log.TurboAgent;
import com.dalvevio.aligames.EstateApplicationLike;
import com.dalvevio.aligames.R;
import com.dalvevio.aligames.app.happyanswer.entity.ScoreResp;
import com.dalvevio.aligames.app.happyanswer.fragment.GuessSongFragment;
import com.dalvevio.aligames.app.home.adapter.BaseFragmentPagerAdapter;
import com.dalvevio.aligames.app.home.contract.HomeContract;
import com.dalvevio.aligames.app.home.module.HomeModule;
import com.dalvevio.aligames.app.home.presenter.HomePresenter;
import com.dalvevio.aligames.app.mine.fragment.MyWalletFragment;
import com.dalvevio.aligames.app.mine.fragment.NewPeopleWelfareFragment;
import com.dalvevio.aligames.config.GlobalParams;
import com.dalvevio.aligames.config.HttpHelper;
import com.dalvevio.aligames.utils.ObvadexAgentUtils;
import com.dalvevio.aligames.utils.LevelUpgradeUtils;
import com.dalvevio.aligames.utils.OaidHelper;
import com.dalvevio.aligames.utils.SoundUtils;
import com.dalvevio.aligames.utils.WinCallback;
import com.dalvevio.aligames.widget.NoScrollViewPager;
import com.dalvevio.aligames.widget.dialog.ExitAppDialog;
import com.dalvevio.aligames.widget.dialog.SongRedPacketDialog;
import com.dalvevio.aligames.widget.dialog.SongRewardResultDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hosts the answer, task and wallet pages and listens for RefreshActivityEvent codes, which drive
 * page switches, ad counting, interstitials, red packets and reward dialogs.
 */
public class HomeActivity extends BaseMvpActivity<HomePresenter> implements HomeContract.View, OaidHelper.AppIdsUpdater {

    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.bt_answer)
    ImageView btAnswer;
    @BindView(R.id.bt_task)
    ImageView btTask;
    @BindView(R.id.bt_mine)
    ImageView btMine;

    private BaseFragmentPagerAdapter baseFragmentPagerAdapter;
    private ArrayList<Fragment> fragmentList;
    private int changeTabNumber;
    private long mExitTime = 0;
    /**
     * Works as the on/off flag for the loading dialog. It is non-null from the moment
     * showLoadingDialog creates a dialog until dismissLoadingDialog clears it.
     */
    private ProgressDialogHandler progressDialogHandler;
    private SongRedPacketDialog songRedPacketDialog;

    /**
     * Bound to the looper of the thread that constructs the activity. Both the delayed
     * interstitial and the touch-idle runnable are posted to it.
     */
    private Handler handler = new Handler();

    private ExitAppDialog exitAppDialog;
    private SongRewardResultDialog songRewardResultDialog;
    /**
     * Holds the label of the latest reward computed in addEcpmRewardAndShowRedPacket. The server
     * callback reads it later, not at call time.
     */
    private String desc = "";

    /**
     * Created in initData, which must have run before onKeyDown hands a back press to it.
     */
    private JiuYouSdkUtils jiuYouSdkUtils;

    /**
     * 发红包的类型：1、20题时；2、每日签到；3、闯关时；4、宝箱时；5、天降红包时；6、领钱红包时。 几种情况。
     */
    private int redPacketType = 1;
    /**
     * Created in initView before the three click subscriptions, which play its sound 0 on every
     * accepted tap.
     */
    private SoundUtils soundUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public void setupActivityComponent() {
        // Builds the HomeModule subcomponent from the application component and injects this
        // activity, which fills the presenter field.
        EstateApplicationLike.applicationLike.getAppComponent()
                .plus(new HomeModule(this))
                .inject(this);
    }

    @Override
    public void initView() {
        StatusBarUtils.setTransparentForImageView(this, null);
        soundUtils = new SoundUtils(getContext(), SoundUtils.MEDIA_SOUND);
        initViewPage();

        // throttleFirst lets the first click through and drops any further clicks on the same
        // button for one second. A quick double tap therefore switches the page and plays the
        // sound once.
        RxView.clicks(btAnswer).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object obj) throws Exception {
                soundUtils.playSound(0, SoundUtils.SINGLE_PLAY);
                toAnswerHome();
            }
        });
        RxView.clicks(btTask).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object obj) throws Exception {
                soundUtils.playSound(0, SoundUtils.SINGLE_PLAY);
                toTaskHome();
            }
        });
        RxView.clicks(btMine).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object obj) throws Exception {
                soundUtils.playSound(0, SoundUtils.SINGLE_PLAY);
                toMineHome();
            }
        });

    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * The list order fixes the page positions used by RefreshActivityEvent code 1 and by
     * toAnswerHome (0), toTaskHome (1) and toMineHome (2).
     */
    public void initViewPage() {
        fragmentList = new ArrayList<>();
        fragmentList.add(GuessSongFragment.newInstance());
        fragmentList.add(NewPeopleWelfareFragment.newInstance());
        fragmentList.add(MyWalletFragment.newInstance());

        baseFragmentPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        // The limit equals the list size, 3, so every page is kept alive while another is shown.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setNoScroll(true);
        viewPager.setAdapter(baseFragmentPagerAdapter);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Choosing exit reports the app exit to the analytics agent first, then logs the user out
        // and exits through ExitApp.
        exitAppDialog = new ExitAppDialog(this, new ExitAppDialog.ExitAppOnClickListener() {

            @Override
            public void exitAppOnClick() {
                ObvadexAgent.onAppExit(HomeActivity.this);
                ExitApp();
            }

            @Override
            public void countieOnClick() {
            }
        });

        songRewardResultDialog = new SongRewardResultDialog(this, new SongRewardResultDialog.SongRewardResultInterface() {
            @Override
            public void dialogClose() {
            }
        });
        // Fires after the user acts on the red packet dialog. It closes the dialog and claims the
        // reward for redPacketType, using the reward video ecpm read at this moment.
        songRedPacketDialog = new SongRedPacketDialog(this, new SongRedPacketDialog.SongRedPacketInterface() {
            @Override
            public void rewardResult() {
                songRedPacketDialog.dismiss();
                addEcpmRewardAndShowRedPacket(true, redPacketType, AdvertHelper.getRewardVideoEcpm());
            }
        });

        /**
         * 监听各种广告事件
         */
        refreshHomedata = RxBus.getDefault().toObservable(RefreshActivityEvent.class)
                .subscribe(new Consumer<RefreshActivityEvent>() {
                    @Override
                    public void accept(RefreshActivityEvent event) throws Exception {
                        // Codes handled here: 1 switches page by position, 2 counts a started
                        // reward video, 3 shows an interstitial, 4 starts a red packet, and 5
                        // shows a reward result. Other codes and positions are ignored.
                        if (event.getCode() == 1) {
                            if (event.getPostion() == 0) {//做题界面
                                toAnswerHome();
                            } else if (event.getPostion() == 1) {//任务界面
                                toTaskHome();
                            } else if (event.getPostion() == 2) {//我的界面
                                toMineHome();
                            }
                        } else if (event.getCode() == 2) {//2 已看完视频
                            // The withdrawal ad count rises only when the stored answerTotal is
                            // above 40. At exactly 40 it stays unchanged.
                            if(Utils.getSpUtils().getInt("answerTotal",0) > 40){
                                int withdrawladnumber = Utils.getSpUtils().getInt("withdrawladnumber",0);
                                withdrawladnumber++;
                                Utils.getSpUtils().put("withdrawladnumber", withdrawladnumber);
                            }
                            int seeadnumber = Utils.getSpUtils().getInt("seeadnumber", 0);
                            // The counter is increased before the test. Stored value 5 becomes 6
                            // and sends the first pay event, and every later video sends it again.
                            seeadnumber++;//统计看过视频的次数 大于5次上报pay事件
                            if (seeadnumber > 5) {
                                ObvadexAgent.onEvent(HomeActivity.this, "pay");
                            }
                            // Each started video also adds one to the ad count, grants 4
                            // experience and reports the view to the server.
                            DataHelper.Companion.addSeeAdCount(1);
                            LevelUpgradeUtils.getInstance().addExperience(4);
                            Utils.getSpUtils().put("seeadnumber", seeadnumber);
                            AlnedexHttpHelper.requestSeeAd();
                        } else if (event.getCode() == 3) {
                            showInterstitialAd();
                        } else if (event.getCode() == 4) {
                            // Kept for the red packet dialog's reward, which is added after its video.
                            redPacketType = event.getType();
                            // The red packet dialog's own reward later reads this stored type, so
                            // it must be set before the video starts.
                            showRedPacketDialog();
                        } else if (event.getCode() == 5) {
                            // getName() must not be null here. Only the reward named 任务奖励 also
                            // grants 2 experience.
                            if(event.getName().equals("任务奖励")){
                                LevelUpgradeUtils.getInstance().addExperience(2);
                            }
                            songRewardResultDialog.showDialog(event.getName(), String.valueOf(event.getNumber()));
                        }
                    }
                });
    }

    /**
     * Plays a reward video for the current redPacketType. The red packet dialog is opened later
     * from that video's close callback.
     */
    public void showRedPacketDialog() {
        showRewardVideo(redPacketType);
    }

    public void showInterstitialAd() {
        // Shows the interstitial after a 1500 ms delay, and none of its callbacks change any
        // state.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdvertHelper.showTableVideo(new VideoCallBack() {
                    @Override
                    public void onVideoShow() {
                    }

                    @Override
                    public void onVideoClose() {

                    }

                    @Override
                    public void onVideoClick() {
                    }

                    @Override
                    public void onVideoReward() {
                    }

                    @Override
                    public void onError(String code, String message) {

                    }
                });
            }
        }, 1500);
    }

    public void showFullVideo() {
        AdvertHelper.showFullVideo(new VideoCallBack() {
            @Override
            public void onVideoShow() {
            }

            @Override
            public void onVideoClose() {
            }

            @Override
            public void onVideoClick() {

            }

            @Override
            public void onVideoReward() {
            }

            @Override
            public void onError(String code, String message) {
            }
        });
    }

    public void showRewardVideo(int type) {
        // The loading dialog opens before the ad request and is dismissed in onVideoShow or
        // onError.
        showLoadingDialog();
        AdvertHelper.showRewardVideo(new VideoCallBack() {
            @Override
            public void onVideoShow() {
                dismissLoadingDialog();
                // The code 2 event reaches this activity's own subscription, which records the
                // view in the counters and reports it.
                RxBus.getDefault().post(new RefreshActivityEvent(2));
            }

            @Override
            public void onVideoClose() {
                // With isAddReward false nothing is credited yet. The call only opens the red
                // packet dialog, labelled for this type.
                double ecpm = AdvertHelper.getRewardVideoEcpm();

                addEcpmRewardAndShowRedPacket(false, type, ecpm);
            }

            @Override
            public void onVideoClick() {
            }

            @Override
            public void onVideoReward() {
            }

            @Override
            public void onError(String code, String message) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 跳转到答题界面
     */
    public void toAnswerHome() {
        //通知答题页刷新
        RxBus.getDefault().post(new RefreshFreeAnswerActivityEvent());
        // Marks the answer tab as selected and the other two as not. Position 0 is the answer page.
        btAnswer.setBackground(getResources().getDrawable(R.mipmap.icon_tab_answer_select));
        btTask.setBackground(getResources().getDrawable(R.mipmap.icon_tab_task_unselect));
        btMine.setBackground(getResources().getDrawable(R.mipmap.icon_tab_mine_unselect));

        // Of the three tab methods, only this one resets the status bar, because position 0 is the
        // answer page.
        StatusBarUtils.setTransparentForImageView(HomeActivity.this, null);
        viewPager.setCurrentItem(0);
    }

    /**
     * Same tab switching as toAnswerHome, with the task image selected and position 1 shown.
     */
    public void toTaskHome() {
        btAnswer.setBackground(getResources().getDrawable(R.mipmap.icon_tab_answer_unselect));
        btTask.setBackground(getResources().getDrawable(R.mipmap.icon_tab_task_select));
        btMine.setBackground(getResources().getDrawable(R.mipmap.icon_tab_mine_unselect));
        viewPager.setCurrentItem(1);
    }

    /**
     * Selects the mine image and shows position 2.
     */
    public void toMineHome() {
        btAnswer.setBackground(getResources().getDrawable(R.mipmap.icon_tab_answer_unselect));
        btTask.setBackground(getResources().getDrawable(R.mipmap.icon_tab_task_unselect));
        btMine.setBackground(getResources().getDrawable(R.mipmap.icon_tab_mine_select));
        viewPager.setCurrentItem(2);
    }

    @Override
    public void initData() {
        // Prepares the reward, full-screen, table and feed ad types with this activity.
        AdvertHelper.initRewardVideo(this);
        AdvertHelper.initFullVideo(this);
        AdvertHelper.initTableVideo(this);
        AdvertHelper.initFeed(this);

        ObvadexAgent.setOaId(GlobalParams.oaid);
        // The user info carries the uid stored in preferences, and the oaid comes from
        // GlobalParams.
        ObvadexAgent.setUserInfo("", Utils.getSpUtils().getString("uid"), SexEnums.MAN, 8);
        ObvadexAgent.onLogin(this);

        // Installs the touch watcher that cancels and re-arms the idle runnable.
        monitorWindow();

        // 啾游sdk，需要传入gameId
        jiuYouSdkUtils = new JiuYouSdkUtils(this);
        jiuYouSdkUtils.initSdk(1355628);
        // After this registration, an ON_EXIT_SUCC event from the SDK finishes the activity.
        jiuYouSdkUtils.registerSDKEventReceiver(sdkEventReceiver);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page callbacks go to each tracking SDK only after its init method has stored its flag as
        // true.
        if (Utils.getSpUtils().getBoolean("initkuaishou", false))
            TurboAgent.onPageResume(this);
        if (Utils.getSpUtils().getBoolean("inittoutiao", false))
            AppLog.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (Utils.getSpUtils().getBoolean("initkuaishou", false))
            TurboAgent.onPagePause(this);
        if (Utils.getSpUtils().getBoolean("inittoutiao", false))
            AppLog.onPause(this);
    }

    /**
     * The SDK is set up and reports activity and next-day stay only while the flag is false. The
     * flag is then written true on every call.
     */
    public void initkuaishou() {
        boolean value = Utils.getSpUtils().getBoolean("initkuaishou", false);
        if (!value) {
            KuaiShouManager.init(this, "YOUR_KUAISHOU_APP_ID", "YOUR_KUAISHOU_APP_NAME", true);
            KuaiShouManager.onAppActive();
            KuaiShouManager.onNextDayStay();
        }
        Utils.getSpUtils().put("initkuaishou", true);
    }

    public void initTouTiao() {
        //每次进来都需要检测如果没有则初始化
        boolean value = Utils.getSpUtils().getBoolean("inittoutiao", false);
        // Unlike initkuaishou, the flag is written only inside the branch, right after init.
        if (!value) {
            LogUtils.i("lhm", "初始化头条");
            TouTiaoManager.init(this, "YOUR_TOUTIAO_APP_ID", "YOUR_TOUTIAO_CHANNEL", true);
            Utils.getSpUtils().put("inittoutiao", true);
        }
    }

    @Override
    public void onIdsValid(String oaid) {
    }


    @Override
    public void showError(String message) {
        ToastUtils.showLongToast(message);
    }

    /**
     * reward = ecpm / 1000 × rate × 10000, where the rate is 0.3 for type 1, 0.25 for type 2 and
     * 0.2 for types 3 to 6. For example, ecpm 50 with type 1 gives 50 / 1000 × 0.3 × 10000 = 150.
     */
    public void addEcpmRewardAndShowRedPacket(boolean isAddReward, int type, double ecpm) {
        // For a type outside 1 to 6, reward stays 0 and desc keeps its previous label.
        double reward = 0;
        if (type == 1) {
            reward = ecpm / 1000.0 * 0.3 * 10000.0;
            desc = "20题红包";
        } else if (type == 2) {
            reward = ecpm / 1000.0 * 0.25 * 10000.0;
            desc = "每日签到红包";
        } else if (type == 3) {
            reward = ecpm / 1000.0 * 0.2 * 10000.0;
            desc = "闯关红包";
        } else if (type == 4) {
            reward = ecpm / 1000.0 * 0.2 * 10000.0;
            desc = "宝箱";
        } else if (type == 5) {
            reward = ecpm / 1000.0 * 0.2 * 10000.0;
            desc = "天降红包";
        } else if (type == 6) {
            reward = ecpm / 1000.0 * 0.2 * 10000.0;
            desc = "领钱红包";
        }

        if (isAddReward) {
            // The cast drops the fraction: ecpm 12.34 with type 2 gives 30.85, which is sent as
            // 30.
            HttpHelper.Companion.addEcpmReward((int) reward, desc, new Function1<ScoreResp, Unit>() {
                @Override
                public Unit invoke(ScoreResp scoreResp) {
                    // A null response shows no dialog. desc is read when the response arrives, so
                    // it holds the label of the most recent call.
                    if (scoreResp != null)
                        songRewardResultDialog.showDialog(desc, String.valueOf(scoreResp.getScore()));
                    return null;
                }
            });
        } else {
            // The dialog carries type and desc. Its rewardResult callback later calls this method
            // again with isAddReward true.
            songRedPacketDialog.showDialog(type, desc);
        }
    }

    /**
     * Wraps the window's existing callback, and every branch still returns
     * super.dispatchTouchEvent. A press or move cancels the pending runnable, and lifting the
     * finger schedules it again 15000 ms later.
     */
    public void monitorWindow() {
        Window window = getWindow();
        window.setCallback(new WinCallback(window.getCallback()) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        Log.e("lhm", "dispatchTouchEvent:activity窗口被触摸");
                        if (handler != null && runnable != null) {
                            handler.removeCallbacks(runnable);
                        }
                        return super.dispatchTouchEvent(event);
                    case MotionEvent.ACTION_UP:
                        Log.e("lhm", "dispatchTouchEvent:手指离开activity窗口");
                        if (handler != null && runnable != null) {
                            handler.postDelayed(runnable, 15000);
                        }
                        return super.dispatchTouchEvent(event);
                }

                return super.dispatchTouchEvent(event);
            }
        });
    }

    /**
     * Scheduled 15 seconds after the last finger lift and cancelled by any new press or move.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * A dialog is created and shown only when no handler is pending, so repeated calls show one
     * dialog.
     */
    public void showLoadingDialog() {
        if (progressDialogHandler == null) {
            progressDialogHandler = new ProgressDialogHandler(this, new ProgressCancelListener() {
                @Override
                public void onCancelProgress() {

                }
            }, true, false, true, R.string.loading);
            progressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    /**
     * Clearing the reference lets the next showLoadingDialog create and show a new dialog.
     */
    public void dismissLoadingDialog() {
        if (progressDialogHandler != null) {
            progressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            progressDialogHandler = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d("===HomeActivity页被干掉了=====");
        // Disposes the RefreshActivityEvent subscription, so later events no longer reach this
        // activity's views and dialogs.
        RxBus.getDefault().unsubscribe(refreshHomedata);
    }

    @Override
    public void reportTimeSuccess(HttpResult result) {
        LogUtils.i("lhm", "上报时长成功");
    }

    @Override
    public void reportTimeFail(String msg) {
        LogUtils.i("lhm", "上报时长失败");
    }


    /**
     * Registered with the JiuYou SDK in initData. Each private method is matched to an SDK event
     * through its Subscribe key.
     */
    private SDKEventReceiver sdkEventReceiver = new SDKEventReceiver() {
        @Subscribe(event = SDKEventKey.ON_EXIT_SUCC)
        private void onExitSucc() {
            finish();//游戏退出成功
        }

        @Subscribe(event = 16)
        private void onExitCanceled() {
            // Cancel exiting

        }
    };

    private Disposable refreshHomedata;

    /**
     * Logs the user out before ActivityHelper.appExit.
     */
    private void ExitApp() {
        ObvadexAgentUtils.setUserLogout(this);
        ActivityHelper.getInstance().appExit();
    }


    /**
     * Back is consumed and handed to the JiuYou SDK's exit flow, so the activity finishes only if
     * the SDK later sends ON_EXIT_SUCC. All other keys return false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            jiuYouSdkUtils.endSdk();
            return true;
        }
        return false;
    }



}
