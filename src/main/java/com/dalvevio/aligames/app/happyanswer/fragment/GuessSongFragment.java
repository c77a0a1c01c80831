/*
 * Runs a song-guessing quiz screen. A built-in table of two-choice questions is parsed with Gson.
 * For the current question, a raw audio clip plays after a delay while its two titles fill a
 * RecyclerView. A tap on an option is graded locally against the entry's 1-based answer and sent
 * to the server with a per-question UUID; the server's reply supplies the totals that pick the
 * next question, move the red-packet progress and are saved to shared preferences, where the next
 * start-up reads them back. Buttons around the quiz open reward dialogs, and one Handler carries
 * the delayed playback and the delayed step to the next question, both of which onDestroy cancels.
 */
package com.dalvevio.aligames.app.happyanswer.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrinia.lib_sub.DataHelper;
import com.belrinia.lib_sub.DialogHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alnedex.android.resp.SaveMoneyResp;
import com.alnedex.lib_uiframework.base.BaseMvpFragment;
import com.alnedex.lib_uiframework.swipebacklayout.AutoScreenUtils;
import com.alnedex.lib_utils.ToastUtils;
import com.alnedex.lib_utils.Utils;
import com.alnedex.network.AlnedexHttpHelper;
import com.alnedex.rxbus.RxBus;
import com.alnedex.rxbus.event.RefreshActivityEvent;
import com.dalvevio.aligames.R;
import com.dalvevio.aligames.app.happyanswer.entity.QuestionOptionEntity;
import com.dalvevio.aligames.app.happyanswer.entity.ScoreResp;
import com.dalvevio.aligames.app.happyanswer.entity.SongRewardEntity;
import com.dalvevio.aligames.config.HttpHelper;
import com.dalvevio.aligames.utils.AnimationUtils;
import com.dalvevio.aligames.utils.JackpotNumberUtils;
import com.dalvevio.aligames.utils.VoiceUtil;
import com.dalvevio.aligames.widget.dialog.HighLuckRewardQuanDialog;
import com.dalvevio.aligames.widget.dialog.LuckRedPacketDialog;
import com.dalvevio.aligames.widget.dialog.PiggyBankDialog;
import com.dalvevio.aligames.widget.dialog.SongRewardResultDialog;
import com.dalvevio.aligames.widget.dialog.WithdrawDialog;
import com.dalvevio.aligames.widget.recyclerview.magnarecyclerviewadapter.RcyBaseAdapterHelper;
import com.dalvevio.aligames.widget.recyclerview.magnarecyclerviewadapter.RcyBaseHolder;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The quiz state lives in plain instance fields: the correct position, the answered flag, the
 * player, the question id and the two counters. The click listeners, the network callbacks and the
 * Handler runnables below all read and write these fields without any locking. The base class
 * supplies the initView and initDate hooks that this class overrides to build the screen and load
 * the first question.
 */
public class GuessSongFragment extends BaseMvpFragment {
    @BindView(R.id.bt_open_withdraw)
    TextView bt_open_withdraw;
    /**
     * Holds the sentence telling how many more correct guesses are needed for the large red
     * packet. bindProgressRedpacket rewrites it at start-up from the stored count and again after
     * each non-null server reply.
     */
    @BindView(R.id.distance_luck_text)
    TextView distance_luck_text;
    /**
     * Lists the two answer options of the current song. questionOption gives it a vertical
     * LinearLayoutManager and the shared adapter, and getSongQuestion swaps the rows for each new
     * question.
     */
    @BindView(R.id.answerRecyclerView)
    RecyclerView answerRecyclerView;

    /**
     * Shows the rank reward amount that DataHelper reports. initDate appends the yuan unit before
     * setting the text.
     */
    @BindView(R.id.song_match_money_number)
    TextView song_match_money_number;
    /**
     * Opens the rank dialog, passing the count stored under "seeadnumber" in shared preferences,
     * or 0 when nothing has been stored yet.
     */
    @BindView(R.id.bt_song_match)
    LinearLayout bt_song_match;


    /**
     * Displays the integral balance. findScore sets it at start-up and again after the piggy-bank
     * reward succeeds.
     */
    @BindView(R.id.money_number)
    TextView money_number;

    /**
     * Opens a HighLuckRewardQuanDialog, which is constructed anew on each tap rather than kept in
     * a field like the other dialogs.
     */
    @BindView(R.id.bt_hight_luck)
    ImageView bt_hight_luck;

    /**
     * Rotated by startAnimation with the rotate_image animation while the quiz screen is shown.
     */
    @BindView(R.id.image_song_work)
    ImageView image_song_work;


    /**
     * Set to the correct count modulo 20, so the bar starts again from zero at every multiple of
     * 20: a count of 47 draws 7.
     */
    @BindView(R.id.distance_luck_progressbar)
    ProgressBar distance_luck_progressbar;

    /**
     * Moved forward one step per tap of the receive-money button until the tap counter reaches 50.
     */
    @BindView(R.id.progress_receive_money)
    ProgressBar progress_receive_money;

