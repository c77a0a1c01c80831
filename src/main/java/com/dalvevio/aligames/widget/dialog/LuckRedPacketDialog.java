/*
 * Shows a lucky-draw dialog with a 3-column grid of nine prize cells in one of two modes:
 * red-packet (dialogType 1) or cash (dialogType 2). showDialog sets things up for a mode: it loads
 * that mode's chance count from the shared preferences behind Utils.getSpUtils(), rebuilds the
 * cell list and adapter, and starts a once-a-second jackpot refresh. A tap on the draw button
 * checks the count, and in red-packet mode may play a reward video instead. It then calls
 * startAnim, which moves the highlight across the cells and at the end picks a prize through
 * getRandomNumber. The amount goes to LuckRedPacketInterface and the stored count is lowered.
 */
package com.dalvevio.aligames.widget.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrinia.lib_sub.DataHelper;
import com.belrinia.lib_sub.layout.OnlineTimeLayout;
import com.alnedex.advert.wrap.AdvertHelper;
import com.alnedex.advert.wrap.listener.VideoCallBack;
import com.alnedex.lib_utils.Utils;
import com.dalvevio.aligames.R;
import com.dalvevio.aligames.app.happyanswer.fragment.LuckDrawListEntity;
import com.dalvevio.aligames.utils.JackpotNumberUtils;
import com.dalvevio.aligames.widget.recyclerview.magnarecyclerviewadapter.RcyBaseAdapterHelper;
import com.dalvevio.aligames.widget.recyclerview.magnarecyclerviewadapter.RcyBaseHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

/**
 * 幸运转盘的dialog
 */
public class LuckRedPacketDialog extends Dialog {
    private RecyclerView luckRecyclerView;
    /**
     * Replaced on every bindLuckRecyclerView call; the animator listeners notify whichever adapter
     * the field holds when they run.
     */
    private RcyBaseAdapterHelper luckAdapter;
    private TextView jackpotNumber;
    private Activity activity;
    private OnlineTimeLayout online_time_view;
    private View view;
    /**
     * Created once by setHandler from initView, so it exists before any showDialog call posts to
     * it.
     */
    private Handler handler;
    /**
     * Free red-packet draws left, copied from the "redPacketLuckNumber" preference in showDialog
     * and rewritten after each draw; the click handler tests this field, not the preference.
     */
    private int redPacketLuckNumber;
    private TextView luckNumberTextView;
    private int dialogType = 1; //判断 1是红包 2是提现
    private ImageView bt_cash_enter, bt_redpacket_enter;
    /**
     * Cash-mode chances, copied from the "cashLuckNumber" preference in showDialog; a draw needs
     * at least 10.
     */
    private int cashLuckNumber;
    private boolean isDrawing; //转盘是否在转
    /**
     * The nine cells shared by the adapter, the animation listeners and the end-of-draw selection;
     * each mode switch replaces it with a new list.
     */
    private List<LuckDrawListEntity> luckEntityList;
    /**
     * Receives the prize amount from getRandomNumber; the constructor assigns it after initView,
     * which is fine since only a finished draw reads it.
     */
    LuckRedPacketInterface luckRedPacketInterface;

    public LuckRedPacketDialog(Activity _activity, LuckRedPacketInterface luckRedPacketInterface) {
        super(_activity);
        activity = _activity;
        initView();
        this.luckRedPacketInterface = luckRedPacketInterface;
    }

    //初始化视图
    public void initView() {
        // Inflated with no parent because setContentView attaches the view to the dialog window
        // afterwards.
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_luck_redpacket, null);
        luckRecyclerView = view.findViewById(R.id.luckRecyclerView);
        luckNumberTextView = view.findViewById(R.id.luck_number);
        bt_cash_enter = view.findViewById(R.id.bt_cash_enter);
        bt_redpacket_enter = view.findViewById(R.id.bt_redpacket_enter);
        jackpotNumber = view.findViewById(R.id.jackpotNumber);
        online_time_view = view.findViewById(R.id.online_time_view);

