/*
 * Drives the wallet screen, where a user binds a WeChat account, sees coin and ingot balances,
 * picks a withdrawal tier, draws a luck prize and withdraws after a rewarded video. Loading runs
 * as a chain of presenter calls: initDate asks for the exchange rate, its success asks for the
 * tier config, assets and luck-draw config, and the config success asks for the answer
 * achievement. The presenter reports back through the MyWalletContract.View callbacks below, which
 * fill the two tier grids, progress bars and dialogs. The fields cid, mid, withDrawalType and
 * progressType hold the one selected tier, are set only by tier clicks, and are read later by the
 * withdraw button, the progress setters and the success dialog. An RxBus subscription made in
 * initView reloads parts of the screen on RefreshMyWalletActivityEvent and is released in
 * onDestroy.
 */
package com.dalvevio.aligames.app.mine.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnedex.advert.wrap.AdvertHelper;
import com.alnedex.advert.wrap.listener.VideoCallBack;
import com.alnedex.lib_network.ProgressCancelListener;
import com.alnedex.lib_network.ProgressDialogHandler;
import com.alnedex.lib_uiframework.base.BaseMvpFragment;
import com.alnedex.lib_uiframework.swipebacklayout.AutoScreenUtils;
import com.alnedex.lib_utils.FileUtils;
import com.alnedex.lib_utils.StatusBarUtils;
import com.alnedex.lib_utils.ToastUtils;
import com.alnedex.lib_utils.Utils;
import com.alnedex.rxbus.RxBus;
import com.alnedex.rxbus.event.RefreshActivityEvent;
import com.alnedex.rxbus.event.RefreshFreeAnswerActivityEvent;
import com.alnedex.rxbus.event.RefreshMyWalletActivityEvent;
import com.jakewharton.rxbinding2.view.RxView;
import com.dalvevio.aligames.EstateApplicationLike;
import com.dalvevio.aligames.R;
import com.dalvevio.aligames.app.happyanswer.entity.LuckDrawalConfigEntity;
import com.dalvevio.aligames.app.happyanswer.entity.LuckDrawalResultEntity;
import com.dalvevio.aligames.app.home.entity.AnswerAchievementEntity;
import com.dalvevio.aligames.app.home.entity.UserAssetsEntity;
import com.dalvevio.aligames.app.mine.contract.MyWalletContract;
import com.dalvevio.aligames.app.mine.entity.BindWechatEntity;
import com.dalvevio.aligames.app.mine.entity.GoinCoidExchangerateEntity;
import com.dalvevio.aligames.app.mine.entity.WithdrawalConfigEntity;
import com.dalvevio.aligames.app.mine.entity.WithdrawalSuccessEntity;
import com.dalvevio.aligames.app.mine.entity.YuanBaoEntity;
import com.dalvevio.aligames.app.mine.module.MyWalletModule;
import com.dalvevio.aligames.app.mine.presenter.MyWalletPresenter;
import com.dalvevio.aligames.utils.AnimationUtils;
import com.dalvevio.aligames.utils.ObvadexAgentUtils;
import com.dalvevio.aligames.utils.SoundUtils;
import com.dalvevio.aligames.widget.CommonSwipeRefreshLayout;
import com.dalvevio.aligames.widget.dialog.LuckDrawDialog;
import com.dalvevio.aligames.widget.dialog.LuckDrawalResultDialog;
import com.dalvevio.aligames.widget.dialog.WithDrawalSuccessDialog;
import com.dalvevio.aligames.widget.recyclerview.magnarecyclerviewadapter.RcyBaseAdapterHelper;
import com.dalvevio.aligames.widget.recyclerview.magnarecyclerviewadapter.RcyBaseHolder;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Screen controller that acts as the view half of the wallet MVP pair; mvpPressenter is injected
 * in setupFragmentComponent, and every network result arrives through one of the success or fail
 * overrides in this class.
 */
public class MyWalletFragment extends BaseMvpFragment<MyWalletPresenter> implements MyWalletContract.View {

    /**
     * Shows the bound or unbound label and, while no openId is known, starts the WeChat binding
     * flow when tapped.
     */
    @BindView(R.id.if_bind_wechat)
    TextView ifBindWechat;
    @BindView(R.id.icon_wechat)
    ImageView iconWechat;
    @BindView(R.id.yuanbao_number)
    TextView yuanbao_number;
    @BindView(R.id.my_gold_coin)
    TextView myGoldCoin;
    @BindView(R.id.current_pass_progressbar_text)
    TextView current_pass_progressbar_text;
    @BindView(R.id.withdrawal_agreement)
    TextView withdrawalAgreement;
    @BindView(R.id.distance_luck_progressbar)
    ProgressBar distance_luck_progressbar;
    @BindView(R.id.distance_luck_text)
    TextView distance_luck_text;
    @BindView(R.id.distance_luck_bottom)
    TextView distance_luck_bottom;
    /**
     * Shown only while no openId is stored; bind_wechat_show is toggled to the opposite state
     * wherever this one changes.
     */
    @BindView(R.id.no_bind_wechat_show)
    TextView no_bind_wechat_show;