    /**
     * Shows the guesses still needed as "n/20", where n counts down toward the next multiple of
     * 20.
     */
    @BindView(R.id.distance_redpacket_text)
    TextView distance_redpacket_text;

    /**
     * Opens the lucky red-packet dialog with argument 1, the same call the task dialog makes for
     * type 1.
     */
    @BindView(R.id.bt_luck)
    LinearLayout bt_luck;

    /**
     * Shows the number returned by JackpotNumberUtils when initDate runs.
     */
    @BindView(R.id.jackpot_number)
    TextView jackpot_number;

    /**
     * Sign-in entry; like the other three home buttons below, it plays a scale animation on the
     * tapped view before opening its dialog.
     */
    @BindView(R.id.bt_home_sigin)
    RelativeLayout bt_home_sigin;

    /**
     * Task entry; its dialog can route the player on to the lucky draw or the sign-in dialog.
     */
    @BindView(R.id.bt_home_task)
    RelativeLayout bt_home_task;

    /**
     * Piggy-bank entry; the dialog only appears after the saved-money info request answers.
     */
    @BindView(R.id.bt_home_cunqian)
    RelativeLayout bt_home_cunqian;

    /**
     * Receive-money entry, driven by the progressNumber tap counter.
     */
    @BindView(R.id.bt_home_receive_money)
    RelativeLayout bt_home_receive_money;

    /**
     * Badge that is visible only while DataHelper reports that today's sign-in has not been done.
     * initDate and onResume both apply the same check.
     */
    @BindView(R.id.signin_status)
    ImageView signin_status;

    /**
     * Correct-answer count last reported by the server, kept in shared preferences under
     * "answerCorretNumber". It seeds the red-packet progress at start-up.
     */
    public int correntSongCount;
    /**
     * Total songs answered, kept under "answerTotal". It doubles as the question index: after each
     * reply, the server's song_count chooses the next entry, taken modulo the table size.
     */
    public int allSongCount;

    /**
     * The parsed question table. Its order must line up with the raw audio resources, because the
     * entry at index i plays the clip named "type_1_ms_{i+1}". It starts empty in initView and is
     * replaced in initDate; getSongQuestion needs it non-empty, since the index is reduced modulo
     * its size.
     */
    private List<QuestionOptionEntity> answerList;

    /**
     * List the adapter is built on. getSongQuestion changes the options through the adapter's
     * clear and addAll calls.
     */
    private List<QuestionOptionEntity.AnswerListBean> questionAnswerList;

    /**
     * Created by questionOption. getSongQuestion dereferences it, so questionOption has to run
     * before any question is loaded.
     */
    private RcyBaseAdapterHelper questionAdapter;

    /**
     * 1-based position of the correct option in the current entry: 1 means the first title and 2
     * the second. It is compared with the tapped row's 0-based adapter position plus one.
     */
    private int correntAnswerPostion;
    /**
     * Guard against answering twice. The first tap sets it; a non-null server reply keeps it set;
     * loading a new question clears it; a null reply also clears it, so the player can tap again.
     */
    private boolean isSelectAnswer;
    /**
     * Player for the current clip. The delayed playback runnable replaces it; an answer tap and
     * onDestroy stop and release it.
     */
    private VoiceUtil voiceUtil;

    /**
     * Created once in initView and reused for every tap on the withdraw button.
     */
    private WithdrawDialog withdrawDialog;

    /**
     * Created once in initView. Its receive callback closes it only after the saved-money reward
     * request returns a non-null result.
     */
    private PiggyBankDialog piggyBankDialog;

    /**
     * Shared result dialog. luckResult shows it, and its close callback reloads the question at
     * the current index.
     */
    private SongRewardResultDialog songRewardResultDialog;

    /**
     * Fresh random id for each loaded question, sent with the answer upload. It is empty until the
     * first question loads.
     */
    private String questionId = "";

    /**
     * Used once, in initDate, to turn the embedded JSON table into entity objects.
     */
    private Gson gson = new Gson();

    /**
     * Lucky-draw dialog; it reports the drawn score back through luckResult.
     */
    private LuckRedPacketDialog luckRedPacketDialog;

    /**
     * Raw resource id resolved by getIdentifier for the current clip; it is 0 when no raw resource
     * of the built name exists.
     */
    private int songID;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment. Every delayed task in this class goes through it, which lets
     * onDestroy cancel all of them with a single call.
     */
    private Handler handler = new Handler();

    /**
     * Latest integral value from findScore; no other method in this class reads it.
     */
    private int currentScore;

    /**
     * Tap counter for the receive-money button. It climbs from 0 to 50 and returns to 0 when the
     * event is posted.
     */
    private int progressNumber;

    /**
     * Score type used for two things: the integral query in findScore and the choice of which
     * piggy-bank score entry to show.
     */
    private final static String HONG_BAO_TYPE = "hongbao";