        // Opens the reward-source dialog for the current mode; any dialogType other than 1 is
        // shown as type 2.
        TextView icon_luck_reward_source = view.findViewById(R.id.icon_luck_reward_source);
        icon_luck_reward_source.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogType == 1) {
                    new RewardSourceDialog(activity).showDialog(1);
                } else {
                    new RewardSourceDialog(activity).showDialog(2);
                }
            }
        });
        LinearLayout bt_luck = view.findViewById(R.id.bt_luck);
        bt_luck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap while the wheel still spins does nothing.
                if (isDrawing) {
                    return;
                }
                // Red-packet mode draws free while the count (loaded by showDialog, lowered after
                // each draw) is above 0; at 0, each draw costs one reward video.
                if (dialogType == 1) {
                    // The click only starts the draw and bumps the draw counters; the free count
                    // is lowered later in onAnimationEnd, and isDrawing, set inside startAnim,
                    // blocks a second tap in the meantime.
                    if (redPacketLuckNumber > 0) {
                        DataHelper.Companion.addDrawCount(1);
                        startAnim();
                        int lucknumber = Utils.getSpUtils().getInt("lucknumber", 0);
                        Utils.getSpUtils().put("lucknumber", ++lucknumber);
                        return;
                    }
                    // With no free draw left, a draw starts only when the video reports a reward.
                    // Errors and early closes give nothing.
                    AdvertHelper.showRewardVideo(new VideoCallBack() {
                        private boolean isHaveReward;

                        @Override
                        public void onVideoClick() {

                        }

                        @Override
                        public void onError(String s, String s2) {

                        }

                        @Override
                        public void onVideoShow() {

                        }

                        @Override
                        public void onVideoReward() {
                            isHaveReward = true;
                        }

                        // Closing the video grants the draw, only if the reward callback fired
                        // before it.
                        @Override
                        public void onVideoClose() {
                            if (!isHaveReward) {
                                return;
                            }
                            DataHelper.Companion.addDrawCount(1);
                            startAnim();
                            int lucknumber = Utils.getSpUtils().getInt("lucknumber", 0);
                            Utils.getSpUtils().put("lucknumber", ++lucknumber);
                        }
                    });
                } else {
                    // Cash mode needs at least 10 stored chances and each draw spends one. For
                    // example, 10 allows a draw that leaves 9, so the next tap only shows the
                    // toast.
                    if (cashLuckNumber > 9) {
                        startAnim();
                    } else {
                        Toast.makeText(activity, "抽奖次数不足，快去获取吧", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // Switching mode calls showDialog again, which reloads the count, rebuilds the grid for
        // the new mode and restarts the jackpot refresh.
        bt_cash_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(2);
            }
        });

        bt_redpacket_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(1);
            }
        });

        ImageView dialog_close = view.findViewById(R.id.dialog_close);
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        // Android requires requestFeature before any content is added, so this must stay ahead of
        // setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setContentView(view);
        setCancelable(true);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        Rect rect = new Rect();
        View decorView = dialogWindow.getDecorView();
        decorView.getWindowVisibleDisplayFrame(rect);

        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // MATCH_PARENT makes the transparent window fill the screen, and the layout centers its
        // own card.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        // Must run before the first showDialog, which posts to the handler.
        setHandler();

    }

    public void showDialog(int type) {
        // Resets the free red-packet count to 1 when the stored day-of-month differs from today's.
        // For example, stored 14 and today 15 writes 15 and sets the count to 1; a second open on
        // the 15th keeps whatever count is left.
        Calendar mCal = Calendar.getInstance();//获取当前日期
        int day = mCal.get(Calendar.DATE);
        if (Utils.getSpUtils().getInt("today", 0) != day) {
            Utils.getSpUtils().put("today", day);
            Utils.getSpUtils().put("redPacketLuckNumber", 1);
        }
        // Starts the once-a-second jackpot refresh, replacing a pending one; it stops once the
        // dialog is dismissed.
        handler.removeMessages(1);
        Message message = handler.obtainMessage(1);
        handler.sendMessageDelayed(message, 1000);
        // Set before bindLuckRecyclerView, which picks the cell data from dialogType.
        dialogType = type;
        bindLuckRecyclerView();
        if (type == 1) {
            redPacketLuckNumber = Utils.getSpUtils().getInt("redPacketLuckNumber", 0);
            luckNumberTextView.setText(redPacketLuckNumber + "次");
            bt_redpacket_enter.setVisibility(View.GONE);
            bt_cash_enter.setVisibility(View.VISIBLE);
        } else {
            cashLuckNumber = Utils.getSpUtils().getInt("cashLuckNumber", 0);
            luckNumberTextView.setText(cashLuckNumber + "/10次");
            bt_redpacket_enter.setVisibility(View.VISIBLE);
            bt_cash_enter.setVisibility(View.GONE);
        }
        show();
    }

    //获取奖池金额的Handler
    private void setHandler() {
        // The no-argument Handler runs on the looper of the thread that builds the dialog. Each
        // message with what 1 writes a figure from JackpotNumberUtils, called with two fixed
        // arguments, and queues the next message.
        handler = new Handler() {
            public void handleMessage(android.os.Message message) {
                if (message.what == 1 && isShowing()) {
                    jackpotNumber.setText(String.valueOf(JackpotNumberUtils.getInstance().getAllJackPotNumber(500000, 2000000)) + "元");
                    Message message_time = handler.obtainMessage(1);
                    handler.sendMessageDelayed(message_time, 1000);
                }
            }
        };

    }

    private void startAnim() {
        int startNumber = 0;
        // Picks an end value from 27 to 35, so the highlight passes all nine cells at least three
        // times over the 7000 ms.
        int endNumber = 27 + new Random().nextInt(9);
        ValueAnimator mValueAnimator = ValueAnimator.ofInt(startNumber, endNumber).setDuration(7000);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Maps the animated value onto a cell index in list order. For example, a value of
                // 31 lights cell 31 % 9 = 4.
                int curValue = (int) animation.getAnimatedValue();
                for (int i = 0; i < luckEntityList.size(); i++) {
                    if (i == (curValue % 9)) {
                        luckEntityList.get(i).setSelect(true);
                    } else {
                        luckEntityList.get(i).setSelect(false);
                    }
                }
                luckAdapter.notifyDataSetChanged();
            }
        });
        mValueAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clears the spinning flag first, so a tap is accepted again as soon as the result
                // is shown.
                isDrawing = false;
                // The prize callback fires inside getRandomNumber, before the chosen cell is
                // highlighted. The cell the animation stopped on is overwritten by this pick.
                int randomNumber = getRandomNumber();
                for (int i = 0; i < luckEntityList.size(); i++) {
                    if (i == randomNumber) {
                        luckEntityList.get(i).setSelect(true);
                    } else {
                        luckEntityList.get(i).setSelect(false);
                    }
                }
                luckAdapter.notifyDataSetChanged();
                if (dialogType == 1) {
                    // Decrements the stored count and the field the click tests; a video-granted
                    // draw at 0 leaves 0.
                    redPacketLuckNumber = Math.max(Utils.getSpUtils().getInt("redPacketLuckNumber", 0) - 1, 0);
                    Utils.getSpUtils().put("redPacketLuckNumber", redPacketLuckNumber);
                    luckNumberTextView.setText(redPacketLuckNumber + "次");
                    Toast.makeText(activity, "抽奖结束", Toast.LENGTH_LONG).show();
                } else {
                    // Decrements the stored count and the field the click tests.
                    cashLuckNumber = Utils.getSpUtils().getInt("cashLuckNumber", 0) - 1;
                    Utils.getSpUtils().put("cashLuckNumber", cashLuckNumber);
                    luckNumberTextView.setText(cashLuckNumber + "次");
                    Toast.makeText(activity, "抽奖结束", Toast.LENGTH_LONG).show();
                }
            }
        });

        isDrawing = true;
        mValueAnimator.start();
    }

    /**
     * 随机抽取奖励并回调奖励数额
     *
     * @return 中奖格子的下标
     */
    public int getRandomNumber() {
        // Draws 0 to 9 and maps the result to a cell and an amount. 0 gives cell 2 (3000, 1 in
        // 10). 1–2, 3–4, 5–6 and 7–8 give cells 3, 4, 6 and 7 (2 in 10 each). 9 gives cell 8
        // (700). The reported amount is the same in both modes, and cells 0, 1 and 5 are never
        // returned.
        int mRandomS = new Random().nextInt(10);
        if (mRandomS == 0) {
            luckRedPacketInterface.luckResult(3000);
            return 2;
        } else if (mRandomS == 1 || mRandomS == 2) {
            luckRedPacketInterface.luckResult(1500);
            return 3;
        } else if (mRandomS == 3 || mRandomS == 4) {
            luckRedPacketInterface.luckResult(1000);
            return 4;
        } else if (mRandomS == 5 || mRandomS == 6) {
            luckRedPacketInterface.luckResult(900);
            return 6;
        } else if (mRandomS == 7 || mRandomS == 8) {
            luckRedPacketInterface.luckResult(800);
            return 7;
        } else {
            luckRedPacketInterface.luckResult(700);
            return 8;
        }
    }

    /**
     * Building fresh entities also clears any highlight left from the previous draw; the three
     * columns lay the nine cells out as a 3×3 grid.
     */
    public void bindLuckRecyclerView() {
        if (dialogType == 1) {
            creatData();
        } else {
            createCashData();
        }
        luckAdapter = new RcyBaseAdapterHelper<LuckDrawListEntity>(R.layout.dialog_luck_redpacket_item, luckEntityList) {
            @Override
            public void convert(RcyBaseHolder holder, LuckDrawListEntity item, int position) {
                holder.setImageResource(R.id.luck_image, item.getImageUrl());
                holder.setText(R.id.luck_name, item.getRewardName());
                ImageView luck_item = holder.getView(R.id.luck_item);
                if (item.isSelect()) {
                    luck_item.setBackgroundResource(R.drawable.bg_yellow_deep_corner_10dp);
                } else {
                    luck_item.setBackgroundResource(R.drawable.bg_yellow_corner_10dp);
                }
            }
        };
        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        luckRecyclerView.setLayoutManager(manager);
        luckRecyclerView.setAdapter(luckAdapter);
        luckRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Red-packet cells: cells 0 and 1 use the large icon and the rest use the cash icon. Names are
     * set by index, which lines up with the cells getRandomNumber returns.
     */
    public void creatData() {
        luckEntityList = new ArrayList<LuckDrawListEntity>();
        for (int i = 0; i < 9; i++) {
            LuckDrawListEntity luckDrawListEntity = new LuckDrawListEntity();
            luckDrawListEntity.setTaskId(i + 1);
            if (i == 0 || i == 1) {
                luckDrawListEntity.setImageUrl(R.mipmap.icon_dialog_luck_redpacket_big);
            } else {
                luckDrawListEntity.setImageUrl(R.mipmap.icon_dialog_luck_cash);
            }

            if (i == 0) {
                luckDrawListEntity.setRewardName("1/1000奖池");
            } else if (i == 1) {
                luckDrawListEntity.setRewardName("1/100奖池");
            } else if (i == 2) {
                luckDrawListEntity.setRewardName("3000红包券");
            } else if (i == 3) {
                luckDrawListEntity.setRewardName("1500红包券");
            } else if (i == 4) {
                luckDrawListEntity.setRewardName("1000红包券");
            } else if (i == 5) {
                luckDrawListEntity.setRewardName("0.3元\n提现红包");
            } else if (i == 6) {
                luckDrawListEntity.setRewardName("900红包券");
            } else if (i == 7) {
                luckDrawListEntity.setRewardName("800红包券");
            } else if (i == 8) {
                luckDrawListEntity.setRewardName("700红包券");
            }
            luckEntityList.add(luckDrawListEntity);

        }

    }

    /**
     * Cash cells use the same index layout as creatData with different names and icons, but
     * getRandomNumber still reports the red-packet amounts for the chosen index.
     */
    public void createCashData() {
        luckEntityList = new ArrayList<LuckDrawListEntity>();
        for (int i = 0; i < 9; i++) {
            LuckDrawListEntity luckDrawListEntity = new LuckDrawListEntity();
            luckDrawListEntity.setTaskId(i + 1);
            if (i == 0 || i == 1) {
                luckDrawListEntity.setImageUrl(R.mipmap.icon_dialog_luck_redpacket_big);
            } else {
                luckDrawListEntity.setImageUrl(R.mipmap.icon_dialog_luck_redpacket);
            }
            if (i == 0) {
                luckDrawListEntity.setRewardName("1/1000奖池");
            } else if (i == 1) {
                luckDrawListEntity.setRewardName("1/100奖池");
            } else if (i == 2) {
                luckDrawListEntity.setRewardName("50元");
            } else if (i == 3) {
                luckDrawListEntity.setRewardName("20元");
            } else if (i == 4) {
                luckDrawListEntity.setRewardName("30元");
            } else if (i == 5) {
                luckDrawListEntity.setRewardName("20元");
            } else if (i == 6) {
                luckDrawListEntity.setRewardName("3元");
            } else if (i == 7) {
                luckDrawListEntity.setRewardName("2元");
            } else if (i == 8) {
                luckDrawListEntity.setRewardName("1元");
            }
            luckEntityList.add(luckDrawListEntity);

        }

    }


    /**
     * Implemented by the caller to credit the prize; price is the amount picked in
     * getRandomNumber.
     */
    public interface LuckRedPacketInterface {
        void luckResult(int price);
    }

}