    /**
     * Always passes an empty argument bundle; the fragment reads all its state from shared
     * preferences and the presenter, not from arguments.
     */
    public static MyWalletFragment newInstance() {
        Bundle args = new Bundle();
        MyWalletFragment fragment = new MyWalletFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Custom density is applied before inflation so the inflated dimensions use the adjusted
        // display metrics.
        AutoScreenUtils.setCustomDensity(getActivity());
        // Inflated with a null parent, so the root view's layout parameters from the XML are not
        // applied against the container.
        View view = inflater.inflate(R.layout.activity_my_wallet, null);
        // Binding must happen here, before initView runs, because every @BindView field used below
        // is null until ButterKnife fills it.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Adapter for the coin tier grid, backed by withdrawalConfigList; its click handler also
     * reaches into the ingot adapter to clear that grid's selection.
     */
    private RcyBaseAdapterHelper withdrawalConfigAdapter;
    /**
     * Adapter for the ingot tier grid, backed by withdrawalConfigIngotList; it mirrors the coin
     * adapter and clears the coin grid's selection on click.
     */
    private RcyBaseAdapterHelper withdrawalConfigIngotAdpter;
    @BindView(R.id.withdrawalRecyclerView)
    RecyclerView withdrawalRecyclerView;
    @BindView(R.id.yuanbaoWithdrawalRecyclerView)
    RecyclerView yuanbaoWithdrawalRecyclerView;
    /**
     * Same list instance the coin adapter was built with, so the click loops that flip isClick
     * here change what the adapter draws after notifyDataSetChanged.
     */
    private List<WithdrawalConfigEntity.DataBean.CoinBean> withdrawalConfigList;
    /**
     * Same list instance the ingot adapter was built with; the coin click handler walks it to
     * unselect every ingot tier.
     */
    private List<WithdrawalConfigEntity.DataBean.IngotBean> withdrawalConfigIngotList;
    /**
     * Total correct answers from the last achievement result; used as the progress value only for
     * the tier with cid 1000.
     */
    private int cumulativeRightNumber;
    /**
     * Consecutive-correct count from the achievement result, fed to setContinuityAnswerProgeress.
     */
    private int conrightNumber;
    /**
     * Target count of the selected tier, set on each tier click and read as the bar maximum by
     * setCumulativeAnswerProgress.
     */
    private int cumulativeAnswerProgressMax;
    /**
     * Consecutive-correct target of the selected coin tier; ingot clicks leave it unchanged, and a
     * value of 0 hides the continuity panel.
     */
    private int conrightAnswerProgressMax;

    /**
     * Type of the selected tier; it decides which condition panels are visible and which success
     * dialog mode withdrawalSuccess shows.
     */
    private int withDrawalType;
    private int exchangeRate;
    /**
     * Whole yuan of the selected tier, from integer division of the amount in hundredths, so an
     * amount of 150 gives 1.
     */
    private int withdrawalNumber;
    @BindView(R.id.bt_withdrawal)
    Button btWithdrawal;
    @BindView(R.id.text_uid)
    TextView text_uid;
    /**
     * 2 when the selected tier has cid 1000, 3 for any other coin tier; the achievement callback
     * redraws the bars only while it is 2.
     */
    private int progressType;
    @BindView(R.id.continuity_current_pass_progressbar)
    ProgressBar continuityCurrentPassProgressbar;
    @BindView(R.id.withdrawal_condition_title)
    TextView withdrawal_condition_title;
    @BindView(R.id.current_pass_progressbar)
    ProgressBar current_pass_progressbar;
    @BindView(R.id.continuity_current_pass_progressbar_text)
    TextView continuityCurrentPassProgressbarText;
    @BindView(R.id.continuity_withdrawal_condition_title)
    TextView continuityWithdrawalConditionTitle;


    @BindView(R.id.bt_luckdraw)
    Button bt_luckdraw;
    /**
     * Questions left until the luck draw, from the luck-draw config; both the start toast and the
     * result dialog compute 20 minus this value.
     */
    private int distanceLuckNumber;

    @Override
    public void initView() {
        // Preferences are read first because the bind state, luck-draw flags and uid label below
        // all depend on them.
        StatusBarUtils.transparencyBar(getActivity());
        // One SoundUtils instance is shared by every click handler in this screen for its click
        // sound.
        soundUtils = new SoundUtils(getContext(), AudioManager.STREAM_MUSIC);
        openId = Utils.getSpUtils().getString("openid");
        isCanLuckdraw = Utils.getSpUtils().getBoolean("isCanLuckdraw", false);
        isLuckdrawComplete = Utils.getSpUtils().getBoolean("isLuckdrawComplete", false);
        text_uid.setText("uid:" + Utils.getSpUtils().getString("uid"));
        // A null or empty openId means no WeChat account is bound, which selects the unbound label
        // and panel here and the binding path in the withdraw click.
        if (openId == null || openId.equals("")) {
            ifBindWechat.setText("未绑定");
            no_bind_wechat_show.setVisibility(View.VISIBLE);
            bind_wechat_show.setVisibility(View.GONE);
        } else {
            ifBindWechat.setText("已绑定");
            no_bind_wechat_show.setVisibility(View.GONE);
            bind_wechat_show.setVisibility(View.VISIBLE);
        }

        // Used only by luckDrawalSuccess to post the delayed dialog close on the main thread.
        handler = new Handler();
        //防点击
        RxView.clicks(btWithdrawal)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        AnimationUtils.addScaleAnimition(btWithdrawal, null);
                        soundUtils.playSound(0, SoundUtils.SINGLE_PLAY);
                        // Without a bound openId the button binds WeChat first instead of
                        // withdrawing; the user must tap again after binding to withdraw.
                        if (openId == null || openId.equals("")) {
                            // Binding needs the WeChat client; when it is missing only a toast is
                            // shown and no request is made.
                            if (UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                                showLoadingDialog();
                                // Fetches the WeChat profile; onComplete gets a map of profile
                                // fields that are copied into the fields used later by
                                // bindWexinSuccess.
                                UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                                    @Override
                                    public void onStart(SHARE_MEDIA share_media) {
                                        dismissLoadingDialog();
                                    }

                                    @Override
                                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                                        dismissLoadingDialog();
                                        // The profile values are stored before the null check so
                                        // bindWexinSuccess can persist them; an empty openId stops
                                        // the flow with a toast and no request.
                                        openId = map.get("openid");
                                        nickName = map.get("name");
                                        headimgurl = map.get("iconurl");
                                        unionid = map.get("unionid");
                                        gender = map.get("gender");
                                        if (openId == null || openId.equals("")) {
                                            ToastUtils.showLongToast("openId为空");
                                        } else {
                                            // On the presenter's reply, bindWexinSuccess or
                                            // bindWeixinFail runs; the failure path clears openId
                                            // again.
                                            mvpPressenter.bindWeiXin(openId, nickName, headimgurl, unionid);
                                        }
                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                                        dismissLoadingDialog();
                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA share_media, int i) {
                                        dismissLoadingDialog();
                                        ToastUtils.showLongToast("取消了授权");
                                    }

                                });
                            } else {
                                ToastUtils.showLongToast("您未安装微信客户端");
                            }
                        } else {
                            // Reports the withdrawal click to the analytics helper before checking
                            // whether a tier is selected.
                            ObvadexAgentUtils.customBehaviorReporting(getContext(), "click_takecash");
                            // cid stays empty until a tier in either grid is tapped, so a
                            // withdrawal cannot start with no tier chosen.
                            if (cid.equals("")) {
                                ToastUtils.showLongToast("请先选择提现金额");
                            } else {
                                // The withdrawal request itself is sent only after the rewarded
                                // video closes, inside preLoadAdVieo.
                                preLoadAdVieo(getActivity());
                            }
                        }
                    }
                });

        //防点击
        RxView.clicks(ifBindWechat)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Taps while already bound do nothing; only the unbound state starts the
                        // profile fetch.
                        if (openId == null || openId.equals("")) {
                            soundUtils.playSound(0, SoundUtils.SINGLE_PLAY);
                            // Any exception from the share SDK calls is caught and shown as a
                            // toast instead of ending the click stream.
                            try {
                                if (UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                                    showLoadingDialog();
                                    UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                                        @Override
                                        public void onStart(SHARE_MEDIA share_media) {

                                        }

                                        @Override
                                        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                                            dismissLoadingDialog();
                                            openId = map.get("openid");
                                            nickName = map.get("name");
                                            headimgurl = map.get("iconurl");
                                            unionid = map.get("unionid");
                                            gender = map.get("gender");
                                            if (openId == null || openId.equals("")) {
                                                ToastUtils.showLongToast("openId为空");
                                            } else {
                                                mvpPressenter.bindWeiXin(openId, nickName, headimgurl, unionid);
                                            }
                                        }


                                        @Override
                                        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                                            dismissLoadingDialog();
                                        }

                                        @Override
                                        public void onCancel(SHARE_MEDIA share_media, int i) {
                                            dismissLoadingDialog();
                                        }

                                    });
                                } else {
                                    ToastUtils.showLongToast("您未安装微信客户端");
                                }
                            } catch (Exception e) {
                                ToastUtils.showLongToast(e.toString());
                            }
                        }
                    }
                });

        //防点击
        RxView.clicks(bt_luckdraw)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        soundUtils.playSound(0, SoundUtils.SINGLE_PLAY);
                        // A new dialog is built on every tap and replaces the field, so
                        // luckDrawalSuccess animates and dismisses the most recently shown dialog.
                        luckDrawDialog = new LuckDrawDialog(getActivity(), new LuckDrawDialog.LuckDrawInterface() {
                            @Override
                            public void luckDrawStart() {
                                // lockLucky comes from the luck-draw config; while it is false the
                                // start button only reports how many questions remain.
                                if (!lockLucky) {
                                    ToastUtils.showLongToast("距离解锁抽奖还差" + distanceLuckNumber + "题");
                                } else {
                                    if (!isCanLuckdraw) {
                                        // Unlocked but not drawable: with distanceLuckNumber 5 the
                                        // toast says 15 questions remain, and with 0 it says 20.
                                        if (distanceLuckNumber == 0) {
                                            ToastUtils.showLongToast("距离下次提现还差20题");
                                        } else {
                                            ToastUtils.showLongToast("距离下次提现还差" + String.valueOf(20 - distanceLuckNumber) + "题");
                                        }
                                    } else {
                                        ObvadexAgentUtils.customBehaviorReporting(getContext(), "click_withdraw_opportunity");
                                        // The complete flag is cleared in memory and preferences
                                        // before the request, so a draw interrupted before its
                                        // result is not recorded as complete.
                                        isLuckdrawComplete = false;
                                        Utils.getSpUtils().put("isLuckdrawComplete", false);
                                        // Each draw request carries a fresh random id; the result
                                        // comes back in luckDrawalSuccess or luckDrawalFail.
                                        mvpPressenter.luckDrawal(UUID.randomUUID().toString());
                                    }

                                }
                            }

                            @Override
                            public void luckDrawEnd() {

                            }
                        });
                        luckDrawDialog.show();
                    }
                });


        // Dialogs are created once up front so the callbacks below can use them without null
        // checks.
        withDrawalSuccessDialog = new WithDrawalSuccessDialog(getContext());
        luckDrawalResultDialog = new LuckDrawalResultDialog(getActivity());
        // Placeholder draw dialog with empty callbacks, so luckDrawDialog is never null even
        // before the draw button is tapped; the button replaces it.
        luckDrawDialog = new LuckDrawDialog(getActivity(), new LuckDrawDialog.LuckDrawInterface() {
            @Override
            public void luckDrawStart() {

            }

            @Override
            public void luckDrawEnd() {

            }
        });

        withdrawalConfigList = new ArrayList<>();
        // Builds the coin grid; convert runs for each visible row and both draws the row and
        // attaches its click handler.
        withdrawalConfigAdapter = new RcyBaseAdapterHelper<WithdrawalConfigEntity.DataBean.CoinBean>(R.layout.activity_my_wallet_item, withdrawalConfigList) {

            @Override
            public void convert(RcyBaseHolder holder, WithdrawalConfigEntity.DataBean.CoinBean data, int position) {

                ImageView withdrawal_trip = holder.getView(R.id.withdrawal_trip);
                // Type 1 tiers show the badge image and hide the unlock count; other types show
                // the required answer count instead.
                if (data.getType() == 1) {
                    withdrawal_trip.setVisibility(View.VISIBLE);
                    withdrawal_trip.setBackground(getResources().getDrawable(R.mipmap.icon_new_people_vip, null));
                    holder.setVisible(R.id.unlock_at_number_item, false);
                } else {
                    holder.setVisible(R.id.unlock_at_number_item, true);
                    withdrawal_trip.setVisibility(View.GONE);
                    holder.setText(R.id.unlock_at_number, data.getNeedAnsCount() + "题");
                }

                // Amounts are in hundredths: 200 shows as 2元 through integer division, and 150
                // shows as 1.5元 through double division. An amount of 0 leaves the text as the
                // recycled row had it.
                if (data.getAmount() != 0) {
                    if (data.getAmount() % 100 == 0) {
                        holder.setText(R.id.withdrawal_number, String.valueOf(data.getAmount() / 100 + "元"));
                    } else {
                        holder.setText(R.id.withdrawal_number, String.valueOf(data.getAmount() / 100.0 + "元"));
                    }
                }

                //未达到答题数的档位不显示金额
                if (data.getCid() != 1000) {
                    if (data.getNeedAnsCount() > data.getAnsCount()) {
                        holder.setText(R.id.withdrawal_number, "???元");
                    }
                }

                RelativeLayout withdrawal_item = holder.getView(R.id.withdrawal_item);
                // isClick on the data item, not the view, is the selection source, so the
                // highlight survives row recycling.
                if (data.isClick()) {
                    withdrawal_item.setBackgroundResource(R.drawable.bg_withdrawl_select);
                    holder.setTextColor(R.id.withdrawal_number, Color.parseColor("#FFC92E22"));
                } else {
                    withdrawal_item.setBackgroundResource(R.drawable.bg_withdrawl_noselect);
                    holder.setTextColor(R.id.withdrawal_number, Color.parseColor("#FF582041"));
                }

                // A click copies the tier into the shared selection fields first, so the withdraw
                // button and progress setters see the new tier.
                holder.setOnClickListener(R.id.withdrawal_bg_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cid = String.valueOf(data.getCid());
                        mid = String.valueOf(data.getMid());
                        withdrawalNumber = data.getAmount() / 100;
                        withDrawalType = data.getType();
                        conrightAnswerProgressMax = data.getNeedConright();
                        soundUtils.playSound(0, SoundUtils.SINGLE_PLAY);
                        //只选中当前点击的提现按钮
                        for (int i = 0; i < withdrawalConfigList.size(); i++) {
                            if (i == position) {
                                withdrawalConfigList.get(i).setClick(true);

                            } else {
                                withdrawalConfigList.get(i).setClick(false);
                            }
                        }
                        // The redraw happens after the loop so all rows reflect the single
                        // selected flag; the ingot grid is then cleared so one tier across both
                        // grids is selected.
                        notifyDataSetChanged();
                        for (int i = 0; i < withdrawalConfigIngotList.size(); i++) {
                            withdrawalConfigIngotList.get(i).setClick(false);
                        }
                        withdrawalConfigIngotAdpter.notifyDataSetChanged();
                        // Tier 1000 is measured by total correct answers from the achievement
                        // result; every other coin tier is measured by the tier's own answer
                        // count.
                        if (data.getCid() == 1000) {
                            progressType = 2;
                            cumulativeAnswerProgressMax = data.getNeedRightTotal();
                            setCumulativeAnswerProgress(progressType, cumulativeRightNumber);
                        } else if (data.getCid() == 1018) {
                            //看视频提现
                            progressType = 3;
                            cumulativeAnswerProgressMax = data.getNeedAnsCount();
                            setCumulativeAnswerProgress(progressType, data.getAnsCount());
                        } else if (data.getCid() == 1019) {
                            progressType = 3;
                            cumulativeAnswerProgressMax = data.getNeedAnsCount();
                            setCumulativeAnswerProgress(progressType, data.getAnsCount());
                        } else if (data.getCid() == 1020) {
                            progressType = 3;
                            cumulativeAnswerProgressMax = data.getNeedAnsCount();
                            setCumulativeAnswerProgress(progressType, data.getAnsCount());
                            // Only tier 1020 also draws the consecutive-correct bar, using the
                            // last conrightNumber from the achievement result.
                            setContinuityAnswerProgeress(conrightNumber);
                        } else if (data.getCid() == 300) {
                            progressType = 3;
                            cumulativeAnswerProgressMax = data.getNeedAnsCount();
                            setCumulativeAnswerProgress(progressType, data.getAnsCount());
                        } else {
                            progressType = 3;
                            cumulativeAnswerProgressMax = data.getNeedAnsCount();
                            setCumulativeAnswerProgress(progressType, data.getAnsCount());
                        }

                    }
                });
            }
        };

        // Three columns per row; nested scrolling is off so the grid scrolls with the page instead
        // of on its own.
        withdrawalRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        withdrawalRecyclerView.setAdapter(withdrawalConfigAdapter);
        withdrawalRecyclerView.setNestedScrollingEnabled(false);

        withdrawalConfigIngotList = new ArrayList<>();
        // Builds the ingot grid with the same selection and amount rules as the coin grid but
        // without the unlock masking.
        withdrawalConfigIngotAdpter = new RcyBaseAdapterHelper<WithdrawalConfigEntity.DataBean.IngotBean>(R.layout.activity_my_wallet_yuanbao_item, withdrawalConfigIngotList) {

            @Override
            public void convert(RcyBaseHolder holder, WithdrawalConfigEntity.DataBean.IngotBean data, int position) {
                LinearLayout withdrawal_trip = holder.getView(R.id.withdrawal_trip);
                // A positive remaining count shows the "left today" tag; 0 or less hides it.
                if (data.getCount() > 0) {
                    holder.setText(R.id.surplus_number, "今日剩" + data.getCount() + "次");
                    withdrawal_trip.setVisibility(View.VISIBLE);
                } else {
                    withdrawal_trip.setVisibility(View.GONE);
                }
                if (data.getAmount() != 0) {
                    if (data.getAmount() % 100 == 0) {
                        holder.setText(R.id.withdrawal_number, String.valueOf(data.getAmount() / 100 + "元"));
                    } else {
                        holder.setText(R.id.withdrawal_number, String.valueOf(data.getAmount() / 100.0 + "元"));
                    }
                }

                RelativeLayout withdrawal_item = holder.getView(R.id.withdrawal_item);
                if (data.isClick()) {
                    withdrawal_item.setBackgroundResource(R.drawable.bg_withdrawl_select);
                    holder.setTextColor(R.id.withdrawal_number, Color.parseColor("#FFC92E22"));
                } else {
                    withdrawal_item.setBackgroundResource(R.drawable.bg_withdrawl_noselect);
                    holder.setTextColor(R.id.withdrawal_number, Color.parseColor("#FF582041"));
                }

                holder.setOnClickListener(R.id.withdrawal_bg_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cid = String.valueOf(data.getCid());
                        mid = String.valueOf(data.getMid());
                        withdrawalNumber = data.getAmount() / 100;
                        withDrawalType = data.getType();
                        soundUtils.playSound(0, SoundUtils.SINGLE_PLAY);
                        for (int i = 0; i < withdrawalConfigIngotList.size(); i++) {
                            if (i == position) {
                                withdrawalConfigIngotList.get(i).setClick(true);

                            } else {
                                withdrawalConfigIngotList.get(i).setClick(false);
                            }
                        }
                        notifyDataSetChanged();
                        // Clearing every coin tier keeps the single-selection rule across both
                        // grids.
                        for (int i = 0; i < withdrawalConfigList.size(); i++) {
                            withdrawalConfigList.get(i).setClick(false);
                        }
                        withdrawalConfigAdapter.notifyDataSetChanged();
                    }
                });

            }

        };

        yuanbaoWithdrawalRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        yuanbaoWithdrawalRecyclerView.setAdapter(withdrawalConfigIngotAdpter);
        yuanbaoWithdrawalRecyclerView.setNestedScrollingEnabled(false);

        try {
            // The rules text is read from the assets folder; on an IOException the agreement view
            // keeps its layout text.
            String withdrawal_rules = FileUtils.readFileFromAssets(getActivity(), "withdrawal_rules.txt");
            withdrawalAgreement.setText(withdrawal_rules);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Event code 1 resets the luck-draw flags and reloads tiers and achievement; any other
        // code reloads assets, achievement and the ingot balance. The subscription is released in
        // onDestroy.
        refreshdata = RxBus.getDefault()
                .toObservable(RefreshMyWalletActivityEvent.class)
                .subscribe(new Consumer<RefreshMyWalletActivityEvent>() {
                    @Override
                    public void accept(RefreshMyWalletActivityEvent event) throws Exception {
                        if (event.getCode() == 1) {
                            isCanLuckdraw = false;
                            isLuckdrawComplete = true;
                            mvpPressenter.getWithdrawalConfig();
                            mvpPressenter.getAnswerAchievement();
                        } else {
                            mvpPressenter.getUserAssets();
                            mvpPressenter.getAnswerAchievement();
                            mvpPressenter.findYuanBao("Ingot", Utils.getSpUtils().getString("suuid"));

                        }
                    }
                });

    }

    @Override
    protected void initDate() {
        // Starts the load chain with the exchange rate and, in parallel, the ingot balance.
        mvpPressenter.getExchangeRate();
        mvpPressenter.findYuanBao("Ingot", Utils.getSpUtils().getString("suuid"));
        // Pull to refresh repeats the same two requests, so the whole chain runs again from the
        // exchange rate.
        CommonSwipeRefreshLayout.OnRefreshListener onRefreshListener = new CommonSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mvpPressenter.getExchangeRate();
                mvpPressenter.findYuanBao("Ingot", Utils.getSpUtils().getString("suuid"));

            }
        };
        // Places the refresh spinner between the two given offsets so it clears the top of the
        // screen.
        commonSwipeRefreshLayout.setProgressViewOffset(false, 80, 200);
        commonSwipeRefreshLayout.setRefreshListener(onRefreshListener);
        // The spinner starts on and is turned off by the rate or config callbacks, success or
        // fail, or by showError.
        commonSwipeRefreshLayout.setRefreshing(true);
    }

    /**
     * Draws the cumulative condition panel for the selected tier; the parameter shadows the field
     * of the same name, so callers choose whether the total or the tier's own count is shown.
     */
    public void setCumulativeAnswerProgress(int progressType, int cumulativeRightNumber) {
        // Mode 1 only shows the panel with a sign-in title; it leaves the bar and its text as they
        // were.
        if (progressType == 1) {
            withdrawal_condition_item.setVisibility(View.VISIBLE);
            continuityWithdrawalConditionItem.setVisibility(View.GONE);
            withdrawal_condition_title.setText("累计签到" + cumulativeAnswerProgressMax + "天");


        } else if (progressType == 2) {
            // In mode 2 tier types 0 and 8 hide both panels, type 1 shows only the cumulative
            // panel, and any other type shows both.
            if (withDrawalType == 0 || withDrawalType == 8) {
                withdrawal_condition_item.setVisibility(View.GONE);
                continuityWithdrawalConditionItem.setVisibility(View.GONE);
            } else if (withDrawalType == 1) {
                withdrawal_condition_item.setVisibility(View.VISIBLE);
                continuityWithdrawalConditionItem.setVisibility(View.GONE);
            } else {
                continuityWithdrawalConditionItem.setVisibility(View.VISIBLE);
                withdrawal_condition_item.setVisibility(View.VISIBLE);
            }

            withdrawal_condition_title.setText("累计答对" + cumulativeAnswerProgressMax + "道题");
            current_pass_progressbar.setMax(cumulativeAnswerProgressMax);
            current_pass_progressbar.setProgress(cumulativeRightNumber);
            // The text is clamped at the target: with target 30 and 45 correct it reads 30/30,
            // while the bar itself is capped by ProgressBar at its maximum.
            if (cumulativeAnswerProgressMax < cumulativeRightNumber) {
                current_pass_progressbar_text.setText(cumulativeAnswerProgressMax + "/" + cumulativeAnswerProgressMax);
            } else {
                current_pass_progressbar_text.setText(cumulativeRightNumber + "/" + cumulativeAnswerProgressMax);
            }
        } else {
            withdrawal_condition_item.setVisibility(View.VISIBLE);
            continuityWithdrawalConditionItem.setVisibility(View.GONE);
            withdrawal_condition_title.setText("累计答" + cumulativeAnswerProgressMax + "道题解锁");
            // The special texts apply only when the count is strictly above the target; at or
            // below it the plain count over target is drawn.
            if (cumulativeAnswerProgressMax < cumulativeRightNumber) {
                // Tier 1018 counts watched videos from the stored withdrawladnumber value rather
                // than answers: 6 or more shows a full bar, and 3 shows 3/6.
                if (cid.equals("1018")) {
                    if (Utils.getSpUtils().getInt("withdrawladnumber", 0) > 5) {
                        withdrawal_condition_title.setText("累计看6个视频");
                        current_pass_progressbar_text.setText("可提现");
                        current_pass_progressbar.setMax(6);
                        current_pass_progressbar.setProgress(6);
                    } else {
                        withdrawal_condition_title.setText("累计看6个视频");
                        current_pass_progressbar.setMax(6);
                        current_pass_progressbar.setProgress(Utils.getSpUtils().getInt("withdrawladnumber", 0));
                        current_pass_progressbar_text.setText(Utils.getSpUtils().getInt("withdrawladnumber", 0) + "/6");

                    }
                } else if (cid.equals("1019")) {
                    // Tiers 1019 and 1020 replace the target with fixed values of 150 and 400, so
                    // a count of 120 reads 120/150.
                    withdrawal_condition_title.setText("累计答150道题可提现");
                    current_pass_progressbar.setMax(150);
                    current_pass_progressbar.setProgress(cumulativeRightNumber);
                    current_pass_progressbar_text.setText(cumulativeRightNumber + "/150");

                } else if (cid.equals("1020")) {
                    withdrawal_condition_title.setText("累计答400道题可提现");
                    current_pass_progressbar.setMax(400);
                    current_pass_progressbar.setProgress(cumulativeRightNumber);
                    current_pass_progressbar_text.setText(cumulativeRightNumber + "/400");
                } else {
                    // Any other tier past its target shows a full bar and the withdrawable text.
                    withdrawal_condition_title.setText("累计答" + cumulativeAnswerProgressMax + "道题解锁");
                    current_pass_progressbar.setMax(cumulativeAnswerProgressMax);
                    current_pass_progressbar.setProgress(cumulativeAnswerProgressMax);
                    current_pass_progressbar_text.setText("可提现");
                }
            } else {
                // Below or at the target, e.g. 12 of 30 answered, the bar and text read 12/30.
                withdrawal_condition_title.setText("累计答" + cumulativeAnswerProgressMax + "道题解锁");
                current_pass_progressbar.setMax(cumulativeAnswerProgressMax);
                current_pass_progressbar.setProgress(cumulativeRightNumber);
                current_pass_progressbar_text.setText(cumulativeRightNumber + "/" + cumulativeAnswerProgressMax);
            }

        }

    }

    @BindView(R.id.continuity_withdrawal_condition_item)
    LinearLayout continuityWithdrawalConditionItem;

    /**
     * Draws the consecutive-correct panel from conrightAnswerProgressMax; types 0 and 1 leave the
     * panel's visibility as it was.
     */
    public void setContinuityAnswerProgeress(int continuityAnswerProgeress) {
        if (withDrawalType != 0 && withDrawalType != 1) {
            continuityWithdrawalConditionItem.setVisibility(View.VISIBLE);
        }
        continuityWithdrawalConditionTitle.setText("连续答对" + conrightAnswerProgressMax + "道题");
        continuityCurrentPassProgressbar.setMax(conrightAnswerProgressMax);
        continuityCurrentPassProgressbar.setProgress(continuityAnswerProgeress);
        // Past the target, e.g. 12 against 10, it reads 10/10 and shows the cumulative panel;
        // otherwise it reads the count over target and hides the cumulative panel.
        if (conrightAnswerProgressMax < continuityAnswerProgeress) {
            continuityCurrentPassProgressbarText.setText(conrightAnswerProgressMax + "/" + conrightAnswerProgressMax);
            withdrawal_condition_item.setVisibility(View.VISIBLE);
        } else {
            continuityCurrentPassProgressbarText.setText(continuityAnswerProgeress + "/" + conrightAnswerProgressMax);
            withdrawal_condition_item.setVisibility(View.GONE);
        }
        // A target of 0 hides the panel last, overriding the visibility set above.
        if (conrightAnswerProgressMax == 0) {
            continuityWithdrawalConditionItem.setVisibility(View.GONE);

        }
    }

    /**
     * cid and mid stay empty until a tier is tapped and keep their value across config reloads.
     */
    private String cid = "";
    private String mid = "";
    /**
     * Loaded from preferences in initView, replaced by the WeChat profile callbacks, and reset to
     * empty when binding fails.
     */
    private String openId = "";
    private String nickName = "";
    private String headimgurl = "";
    private String unionid = "";
    private String suuid = "";
    /**
     * Passed to the withdrawal request as they are; nothing in this class assigns them after
     * initialization.
     */
    private String score_type = "";
    private String score_value = "";
    private WithDrawalSuccessDialog withDrawalSuccessDialog;
    private String gender = "";
    private SoundUtils soundUtils;
    @BindView(R.id.swiperefresh_layout)
    CommonSwipeRefreshLayout commonSwipeRefreshLayout;
    @BindView(R.id.withdrawal_condition_item)
    LinearLayout withdrawal_condition_item;
    private LuckDrawDialog luckDrawDialog;
    /**
     * Created in initView; luckDrawalSuccess uses it to close the draw dialog after the spin.
     */
    private Handler handler;
    /**
     * Whether a draw is allowed now; set from preferences, the luck-draw config, the refresh event
     * and the draw result, and read by the draw start callback.
     */
    private boolean isCanLuckdraw;
    private boolean isHaveReward;
    private LuckDrawalResultDialog luckDrawalResultDialog;

    @Override
    public void setupFragmentComponent() {
        // Builds the screen's module around this view and injects mvpPressenter, which every
        // callback below calls.
        EstateApplicationLike.applicationLike
                .getAppComponent()
                .plus(new MyWalletModule(this))
                .inject(this);
    }

    @Override
    public void getUserAssetsSuccess(UserAssetsEntity result) {
        // Each level is checked so a missing part of the response leaves the coin text unchanged.
        if (result != null && result.getData() != null && result.getData().getCur_coin() != null) {
            // Coins are shown in units of 10000 with two decimals: 123456 becomes 12.35.
            myGoldCoin.setText(String.format("%.2f", Integer.valueOf(result.getData().getCur_coin()) / 10000.0));
        }
    }

    @Override
    public void getUserAssetsFail(String errorMessage) {
        ToastUtils.showLongToast(errorMessage);
    }

    @Override
    public void getWithdrawalConfigSuccess(WithdrawalConfigEntity result) {
        // The spinner is stopped before the null check so a reply with no data still ends the
        // refresh.
        commonSwipeRefreshLayout.setRefreshing(false);
        if (result != null && result.getData() != null) {
            // Both lists are replaced with the server's tiers, whose isClick values decide any
            // highlight, and both condition panels are hidden.
            withdrawalConfigAdapter.clear();
            withdrawalConfigAdapter.addAll(result.getData().getCoin());
            withdrawalConfigAdapter.notifyDataSetChanged();
            withdrawal_condition_item.setVisibility(View.GONE);
            continuityWithdrawalConditionItem.setVisibility(View.GONE);

            withdrawalConfigIngotAdpter.clear();
            withdrawalConfigIngotAdpter.addAll(result.getData().getIngot());
            withdrawalConfigIngotAdpter.notifyDataSetChanged();
            // Asks for the achievement after the tiers are in place, which is the last step of the
            // load chain.
            mvpPressenter.getAnswerAchievement();

        }
    }

    @Override
    public void getWithdrawalConfigFail(String errorMessage) {
        ToastUtils.showLongToast(errorMessage);
        commonSwipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void withdrawalSuccess(WithdrawalSuccessEntity result) {

        // Type 2 tiers other than 1018 use success dialog mode 2; every other case uses mode 1.
        if (withDrawalType == 2 && !cid.equals("1018")) {
            withDrawalSuccessDialog.showDialog(2);
        } else {
            withDrawalSuccessDialog.showDialog(1);
        }

        // Cids 1012 to 1017 each report their own analytics event; other cids report none.
        if (cid.equals("1012")) {
            ObvadexAgentUtils.customBehaviorReporting(getContext(), "tx_yb0_3");
        } else if (cid.equals("1013")) {
            ObvadexAgentUtils.customBehaviorReporting(getContext(), "tx_yb0_5");
        } else if (cid.equals("1014")) {
            ObvadexAgentUtils.customBehaviorReporting(getContext(), "tx_yb1");
        } else if (cid.equals("1015")) {
            ObvadexAgentUtils.customBehaviorReporting(getContext(), "tx_yb2");
        } else if (cid.equals("1016")) {
            ObvadexAgentUtils.customBehaviorReporting(getContext(), "tx_yb5");
        } else if (cid.equals("1017")) {
            ObvadexAgentUtils.customBehaviorReporting(getContext(), "tx_yb10");
        }
        // Reloads assets and tiers so the balance and the tier list reflect the finished
        // withdrawal.
        mvpPressenter.getUserAssets();
        mvpPressenter.getWithdrawalConfig();
    }

    @Override
    public void withdrawalFail(String errorMessage) {
        ToastUtils.showLongToast(errorMessage);
    }

    /**
     * Second step of the load chain started in initDate. A rate success requests the tier config,
     * assets and the luck-draw config, and the config success then requests the achievement. If
     * this call fails, the chain stops; pulling to refresh starts it again.
     */
    @Override
    public void getExchangeRateSuccess(GoinCoidExchangerateEntity result) {
        commonSwipeRefreshLayout.setRefreshing(false);
        if (result != null && result.getData() != null) {
            // The rate is stored only when data is present; a reply with no data does not continue
            // the chain.
            exchangeRate = result.getData().getExchangeRate();
            mvpPressenter.getWithdrawalConfig();
            mvpPressenter.getUserAssets();
            mvpPressenter.getLuckDrawalConfig();
        }
    }

    @Override
    public void getExchangeRateFail(String errorMessage) {
        ToastUtils.showLongToast(errorMessage);
        commonSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void bindWexinSuccess(BindWechatEntity result) {
        // Persists the profile and token so the next initView reads the openId and shows the bound
        // state.
        ToastUtils.showLongToast("绑定成功");
        no_bind_wechat_show.setVisibility(View.GONE);
        bind_wechat_show.setVisibility(View.VISIBLE);
        Utils.getSpUtils().put("gender", gender);
        Utils.getSpUtils().put("openid", openId);
        Utils.getSpUtils().put("nickName", nickName);
        Utils.getSpUtils().put("headimgurl", headimgurl);
        Utils.getSpUtils().put("unionid", unionid);
        // The token is saved under both keys only when the reply carries a non-empty value;
        // otherwise the stored token is left as it was.
        if (result.getData().getJwt() != null && !result.getData().getJwt().equals("")) {
            Utils.getSpUtils().put("token", result.getData().getJwt());
            Utils.getSpUtils().put("jwt", result.getData().getJwt());
        }
        ifBindWechat.setText("已绑定");
        ObvadexAgentUtils.customBehaviorReporting(getContext(), "login_WeChat");
    }

    @Override
    public void bindWeixinFail(String errorMessage) {
        // Clearing openId makes the next withdraw or bind tap run the WeChat flow again.
        openId = "";
        ToastUtils.showLongToast(errorMessage);
    }

    @Override
    public void getAnswerAchievementSuccess(AnswerAchievementEntity result) {
        if (result.getData() != null) {
            // The counts are stored even when no tier is selected, so a later tap on tier 1000
            // draws them.
            conrightNumber = result.getData().getConright();
            cumulativeRightNumber = result.getData().getRight_total();
            int answer_total = result.getData().getAnswer_total();
            // Only the cid 1000 selection depends on these counts, so the bars are redrawn only in
            // that mode.
            if (progressType == 2) {
                setCumulativeAnswerProgress(progressType, cumulativeRightNumber);
                setContinuityAnswerProgeress(conrightNumber);
            }

            // With 25 answered, the text says 15 remain and the bar has maximum 40 and progress
            // 15. Totals of exactly 40, 60, 250 or 400, or 600 and above, match no branch and
            // leave the text and bar as they were.
            if (answer_total < 40) {
                int firstRemaining = 40 - answer_total;
                descLuck = "距离解锁下一档提现，还差" + String.valueOf(firstRemaining) + "道题";
                distance_luck_text.setText(descLuck);
                distance_luck_progressbar.setMax(40);
                distance_luck_progressbar.setProgress(firstRemaining);
            } else if (answer_total > 40 && answer_total < 60) {
                int secondRemaining = 60 - answer_total;
                descLuck = "距离解锁下一档提现，还差" + String.valueOf(secondRemaining) + "道题";
                distance_luck_text.setText(descLuck);
                distance_luck_progressbar.setMax(60);
                distance_luck_progressbar.setProgress(secondRemaining);
            } else if (answer_total > 60 && answer_total < 250) {
                int thirdRemaining = 250 - answer_total;
                descLuck = "距离解锁下一档提现，还差" + String.valueOf(thirdRemaining) + "道题";
                distance_luck_text.setText(descLuck);
                distance_luck_progressbar.setMax(250);
                distance_luck_progressbar.setProgress(thirdRemaining);
            } else if (answer_total > 250 && answer_total < 400) {
                int fourthRemaining = 400 - answer_total;
                descLuck = "距离解锁下一档提现，还差" + String.valueOf(fourthRemaining) + "道题";
                distance_luck_text.setText(descLuck);
                distance_luck_progressbar.setMax(400);
                distance_luck_progressbar.setProgress(fourthRemaining);
            } else if (answer_total > 400 && answer_total < 600) {
                int fifthRemaining = 600 - answer_total;
                descLuck = "距离解锁下一档提现，还差" + String.valueOf(fifthRemaining) + "道题";
                distance_luck_text.setText(descLuck);
                distance_luck_progressbar.setMax(600);
                distance_luck_progressbar.setProgress(fifthRemaining);
            }

        }
    }


    private Disposable refreshdata;
    private boolean lockLucky;
    private String descLuck = "";

    @Override
    public void getAnswerAchievementFail(String errorMessage) {
        ToastUtils.showLongToast(errorMessage);
    }

    @Override
    public void getLuckDrawalConfigSuccess(LuckDrawalConfigEntity result) {
        // Fills the three values the draw start callback checks; they change again only on the
        // next config load, the refresh event or a finished draw.
        lockLucky = result.getData().isUnlock();
        distanceLuckNumber = result.getData().getDistance();
        isCanLuckdraw = result.getData().isCan_draw();
    }

    @Override
    public void getLuckDrawalConfigFail(String errorMessage) {
        ToastUtils.showLongToast(errorMessage);
    }

    @BindView(R.id.luckdraw_item)
    LinearLayout luckdraw_item;
    private boolean isLuckdrawComplete;

    @Override
    public void luckDrawalSuccess(LuckDrawalResultEntity result) {
        if (result.getData() != null) {
            if (result.getData().getLuckid().equals("1002")) {
                if (!luckDrawDialog.getLuckDrawView().isStart()) {
                    luckDrawDialog.getLuckDrawView().luckyStart(2);
                    ObvadexAgentUtils.customBehaviorReporting(getContext(), "click_lottery");
                } else {
                    ToastUtils.showLongToast("抽奖中");
                }

            } else if (result.getData().getLuckid().equals("1004")) {
                if (!luckDrawDialog.getLuckDrawView().isStart()) {
                    luckDrawDialog.getLuckDrawView().luckyStart(0);
                    ObvadexAgentUtils.customBehaviorReporting(getContext(), "click_lottery");
                } else {
                    ToastUtils.showLongToast("抽奖中");
                }
            } else {
                if (!luckDrawDialog.getLuckDrawView().isStart()) {
                    ObvadexAgentUtils.customBehaviorReporting(getContext(), "click_lottery");
                    luckDrawDialog.getLuckDrawView().luckyStart(4);
                } else {
                    ToastUtils.showLongToast("抽奖中");
                }
            }

            // After 8500 ms the dialog closes and the result dialog opens, whether or not the spin
            // above started.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    luckDrawDialog.dismiss();
                    if (result.getData().getLuckid().equals("1002")) {
                        // The third argument is 20 minus distanceLuckNumber, so a distance of 5
                        // shows 15.
                        luckDrawalResultDialog.showDialog(1, "", String.valueOf(20 - distanceLuckNumber));
                        //刷新获取动态提现金额
                        mvpPressenter.getWithdrawalConfig();
                    } else if (result.getData().getLuckid().equals("1004")) {
                        luckDrawalResultDialog.showDialog(3, String.valueOf(result.getData().getGoodluck()), String.valueOf(20 - distanceLuckNumber));
                        mvpPressenter.getUserAssets();
                    } else {
                        // The coin reward is shown in units of 10000, so 5000 shows as 0.5.
                        luckDrawalResultDialog.showDialog(2, String.valueOf(result.getData().getReward().getReward_coin() / 10000.0), String.valueOf(20 - distanceLuckNumber));
                        mvpPressenter.getUserAssets();
                    }
                    // The draw is recorded as done and not drawable in memory and preferences,
                    // then another screen is told through RxBus to refresh and the achievement is
                    // reloaded.
                    isLuckdrawComplete = true;
                    isCanLuckdraw = false;
                    Utils.getSpUtils().put("isLuckdrawComplete", true);
                    Utils.getSpUtils().put("isCanLuckdraw", false);
                    RefreshFreeAnswerActivityEvent refreshFreeAnswerActivityEvent = new RefreshFreeAnswerActivityEvent();
                    refreshFreeAnswerActivityEvent.setMsg("withdrawalRefesh");
                    RxBus.getDefault().post(refreshFreeAnswerActivityEvent);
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
    public void findYuanBaoSuccess(YuanBaoEntity result) {
        if (result != null) {
            // Shows the raw ingot count followed by its value in units of 10000 with two decimals:
            // 25000 shows as 25000≈2.50元.
            yuanbao_number.setText(result.getData().getCurrent() + "≈" + String.format("%.2f", Integer.valueOf(result.getData().getCurrent()) / 10000.0) + "元");
        }
    }

    @Override
    public void findYuanBaoFail(String errorMessage) {
        ToastUtils.showLongToast(errorMessage);

    }

    @Override
    public void showError(String message) {
        // Any presenter error also ends the refresh spinner so the page does not stay in the
        // loading state.
        commonSwipeRefreshLayout.setRefreshing(false);
        ToastUtils.showLongToast(message);

    }

    @Override
    public Context getContext() {
        // Returns the host activity, so it is null whenever the fragment is not attached.
        return getActivity();
    }

    /**
     * 播放激励视频，关闭后发起提现
     */
    public void preLoadAdVieo(Activity context) {
        // The loading dialog covers the wait for the video; it is dismissed once the video shows
        // or fails.
        showLoadingDialog();
        AdvertHelper.showRewardVideo(new VideoCallBack() {
            @Override
            public void onVideoShow() {
                // Posts a refresh event with code 2 when the video appears.
                RxBus.getDefault().post(new RefreshActivityEvent(2));
                dismissLoadingDialog();
            }

            @Override
            public void onError(String code, String msg) {
                dismissLoadingDialog();
            }

            @Override
            public void onVideoClick() {
            }

            @Override
            public void onVideoClose() {
                // The bind check is repeated on close because openId may have been cleared by a
                // failed bind while the video played.
                if (openId != null && !openId.equals("")) {
                    // Tier 1018 needs at least 6 watched videos in the stored withdrawladnumber
                    // count; with fewer, only a toast is shown.
                    if (cid.equals("1018") && Utils.getSpUtils().getInt("withdrawladnumber", 0) < 6) {
                        ToastUtils.showLongToast("需要观看6次视频后才能提现哦");
                    } else {
                        // Each withdrawal carries a fresh random request id; the reply comes back
                        // in withdrawalSuccess or withdrawalFail.
                        String requestId = UUID.randomUUID().toString();
                        mvpPressenter.withdrawal(cid, mid, openId, score_type, score_value, Utils.getSpUtils().getString("suuid"), requestId);
                    }
                } else {
                    ToastUtils.showLongToast("请先绑定微信");
                }
            }

            @Override
            public void onVideoReward() {

            }

        });

    }

    /**
     * On authorization it fetches the WeChat profile and binds it through the presenter, as the
     * button flows above do; failures and cancels show a toast.
     */
    UMAuthListener authListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            dismissLoadingDialog();
            try {
                UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        // As in the button flows, profile values are stored first and an empty
                        // openId stops the flow with a toast.
                        openId = map.get("openid");
                        nickName = map.get("name");
                        headimgurl = map.get("iconurl");
                        unionid = map.get("unionid");
                        gender = map.get("gender");
                        if (openId == null || openId.equals("")) {
                            ToastUtils.showLongToast("openId为空");
                        } else {
                            mvpPressenter.bindWeiXin(openId, nickName, headimgurl, unionid);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {

                    }

                });


            } catch (Exception e) {
                ToastUtils.showLongToast(e.toString());
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            dismissLoadingDialog();
            Toast.makeText(getActivity(), "微信授权失败:" + throwable.toString(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            dismissLoadingDialog();
            Toast.makeText(getActivity(), "取消了微信授权", Toast.LENGTH_LONG).show();
        }

    };

    private ProgressDialogHandler progressDialogHandler;

    /**
     * A dialog is created and shown only when none exists, so repeated calls show a single dialog.
     */
    public void showLoadingDialog() {
        ProgressCancelListener progressCancelListener = new ProgressCancelListener() {
            @Override
            public void onCancelProgress() {

            }
        };
        // The cancel listener does nothing, so cancelling the dialog does not stop the pending
        // request.
        if (progressDialogHandler == null) {
            progressDialogHandler = new ProgressDialogHandler(getActivity(), progressCancelListener, true, false, true, R.string.loading);
            progressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    /**
     * Sends the dismiss message and drops the handler, which lets the next showLoadingDialog
     * create a fresh one.
     */
    public void dismissLoadingDialog() {
        if (progressDialogHandler != null) {
            progressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            progressDialogHandler = null;
        }
    }

    @BindView(R.id.bind_wechat_show)
    LinearLayout bind_wechat_show;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the RxBus subscription so refresh events after destroy no longer call the
        // presenter or touch views.
        RxBus.getDefault().unsubscribe(refreshdata);
    }

}
