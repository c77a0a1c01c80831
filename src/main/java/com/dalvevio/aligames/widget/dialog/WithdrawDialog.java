/*
 * Builds a full-screen withdrawal dialog showing the user's "hongbao" balance, a grid of
 * withdrawal options fetched from the server, and progress toward the next big red packet. The
 * constructor inflates and wires every view, so callers only create it and call showDialog.
 * showDialog fetches the balance, requests the options from inside that callback, binds progress
 * from shared preferences and shows the window. Tapping an option stores its position in
 * selectPostion, and the withdraw button reads that position from withdrawalConfigList, sends the
 * withdrawal, then reruns showDialog to refresh the figures.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnedex.lib_utils.ToastUtils;
import com.alnedex.lib_utils.Utils;
import com.alnedex.network.AlnedexHttpHelper;
import com.alnedex.network.http.AlnedexApiCallBack;
import com.alnedex.network.resp.AlnedexWithDrawResult;
import com.alnedex.rxbus.RxBus;
import com.alnedex.rxbus.event.RefreshActivityEvent;
import com.dalvevio.aligames.R;
import com.dalvevio.aligames.app.happyanswer.entity.WithdrawConfigEntity;
import com.dalvevio.aligames.widget.recyclerview.magnarecyclerviewadapter.RcyBaseAdapterHelper;
import com.dalvevio.aligames.widget.recyclerview.magnarecyclerviewadapter.RcyBaseHolder;

import java.util.List;

public class WithdrawDialog extends Dialog {
    private View view;
    private Button bt_withdrawal;
    private RecyclerView withdrawalRecyclerView;
    private RcyBaseAdapterHelper withdrawalConfigAdapter;
    /**
     * Set only by bindRecyclerViewList; the withdraw button indexes into it with selectPostion, so
     * it must be the list the grid currently shows.
     */
    private List<WithdrawConfigEntity.HongbaoquanBean> withdrawalConfigList;
    private TextView money_number, exchange_money_number, distance_luck_text, luck_distance_number, userName;
    private ProgressBar distance_luck_progressbar;
    private Activity activity;
    /**
     * -1 means no option chosen yet; the withdraw button does nothing until a grid cell is tapped
     * and stores its adapter position here.
     */
    private int selectPostion = -1;

    public WithdrawDialog(Activity context) {
        super(context);
        activity = context;
        initView();
    }

    public void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_withdraw, null);
        withdrawalRecyclerView = view.findViewById(R.id.withdrawalRecyclerView);
        money_number = view.findViewById(R.id.money_number);
        exchange_money_number = view.findViewById(R.id.exchange_money_number);
        distance_luck_progressbar = view.findViewById(R.id.distance_luck_progressbar);
        distance_luck_text = view.findViewById(R.id.distance_luck_text);
        luck_distance_number = view.findViewById(R.id.luck_distance_number);
        userName = view.findViewById(R.id.userName);
        // A non-empty stored nickname is shown; otherwise the stored uid is shown, and an empty
        // uid leaves the name blank.
        if (Utils.getSpUtils().getString("nickName", "") != null && !Utils.getSpUtils().getString("nickName", "").equals("")) {
            userName.setText(Utils.getSpUtils().getString("nickName", ""));
        } else {
            userName.setText(Utils.getSpUtils().getString("uid", ""));
        }
        bt_withdrawal = view.findViewById(R.id.bt_withdrawal);
        bt_withdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectPostion < 0) {
                    return;
                }
                WithdrawConfigEntity.HongbaoquanBean bean = withdrawalConfigList.get(selectPostion);
                AlnedexHttpHelper.requestWithDraw(bean.getMid(), bean.getCid(), new AlnedexHttpHelper.CallBack<AlnedexWithDrawResult>() {
                    @Override
                    public void onResult(AlnedexWithDrawResult result) {
                        // Reruns the balance and options requests so the shown balance follows the
                        // withdrawal, and calls show again. A non-null result opens the success
                        // dialog, while null shows a failure toast.
                        showDialog();
                        if (result != null) {
                            new WithDrawalSuccessDialog(activity).showDialog(1);
                        } else {
                            ToastUtils.showLongToast("提现失败");
                        }
                    }
                });
            }
        });
        //根据id设置 取消监听
        final ImageView dialog_close = view.findViewById(R.id.dialog_close);
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WithdrawDialog.this.dismiss();
            }
        });
        // requestFeature must come before setContentView, because Android rejects window features
        // requested after content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setContentView(view);
        setCancelable(true);
        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        mWindow.setGravity(Gravity.CENTER);

        Rect rect = new Rect();
        mWindow.getDecorView().getWindowVisibleDisplayFrame(rect);

        mWindow.setWindowAnimations(R.style.DialogAnimation);
        // A transparent background with MATCH_PARENT width and height lets the inflated layout
        // fill the screen and draw its own backdrop.
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        mWindow.setAttributes(lp);

    }

    public void showDialog() {
        // The options request is nested in the balance callback, so options load only after the
        // balance arrives; the progress binding and show() below run at once without waiting for
        // either.
        AlnedexHttpHelper.requestIntegral("hongbao", new AlnedexHttpHelper.CallBack<Integer>() {
            @Override
            public void onResult(Integer result) {
                money_number.setText(String.valueOf(result));
                // Dividing by 10000.0 gives the money equivalent: a balance of 25000 shows "=2.5".
                exchange_money_number.setText("=" + String.valueOf(result / 10000.0));
                AlnedexHttpHelper.post("/diamond/v1/cash/configs", new AlnedexApiCallBack<WithdrawConfigEntity>() {
                    @Override
                    public void onSuccess(WithdrawConfigEntity config) {
                        // A null config or missing list leaves the grid unbound and shows no
                        // error.
                        if (config != null && config.getHongbaoquan() != null) {
                            bindRecyclerViewList(config.getHongbaoquan());
                        }
                    }

                    @Override
                    public void onApiFail(int code, String msg) {
                        ToastUtils.showLongToast(msg);
                    }
                });
            }
        });

        bindProgressRedpacket(Utils.getSpUtils().getInt("answerCorretNumber", 0));
        show();
    }

    /**
     * Splits progress into cycles of 20, and sum is how many more correct answers complete the
     * current cycle. For 7, sum is 13, the bar is 7 and the label reads "13/20"; for 45, 45 % 20
     * is 5, so sum is 15; for 40 the bar is 0 and sum is 20.
     */
    public void bindProgressRedpacket(int progress) {
        int sum;
        if (progress < 20) {
            sum = 20 - progress;
        } else {
            sum = 20 - progress % 20;
        }
        if (sum == 0 && progress > 0) {
            RefreshActivityEvent redEvent = new RefreshActivityEvent(4);
            redEvent.setType(1);
            RxBus.getDefault().post(redEvent);
        }
        //在猜对1首歌，即可获得大额红包
        distance_luck_text.setText("在猜对" + String.valueOf(sum) + "首歌，即可获得大额红包");
        distance_luck_progressbar.setProgress(progress % 20);
        luck_distance_number.setText(sum + "/20");
    }

    /**
     * Each call replaces the stored list and builds a fresh adapter; selectPostion keeps its old
     * value.
     */
    public void bindRecyclerViewList(List<WithdrawConfigEntity.HongbaoquanBean> bonuslist) {
        withdrawalConfigList = bonuslist;
        withdrawalConfigAdapter = new RcyBaseAdapterHelper<WithdrawConfigEntity.HongbaoquanBean>(R.layout.dialog_withdraw_item, bonuslist) {
            @Override
            public void convert(RcyBaseHolder holder, WithdrawConfigEntity.HongbaoquanBean withDrawBean, final int position) {
                // The amount is divided by 100.0, so 150 shows "1.5元".
                holder.setText(R.id.withdrawal_number, (withDrawBean.getAmount().intValue() / 100.0) + "元");
                holder.setOnClickListener(R.id.withdrawal_number, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectPostion = position;
                    }
                });
            }
        };

        // Three options per row; nested scrolling is switched off, so the grid takes no part in
        // nested scrolling with a scrolling parent.
        withdrawalRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        withdrawalRecyclerView.setAdapter(withdrawalConfigAdapter);
        withdrawalRecyclerView.setNestedScrollingEnabled(false);
    }


}