    /**
     * Factory that attaches an empty argument Bundle; this class reads no arguments back from it.
     */
    public static GuessSongFragment newInstance() {
        Bundle args = new Bundle();
        GuessSongFragment fragment = new GuessSongFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Called before inflation, so any density change it makes is already in effect for the
        // views inflated on the next line.
        AutoScreenUtils.setCustomDensity(getActivity());
        // Inflated with a null parent, so the root element's parent-dependent layout attributes
        // are not applied here; the returned view is attached by the fragment framework.
        View view = inflater.inflate(R.layout.fragment_guess_song, null);
        // Fills every @BindView field from the new view. Any code that runs before this line sees
        // those fields as null.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Required by the base fragment; this class sets nothing up in it.
     */
    @Override
    public void setupFragmentComponent() {

    }

    @Override
    protected void initView() {
        // Restores the totals that answerQuestion saves. Both default to 0 on the first run, which
        // gives a first question at index 0 and a full 20 guesses to go on the red-packet bar.
        allSongCount = Utils.getSpUtils().getInt("answerTotal", 0);
        correntSongCount = Utils.getSpUtils().getInt("answerCorretNumber", 0);
        // DialogHelper is initialised with this context before any listener below can call one of
        // its show methods.
        DialogHelper.Companion.init(getContext());
        // Starts the question table empty so it is never null; it holds questions only after
        // initDate parses the JSON.
        answerList = new ArrayList<>();
        // Draws the progress from the stored count. The same stored value is what
        // bindProgressRedpacket compares against, so this call never posts the multiple-of-20
        // event: a stored 40 gives a distance of 20, but 40 > 40 is false.
        bindProgressRedpacket(correntSongCount);
        withdrawDialog = new WithdrawDialog(getActivity());
        // The receive callback asks the server for the saved-money reward; any non-null ScoreResp
        // is taken as success.
        piggyBankDialog = new PiggyBankDialog(getActivity(), new PiggyBankDialog.PiggyBankInterface() {
            @Override
            public void btRecive() {
                HttpHelper.Companion.requestSaveMoneyReward(new Function1<ScoreResp, Unit>() {
                    @Override
                    public Unit invoke(ScoreResp scoreResp) {
                        // A null response leaves the dialog open and the balance untouched. A
                        // non-null one closes the dialog and re-queries the integral, so
                        // money_number picks up the reward.
                        if (scoreResp != null) {
                            piggyBankDialog.dismiss();
                            findScore();
                        }
                        // A Java implementation of a Kotlin function that returns Unit still has
                        // to return something; null is returned here, as in every other callback
                        // in this class.
                        return null;
                    }
                });
            }
        });

        // Closing the result dialog reloads the question at index allSongCount. That issues a new
        // UUID and restarts the clip after the usual one-second delay.
        songRewardResultDialog = new SongRewardResultDialog(getActivity(), new SongRewardResultDialog.SongRewardResultInterface() {
            @Override
            public void dialogClose() {
                getSongQuestion(allSongCount, 1);
            }
        });
        // Opens the withdraw dialog created once above; nothing about it changes between taps.
        bt_open_withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawDialog.showDialog();
            }
        });

        // A new HighLuckRewardQuanDialog is built from the context and shown with a fixed title
        // string on each tap.
        bt_hight_luck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HighLuckRewardQuanDialog highLuckRewardQuanDialog = new HighLuckRewardQuanDialog(getContext());
                highLuckRewardQuanDialog.showDialog("解锁条件");
            }
        });
        // When the draw reports a score, the shared result dialog shows it and the score is sent
        // to the server.
        luckRedPacketDialog = new LuckRedPacketDialog(getActivity(), new LuckRedPacketDialog.LuckRedPacketInterface() {
            @Override
            public void luckResult(int score) {
                songRewardResultDialog.showDialog("抽奖奖励", String.valueOf(score));
                // requestAddScore is given no callback, so the balance shown in money_number is
                // not refreshed by this step.
                HttpHelper.Companion.requestAddScore(score);
            }
        });

        bt_song_match.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rank dialog receives the count stored under "seeadnumber", or 0 if that key
                // has never been written.
                DialogHelper.Companion.showRankDialog(Utils.getSpUtils().getInt("seeadnumber", 0));
            }
        });

        bt_luck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Argument 1 is the same value the task dialog's type 1 route passes.
                luckRedPacketDialog.showDialog(1);
            }
        });

        bt_home_sigin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scale animation gets no listener, so the dialog opens straight away while
                // the animation is still running.
                AnimationUtils.addScaleAnimition(v, null);
                DialogHelper.Companion.showSignDialog();
            }
        });
        bt_home_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationUtils.addScaleAnimition(v, null);
                // showTaskDialog takes two callbacks. The first ignores its status value; the
                // second routes the player to another dialog by type.
                DialogHelper.Companion.showTaskDialog(new Function1<Integer, Unit>() {
                    @Override
                    public Unit invoke(Integer status) {
                        return null;
                    }
                }, new Function1<Integer, Unit>() {
                    @Override
                    public Unit invoke(Integer type) {
                        // The Integer is unboxed for the comparison: type 1 opens the lucky draw,
                        // type 2 the sign-in dialog, and any other value does nothing. A null type
                        // would throw NullPointerException at the unboxing.
                        if (type == 1) {
                            luckRedPacketDialog.showDialog(1);
                        } else if (type == 2) {
                            DialogHelper.Companion.showSignDialog();
                        }
                        return null;
                    }
                });
            }
        });
        bt_home_cunqian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationUtils.addScaleAnimition(v, null);
                // The piggy-bank dialog only appears once the saved-money info request answers, so
                // the tap gives no other feedback until then.
                showCunQianDialog();
            }
        });
        bt_home_receive_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationUtils.addScaleAnimition(v, null);
                // Trace from 0: taps 1 to 50 raise the counter to 50 and move the bar with it. The
                // 51st tap finds 50, resets the counter to 0 and posts the event instead of moving
                // the bar.
                if (progressNumber >= 50) {
                    progressNumber = 0;
                    // Posts a RefreshActivityEvent on RxBus with constructor argument 4 and type
                    // 6; bindProgressRedpacket posts the same argument with type 1.
                    RefreshActivityEvent event = new RefreshActivityEvent(4);
                    event.setType(6);
                    RxBus.getDefault().post(event);
                } else {
                    // The pre-increment makes the bar show the new count: the first tap sets it to
                    // 1, not 0.
                    progress_receive_money.setProgress(++progressNumber);
                }
            }
        });

    }

    @Override
    protected void initDate() {
        // Order matters below: questionOption creates the adapter and the JSON is parsed before
        // getSongQuestion runs, because that method needs both the adapter and a non-empty table.
        startAnimation(true);
        // Starts the asynchronous integral query; money_number changes whenever the reply arrives,
        // independently of the quiz setup that follows.
        findScore();
        questionOption();
        // Built-in question table as JSON text. Each object has answer, the 1-based position of
        // the correct title in answer_list; music_type, which this class never reads; and a
        // two-item answer_list. An entry's index selects the clip "type_1_ms_{index+1}", so
        // adding, removing or reordering entries shifts every later question onto a different
        // clip.
        String json = "[{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"阿莲\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"最初的爱\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"诺言\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"爱\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"爱的代价\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"走吧\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"爱的奉献\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"献出\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"爱就一个字\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"太迟\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"爱那么重\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"爱很重\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"爱你十分\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"爱你十分泪七分\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"爱你在心口难开\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"爱你难开口\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"爱情鸟\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"爱人不见了\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"买醉\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"爱如潮水\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"爱上一个不回家的人\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"强求\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"爱要怎么说出口\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"我的心里好难受\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"轰轰烈烈爱一回\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"爱一回伤一回\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"像杯烈酒\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"爱与哀愁\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"你的美丽让你带走\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"把悲伤留给自己\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"宝贝对不起\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"对不起\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"哎哟\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"笨小孩\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"别怕我伤心\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"一颗爱你的心\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"别问我是谁\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"爱你的人\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"让自己醉\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"不必在乎我是谁\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"伤痕累累\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"不后悔\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"不老的传说\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"漂亮的传说\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"不怕付出\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"错误\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"不是我不小心\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"真情难抗拒\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"海涛滚滚\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"彩云伴海鸥\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"常回家看看\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"回家看看\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"真心\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"初恋\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"错过爱\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"错过你错过爱\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"曾经的爱\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"大海\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"大约在冬季\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"不知在何时\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"明月几时有\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"但愿人长久\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"红尘作伴\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"当\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"当爱已成往事\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"我有梦\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"得意的笑\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"乐逍遥\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"沧海茫茫\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"东方之珠\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"一阵风\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"东西南北风\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"冬天里的一把火\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"像那一把火\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"对你爱爱爱不完\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"对你爱不完\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"男子汉\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"凡人歌\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"风中有朵雨做的云\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"一朵雨做的云\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"我的爱人\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"奉献\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"西游记\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"敢问路在何方\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"感谢有你\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"感恩的心\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"橄榄树\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"为了\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"孤枕难眠\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"想着你\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"故乡的云\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"归来\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"鬼迷心窍\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"重回我怀抱\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"想起你\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"哈萨雅琪\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"跌倒\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"海阔天空\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"好大一棵树\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"好大一朵云\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"好好珍惜\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"好好爱我\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"红豆\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"有时候\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"爱\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"红蜻蜓\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"命运\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"红日\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"蝴蝶飞呀\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"蝴蝶\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"世界上最善良\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"花房姑娘\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"回头太难\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"太难\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"回忆\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"回忆在心里头\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"点燃火柴\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"火柴天堂\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"最初的日子\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"纪念日\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"讲不出再见\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"再见\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"你在不在\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"今夜你会不会来\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"精忠报国\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"守护\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"九百九十九朵玫瑰\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"九妹\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"九妹\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"妹妹\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"海上的夜晚\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"军港之夜\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"漫漫人生路\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"渴望\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"快乐老家\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"永远的家\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"泪水\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"浪人情歌\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"全部\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"领悟\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"心情\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"流星下的愿\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"龙的传人\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"中国\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"垄上行\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"天上的白云\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"妈妈的话\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"鲁冰花\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"路边的野花不要采\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"路边的野花\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"不要问我到哪里去\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"绿叶对根的情意\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"呼喊你的名字\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"每次都想呼喊你的名字\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"我的爱更热烈\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"每天爱你多一些\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"孟婆汤\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"逃不掉\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"伤心总是难免的\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"梦醒时分\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"青春的骄傲\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"明天会更好\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"明天你是否依然爱我\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"主题歌\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"哭吧哭吧\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"男人哭吧不是罪\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"难得有情人\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"昙花一现\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"难忘今宵\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"天涯与海角\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"断断续续\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"难以抗拒\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"你的言语\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"你的眼神\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"你好毒\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"你好毒毒毒毒\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"你快乐所以我快乐\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"你快乐于是我快乐\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"你是我心底的烙印\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"深刻烙印\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"敷衍\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"你在他乡还好吗\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"你怎么舍得我难过\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"最爱你的人是我\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"无尽的夜\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"你知道我在等你吗\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"让我将你心儿摘下\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"挪威的森林\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"女人何苦为难女人\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"女人\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"女人花\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"梅花\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"随风飘荡\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"陪你到天涯\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"朋友\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"息息相关\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"偏偏喜欢你\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"失去爱\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"其实不想走\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"其实我想留\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"我像是一颗棋\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"棋子\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"海风\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"恰似你的温柔\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"千年等一回\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"等一回\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"千千阙歌\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"千千晚星\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"亲爱的人\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"亲密爱人\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"宝贝\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"亲亲我的宝贝\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"分手的季节\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"青梅竹马\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"青青河边草\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"野火烧不尽\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"情人\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"付出\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"一个女人\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"让我欢喜让我忧\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"给你我所有\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"让我一次爱个够\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"容易受伤的女人\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"找来找去\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"如果没有明天\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"如果还有明天\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"如果云知道\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"想你的夜\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"如果这都不算爱\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"谢谢你\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"我等的\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"伤心太平洋\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"少年壮志不言愁\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"初心不改\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"谁的心忘了收\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"伤口\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"流星的眼泪\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"谁的眼泪在飞\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"全忘了吧\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"失恋阵线联盟\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"是否我真的一无所有\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"沉默\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"那一刻\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"誓言\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"水手\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"还有梦\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"看透\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"说谎\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"你从哪里来\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"思念\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"送别\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"送给你\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"太傻\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"忘掉\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"你的眼睛\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"特别的爱给特别的你\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"天亦老\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"天若有情\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"天天想你\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"守候\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"天竺少女\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"是谁\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"想见不敢见\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"听说爱情回来过\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"同桌的你\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"谁\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"童年\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"等待\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"无奈\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"外面的世界\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"沙滩\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"外婆的澎湖湾\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"过去的歌谣\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"弯弯的月亮\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"忘记你我做不到\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"在我身边就好\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"一夜不流泪\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"忘情水\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"忘忧草\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"善良的人\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"为爱痴狂\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"敢不敢\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"想念\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"味道\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"无人的街\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"吻别\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"我不想说\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"我\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"我的未来\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"我的未来不是梦\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"我的中国心\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"中国心\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"我是一只小小鸟\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"飞\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"我想\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"我是真的爱你\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"温暖的家\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"我想有个家\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"我愿意\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"忘记\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"我真的为你哭了\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"你\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"我终于失去了你\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"人群\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"星星\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"屋顶\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"动人\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"喜欢你\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"哥哥妹妹\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"纤夫的爱\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"想你\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"让我\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"我拿青春赌明天\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"潇洒走一回\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"小芳\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"谢谢你\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"笑忘书\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"情书\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"流泪到天亮\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"心太软\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"东流水\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"新鸳鸯蝴蝶梦\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"星星点灯\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"来时的路\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"爱我陪我\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"选择\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"阳光总在风雨后\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"珍惜感动\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"野百合也有春天\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"娇艳的水仙\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"浪奔\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"上海滩\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"夜来香\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"夜莺\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"梅花\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"一剪梅\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"谁\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"一帘幽梦\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"相遇\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"一路上有你\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"不自知\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"一起走过的日子\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"一千个伤心的理由\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"成就\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"思念的夜\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"一千零一夜\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"一天到晚游泳的鱼\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"回头\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"蜜语甜言\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"一天一点爱恋\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"你伤害了我\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"一笑而过\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"一言难尽\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"为难自己\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"依靠\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"怀抱\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"用心良苦\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"想要逃\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"都会变\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"游戏人间\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"情不自禁\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"有一点动心\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"向你飞\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"雨蝶\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"雨一直下\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"断了吧\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"你问我爱你有多深\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"月亮代表我的心\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"月亮惹的祸\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"都是你的错\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"再回到从前\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"如果\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"没有意义\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"在雨中\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"想你\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"找一个字代替\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"真的好想你\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"千山万水\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"真心英雄\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"阳光总在风雨后\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"改变\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"执着\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"至少还有你\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"生命的奇迹\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"妈妈\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"烛光里的妈妈\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"祝你平安\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"回到你身边\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"牵引你的梦\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"追梦人\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 2,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"年少\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"醉拳\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"昨日重现\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"相识相恋\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"answer\": 1,\n" +
                "\t\t\"music_type\": 1,\n" +
                "\t\t\"answer_list\": [{\n" +
                "\t\t\t\"answer_name\": \"昨夜星辰\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"answer_name\": \"永恒星辰\"\n" +
                "\t\t}]\n" +
                "\t}\n" +
                "]";
        // The TypeToken keeps the generic element type at runtime, so Gson builds
        // QuestionOptionEntity objects rather than untyped maps. Malformed JSON would make Gson
        // throw JsonSyntaxException here. The result replaces the empty list set in initView.
        answerList = gson.fromJson(json, new TypeToken<List<QuestionOptionEntity>>() {
        }.getType());

        // Loads the first question at the stored total: on a fresh install the index is 0, and
        // "type_1_ms_1" plays after one second.
        getSongQuestion(allSongCount, 1);

        // Hides the sign-in badge once today's sign-in is recorded; onResume repeats this check.
        if (DataHelper.Companion.isSignToday()) {
            signin_status.setVisibility(View.GONE);
        } else {
            signin_status.setVisibility(View.VISIBLE);
        }

        // The value returned by JackpotNumberUtils for the two fixed arguments is shown as plain
        // text.
        jackpot_number.setText(String.valueOf(JackpotNumberUtils.getInstance().getAllJackPotNumber(500000, 2000000)));
        // The reward amount from DataHelper is concatenated with the yuan unit.
        song_match_money_number.setText(DataHelper.Companion.getRankRewardMoney() + "元");
        // The rank result dialog is requested every time initDate runs, after the rest of the
        // screen has been filled.
        DialogHelper.Companion.showRankResultDialog();
    }


    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to this fragment, so the badge reflects a sign-in made in
        // the meantime.
        if (DataHelper.Companion.isSignToday()) {
            signin_status.setVisibility(View.GONE);
        } else {
            signin_status.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onDestroy() {
        // Passing null removes every pending runnable and message, so neither the delayed playback
        // nor the delayed next question can run after the fragment has been destroyed.
        handler.removeCallbacksAndMessages(null);
        // The player is stopped before it is released, and both calls are skipped if no clip was
        // ever started.
        if (voiceUtil != null) {
            voiceUtil.stop();
            voiceUtil.release();
        }
        // The base class is destroyed last, after this fragment's own handler and player have been
        // cleaned up.
        super.onDestroy();
    }


    public void questionOption() {
        // Fresh backing list for the adapter created next; questions are loaded into it through
        // the adapter.
        questionAnswerList = new ArrayList<>();
        // Every row uses the fragment_freeanswer_item layout; convert binds one option, and its
        // state is reset on each bind.
        questionAdapter = new RcyBaseAdapterHelper<QuestionOptionEntity.AnswerListBean>(R.layout.fragment_freeanswer_item, questionAnswerList) {
            @Override
            public void convert(RcyBaseHolder helper, QuestionOptionEntity.AnswerListBean bean, int position) {

                TextView answer_name = helper.getView(R.id.answer_name);
                // A null name leaves whatever text the row already holds.
                if (bean.getAnswer_name() != null) {
                    answer_name.setText(bean.getAnswer_name());
                }
                RelativeLayout answer_item = helper.getView(R.id.answer_item);
                // The default background, text colour and hidden icon are set on every bind,
                // because RecyclerView reuses rows. Without this, a row marked correct or wrong
                // for the previous question would keep that look.
                answer_item.setBackground(getResources().getDrawable(R.mipmap.bg_answer_defalut, null));
                answer_name.setTextColor(getResources().getColor(R.color.black, null));
                ImageView icon_answer_trip = helper.getView(R.id.icon_answer_trip);
                icon_answer_trip.setVisibility(View.GONE);
                // The listener captures this row's position and views at bind time, so each row
                // grades its own option.
                answer_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A second tap on either row is ignored until getSongQuestion or a null
                        // reply clears the flag.
                        if (isSelectAnswer) {
                            return;
                        }
                        isSelectAnswer = true;
                        // The clip stops as soon as an option is chosen, whether the choice is
                        // right or wrong.
                        if (voiceUtil != null) {
                            voiceUtil.stop();
                            voiceUtil.release();
                        }
                        // Example: for an entry with answer 2, tapping the second row gives
                        // position 1, and 1 + 1 == 2, so it is correct; tapping the first row
                        // gives 1 != 2, so it is wrong. The server receives the 0-based position
                        // as a string.
                        if (position + 1 == correntAnswerPostion) {
                            answer_item.setBackground(getResources().getDrawable(R.mipmap.bg_answer_correct, null));
                            answer_name.setTextColor(getResources().getColor(R.color.text_black, null));
                            // The upload starts before the check icon is shown; the grading toast
                            // and the move to the next question wait for the reply.
                            answerQuestion(String.valueOf(position), 1);
                            icon_answer_trip.setVisibility(View.VISIBLE);
                        } else {
                            // On a wrong choice only the tapped row is marked; the correct option
                            // is not highlighted.
                            answer_item.setBackground(getResources().getDrawable(R.mipmap.bg_answer_fail, null));
                            answer_name.setTextColor(getResources().getColor(R.color.text_white, null));
                            answerQuestion(String.valueOf(position), 0);
                            icon_answer_trip.setVisibility(View.GONE);
                        }
                    }
                });
            }
        };
        // Plain vertical list; the two options stack one above the other.
        answerRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        answerRecyclerView.setAdapter(questionAdapter);
        // Keeps the list out of nested scrolling, so it does not take part in scroll events with
        // any enclosing scrolling container.
        answerRecyclerView.setNestedScrollingEnabled(false);
    }


    /**
     * Plays the raw audio "type_{bottype}_ms_{songIndex + 1}" (the index taken round the song table)
     * after a short delay, in place of the song playing, and shows the answer options of that song.
     */
    public void getSongQuestion(int songIndex, int bottype) {
        // The index wraps around the table: with 10 entries, an index of 23 becomes 3 and plays
        // "type_1_ms_4". An empty table throws ArithmeticException here, and a negative index
        // keeps its sign under Java's %, which makes the get calls below throw.
        songIndex %= answerList.size();
        // Builds the raw resource name from bottype and the 1-based index and looks it up in the
        // app package; getIdentifier returns 0 when no such resource exists. Every call in this
        // class passes bottype 1.
        songID = getResources().getIdentifier("type_" + bottype + "_ms_" + String.valueOf(songIndex + 1), "raw", ContextUtil.getPackageName());
        // A final copy pins this question's clip id for the runnable. The field could already hold
        // a later question's id when the delayed task runs.
        final int playSongID = songID;
        // Each load gets a new UUID, including the reload of the same index after the result
        // dialog closes.
        questionId = UUID.randomUUID().toString();
        // Playback starts one second later; onDestroy removes the task if the fragment is
        // destroyed within that second.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Any previous player is released before a new one is created, so only one clip is
                // held at a time.
                if (voiceUtil != null) {
                    voiceUtil.release();
                }
                // A player is created for the pinned clip id with the current context, then
                // started immediately.
                voiceUtil = VoiceUtil.getIntance(getContext(), playSongID);
                voiceUtil.setOnPlayCompleteListener(true);
                voiceUtil.play();
            }
        }, 1000);


        correntSongCount = answerList.get(songIndex).getAnswer();
        // The correct position is taken from the entry's answer field, which is 1-based like the
        // comparison in the row click handler.
        correntAnswerPostion = answerList.get(songIndex).getAnswer();
        // Unlocks answering for the new question; the options are usable before the clip begins.
        isSelectAnswer = false;
        // The options are replaced synchronously, so the new titles appear right away while the
        // clip is still a second off.
        questionAdapter.clear();
        questionAdapter.addAll(answerList.get(songIndex).getAnswer_list());
        questionAdapter.notifyDataSetChanged();


    }

    /**
     * 回答每道题目
     * 回答问题和奖励在这里添加网络请求
     */
    public void answerQuestion(String answerIndex, int right) {
        //回答问题并获取积分
        HttpHelper.Companion.uploadAnswerAndReward(questionId, answerIndex, right, new Function1<SongRewardEntity, Unit>() {
            @Override
            public Unit invoke(SongRewardEntity songRewardEntity) {
                // A null reply clears the guard so the player can answer again; a non-null reply
                // keeps it set until the next question loads and clears it.
                isSelectAnswer = songRewardEntity != null;
                if (songRewardEntity != null) {
                    // "Correct" is shown only when the tap was right and the reward carries
                    // scores; a wrong tap, or a reward without scores, shows "wrong" instead.
                    if (songRewardEntity.getReward().getScores() != null && right == 1) {
                        ToastUtils.showLongToast("正确");
                    } else {
                        ToastUtils.showLongToast("错误");
                    }
                    //继续请求下一歌
                    if (isAdded()) {
                        // The next question is scheduled only while the fragment is attached. The
                        // runnable reads allSongCount when it runs, which is after the assignment
                        // below has stored the server's song_count, so the server's new total
                        // picks the next entry.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getSongQuestion(allSongCount, 1);
                            }
                        }, 1000);
                    }
                    // The server's totals replace the local ones, whatever values the fragment
                    // held before.
                    allSongCount = songRewardEntity.getSong_data().getSong_count();
                    correntSongCount = songRewardEntity.getSong_data().getRight_count();
                    // The progress is drawn before the new count is saved. bindProgressRedpacket
                    // compares the new count with the stored old one: stored 39 and a reply of 40
                    // give distance 20 and 40 > 39, so the event fires, and only then does the
                    // stored value become 40. Saving first would suppress it.
                    bindProgressRedpacket(correntSongCount);
                    // Persisting both totals lets initView restore the question index and the
                    // progress on the next start-up.
                    Utils.getSpUtils().put("answerTotal", allSongCount);
                    Utils.getSpUtils().put("answerCorretNumber", correntSongCount);
                    // Counted once for every non-null reply, whether the answer was right or
                    // wrong.
                    DataHelper.Companion.addGuessSongCount(1);


                }

                // Unit-returning Kotlin callback implemented from Java; null is returned, as
                // elsewhere in this class.
                return null;
            }

        });

    }

    /**
     * 绑定进度条和进度条上的数字
     */
    public void bindProgressRedpacket(int correntCount) {
        // Computes how many correct guesses remain before the next multiple of 20, then updates
        // the text, the bar and the counter label.
        int distanceRedpacketNumber;
        // Both branches agree for counts 0 to 19. Examples: 7 gives 13, 45 gives 15, and an exact
        // multiple such as 40 gives 20.
        if (correntCount < 20) {
            distanceRedpacketNumber = 20 - correntCount;
        } else {
            distanceRedpacketNumber = 20 - correntCount % 20;
        }

        // A new multiple of 20: the count reported is above the stored one (stored after this call)
        if (distanceRedpacketNumber == 20 && correntCount > Utils.getSpUtils().getInt("answerCorretNumber", 0)) {
            // Posted on RxBus with constructor argument 4 and type 1 when the count has just
            // reached a new multiple of 20.
            RefreshActivityEvent refreshActivityEvent = new RefreshActivityEvent(4);
            refreshActivityEvent.setType(1);
            RxBus.getDefault().post(refreshActivityEvent);
        }
        // Sentence with the remaining count embedded, for example 13 after 7 correct guesses.
        distance_luck_text.setText("在猜对" + String.valueOf(distanceRedpacketNumber) + "首歌，即可获得大额红包");


        // The remainder restarts at each multiple of 20: 40 draws 0, and 41 draws 1.
        distance_luck_progressbar.setProgress(correntCount % 20);

        // Shows the remaining guesses, not the completed ones: 7 correct gives "13/20".
        distance_redpacket_text.setText(distanceRedpacketNumber + "/20");

    }


    /**
     * 开始和结束动画
     */
    public void startAnimation(boolean isStart) {
        // Called only with true in this class, from initDate.
        if (isStart) {
            Animation rotateAnimation = android.view.animation.AnimationUtils.loadAnimation(getContext(), R.anim.rotate_image);
            // Replaces any interpolator loaded from the animation resource so the image turns at a
            // constant speed, with no easing at the start or end of each cycle.
            rotateAnimation.setInterpolator(new LinearInterpolator());
            image_song_work.startAnimation(rotateAnimation);
        } else {
            // Clearing the animation stops the rotation and returns the image to its unanimated
            // state.
            image_song_work.clearAnimation();
        }
    }

    /**
     * 查询积分数量
     */
    public void findScore() {
        // Queries the integral for the "hongbao" score type; the reply arrives through the
        // callback.
        AlnedexHttpHelper.requestIntegral(HONG_BAO_TYPE, new AlnedexHttpHelper.CallBack<Integer>() {
            @Override
            public void onResult(Integer result) {
                // The reply updates both the field and the visible balance; the Integer is unboxed
                // into the int field.
                currentScore = result;
                money_number.setText(String.valueOf(result));
            }
        });
    }

    /**
     * 查询存钱罐的前的信息
     */
    public void showCunQianDialog() {

        // Fetches the piggy-bank state and today's and yesterday's banks before deciding what the
        // dialog shows.
        HttpHelper.Companion.requestSaveMoneyInfo(new Function1<SaveMoneyResp, Unit>() {
            @Override
            public Unit invoke(SaveMoneyResp saveMoneyResp) {

                // A null response shows nothing, so the tap has no visible effect.
                if (saveMoneyResp != null) {
                    List<ScoreResp> scoreResps = null;
                    SaveMoneyResp.Data todaybank = saveMoneyResp.getTodaybank();
                    SaveMoneyResp.Data yesterbank = saveMoneyResp.getYesterbank();
                    // State 0 reads today's bank and state 1 yesterday's. Any other state leaves
                    // the list null, and the dialog then opens with amount 0.
                    if (saveMoneyResp.getPiggystate() == 0) {
                        scoreResps = todaybank.getScores();
                    } else if (saveMoneyResp.getPiggystate() == 1) {
                        scoreResps = yesterbank.getScores();
                    }

                    // A null list from the chosen bank also leads to the zero-amount dialog with
                    // the same state value.
                    if (scoreResps == null) {
                        piggyBankDialog.showDialog(0, 0, saveMoneyResp.getPiggystate());
                    } else {
                        // The dialog is shown once for each entry whose type is "hongbao". With no
                        // match it is not shown at all; with two matches showDialog is called
                        // twice.
                        for (ScoreResp scoreResp : scoreResps) {
                            if (HONG_BAO_TYPE.equals(scoreResp.getScore_type())) {
                                piggyBankDialog.showDialog(scoreResp.getScore(), 0, saveMoneyResp.getPiggystate());
                            }
                        }
                    }

                }
                // Unit-returning callback; null is returned as in the other Kotlin callbacks.
                return null;
            }
        });

    }
}
