/*
 * Drives a new-user welfare screen: a row of seven day tabs and, under it, the task list for the
 * selected day, each list fetched from the presenter by a group name. The first fetch runs with an
 * empty group name. That reply builds the seven tabs, locks later days whose prerequisite group
 * still has unfinished tasks and counts finished tasks, then switches to "daily" and asks for the
 * answer record, whose success fetches the daily list. Binding a task row compares local progress
 * counters with the task's target and asks the server to mark it finished. Claiming a finished
 * task plays a full-screen video, adds contribution points in shared preferences after two seconds
 * and reports completion, which triggers a recount pass (isFindTaskStatus) followed by a refetch
 * of the current group.
 */
package com.dalvevio.aligames.app.mine.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnedex.advert.wrap.AdvertHelper;
import com.alnedex.advert.wrap.listener.VideoCallBack;
import com.alnedex.lib_uiframework.base.BaseMvpFragment;
import com.alnedex.lib_uiframework.swipebacklayout.AutoScreenUtils;
import com.alnedex.lib_utils.ToastUtils;
import com.alnedex.lib_utils.Utils;
import com.alnedex.rxbus.RxBus;
import com.alnedex.rxbus.event.RefreshActivityEvent;
import com.jakewharton.rxbinding2.view.RxView;
import com.dalvevio.aligames.EstateApplicationLike;
import com.dalvevio.aligames.R;
import com.dalvevio.aligames.app.home.activity.HomeActivity;
import com.dalvevio.aligames.app.home.entity.AnswerAchievementEntity;
import com.dalvevio.aligames.app.mine.contract.NewPeopleWelfareContract;
import com.dalvevio.aligames.app.mine.entity.CenterTaskEntity;
import com.dalvevio.aligames.app.mine.entity.SelectDayEntity;
import com.dalvevio.aligames.app.mine.module.NewPeopleWelfareModule;
import com.dalvevio.aligames.app.mine.presenter.NewPeopleWelfarePresenter;
import com.dalvevio.aligames.widget.CommonSwipeRefreshLayout;
import com.dalvevio.aligames.widget.NumAnimTextView;
import com.dalvevio.aligames.widget.recyclerview.magnarecyclerviewadapter.RcyBaseAdapterHelper;
import com.dalvevio.aligames.widget.recyclerview.magnarecyclerviewadapter.RcyBaseHolder;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NewPeopleWelfareFragment extends BaseMvpFragment<NewPeopleWelfarePresenter> implements NewPeopleWelfareContract.View {

    @BindView(R.id.taskRecyclerView)
    RecyclerView taskRecyclerView;
    @BindView(R.id.tabRecylerView)
    RecyclerView tabRecylerView;
    @BindView(R.id.bt_withdrawal)
    Button btWithdrawal;
    @BindView(R.id.bt_wan)
    ImageView bt_wan;
    @BindView(R.id.bt_newpeople_reward)
    RelativeLayout btNewpeopleReward;
    @BindView(R.id.open_redpacket)
    ImageView openRedpacket;
    @BindView(R.id.swiperefresh_layout)
    CommonSwipeRefreshLayout commonSwipeRefreshLayout;
    @BindView(R.id.contribution_number)
    TextView contributionNumber;
    @BindView(R.id.goldcoin_number)
    NumAnimTextView goldcoinNumber;
    @BindView(R.id.bt_yuanbao)
    Button btYuanbao;
    @BindView(R.id.yuanbao_number)
    NumAnimTextView yuanbaoNumber;
    @BindView(R.id.select_day_number)
    TextView selectDayNumber;
    /**
     * Backs the tab grid; the first-load branch of getTaskListSuccess fills it with seven entries,
     * index i standing for day i + 1.
     */
    private List<SelectDayEntity> selectDayList;
    private RcyBaseAdapterHelper selectDayAdapter;//签到tab
    private RcyBaseAdapterHelper taskAdapter;//任务
    /**
     * Contribution total shown in the header, read once from the preference "contributionNumber";
     * later claims update that preference and the text view directly, not this field.
     */
    private int mContributionNumber;
    private int dayNumber;
    private int redPacketNumber;
    /**
     * Reread from preferences on every bind of the first task row and used as that row's progress
     * count.
     */
    private int seeAdNumber;
    /**
     * Given to taskAdapter at construction; rows are replaced through taskAdapter.clear() and
     * addAll() in getTaskListSuccess.
     */
    private List<CenterTaskEntity.DataBean.TasksBean> taskList;
    /**
     * When true, the next getTaskListSuccess only recounts finished tasks and refetches the
     * current group instead of rendering; set by completeTaskSuccess, cleared by initDate, the
     * refresh listener and the recount itself.
     */
    private boolean isFindTaskStatus;
    /**
     * Count of tasks with status 1, saved under "completeTaskNumber" and used as the progress
     * value of the fourth task row. The recount pass starts it from zero; the first-load pass adds
     * to its current value.
     */
    private int completeTaskNumber;
    /**
     * Correct-answer total from getAnswerAchievementSuccess; progress value for the second and
     * third task rows, 0 until that call returns.
     */
    private int right_total;
    /**
     * Empty only until the first task list with data arrives, and that emptiness is what routes
     * getTaskListSuccess into the tab-building branch; afterwards it holds one of the seven group
     * names, "daily" by default.
     */
    private String group_name="";
    /**
     * Bound to the looper of the thread that constructs the fragment; it runs the two-second
     * delayed reward step after a claim.
     */
    private Handler handler=new Handler();
    /**
     * Set when a claim starts and cleared in completeTaskSuccess and completeTaskFail, so taps on
     * any claim button in between are ignored.
     */
    private CenterTaskEntity.DataBean.TasksBean claimingTask;//领取中的任务，服务器确认前不再领取
    /**
     * The arguments bundle is empty; nothing in this class reads from it.
     */
    public static NewPeopleWelfareFragment newInstance() {
        Bundle bundle = new Bundle();
        NewPeopleWelfareFragment fragment = new NewPeopleWelfareFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Density is adjusted before inflation so the inflated dimensions use it.
        AutoScreenUtils.setCustomDensity(getActivity());
        // Inflated with a null parent, so the container's layout params are not applied and the
        // view is not attached here.
        View view = inflater.inflate(R.layout.fragment_newpeople_wefale, null);
        // Fills every @BindView field from this view; each of them is null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        // Restores the last saved contribution total, 0 when nothing was stored yet.
        mContributionNumber = Utils.getSpUtils().getInt("contributionNumber",0);
        contributionNumber.setText(String.valueOf(mContributionNumber));
        // throttleFirst lets the first tap through and drops further taps for two seconds.
        // Withdrawal posts RefreshActivityEvent(1) with position 2 on the RxBus for whatever
        // subscribes to it.
        RxView.clicks(btWithdrawal).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                RefreshActivityEvent refreshActivityEvent = new RefreshActivityEvent(1);
                refreshActivityEvent.setPostion(2);
                RxBus.getDefault().post(refreshActivityEvent);
            }
        });
        // The reward banner only shows an already-claimed toast; it grants nothing.
        RxView.clicks(btNewpeopleReward).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ToastUtils.showLongToast("已经领取过");


            }
        });
        // Always shows the not-enough-contribution toast, whatever the stored total is.
        RxView.clicks(bt_wan).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ToastUtils.showLongToast("贡献值不足，快去做任务吧");

            }
        });

        // Posts the same event as the withdrawal button.
        RxView.clicks(btYuanbao).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                RefreshActivityEvent refreshActivityEvent = new RefreshActivityEvent(1);
                refreshActivityEvent.setPostion(2);
                RxBus.getDefault().post(refreshActivityEvent);
            }
        });

//    签到adapter

        selectDayList = new ArrayList<>();
        // Day tab adapter; each tab's look comes from the entity flags click, lock and haveReward.
        selectDayAdapter = new RcyBaseAdapterHelper<SelectDayEntity>(R.layout.fragment_newpeople_wefale_tab_item,selectDayList) {

            @Override
            public void convert(RcyBaseHolder holder, SelectDayEntity selectDayEntity, int position) {
                LinearLayout selectTab = holder.getView(R.id.select_tab);
                TextView title = holder.getView(R.id.tab_title);
                ImageView redCircle = holder.getView(R.id.red_circle);

                // Lock takes precedence over click: a locked tab gets the lock background even
                // when clicked, and an unlocked, unclicked tab gets the plain background with the
                // darker text colour.
                if (selectDayEntity.isClick()&&!selectDayEntity.isLock()) {
                    selectTab.setBackground(NewPeopleWelfareFragment.this.getContext().getResources().getDrawable(R.mipmap.icon_date_select));
                    title.setTextColor(NewPeopleWelfareFragment.this.getContext().getResources().getColor(R.color.white));
                } else if(selectDayEntity.isLock()){
                    selectTab.setBackground(NewPeopleWelfareFragment.this.getContext().getResources().getDrawable(R.mipmap.icon_data_select_lock));
                    title.setTextColor(NewPeopleWelfareFragment.this.getContext().getResources().getColor(R.color.white));
                }else {
                    selectTab.setBackground(NewPeopleWelfareFragment.this.getContext().getResources().getDrawable(R.mipmap.icon_date_unselect));
                    title.setTextColor(NewPeopleWelfareFragment.this.getContext().getResources().getColor(R.color.color_replay_user));
                }

                // The label is position + 1, so the first tab reads 1 followed by 天.
                title.setText(String.valueOf(position + 1) + "天");
                // The red dot marks a group holding a claimable task (status 2), as flagged in
                // getTaskListSuccess.
                if (selectDayEntity.isHaveReward()){
                    redCircle.setVisibility(View.VISIBLE);
                }else {
                    redCircle.setVisibility(View.GONE);
                }
                selectTab.setOnClickListener(new View.OnClickListener() {  //tab切换的监听
                    @Override
                    public void onClick(View v) {
                        // getTaskListSuccess can lock only positions 3 to 6, so only those have a
                        // toast; a tap on a locked tab never changes the selection or fetches
                        // anything.
                        if (selectDayEntity.isLock()){
                            switch (position){
                                case 3:
                                    ToastUtils.showLongToast("需先完成第一天任务，才可解锁");
                                    break;
                                case 4:
                                    ToastUtils.showLongToast("需先完成第二天任务，才可解锁");
                                    break;
                                case 5:
                                    ToastUtils.showLongToast("需先完成第四天任务，才可解锁");
                                    break;
                                case 6:
                                    ToastUtils.showLongToast("需先完成第五天任务，才可解锁");
                                    break;
                            }
                        }else {
                            // Exactly one tab ends up with the click flag; the full notify redraws
                            // all seven so the previous selection clears.
                            selectDayNumber.setText("第"+String.valueOf(position + 1)+"天");
                            for (int i = 0; i < selectDayList.size(); i++) {
                                if (position == i) {
                                    selectDayList.get(i).setClick(true);
                                } else {
                                    selectDayList.get(i).setClick(false);
                                }
                            }
                            selectDayAdapter.notifyDataSetChanged();
                            //切换tab时,根据tab更新recyclerview
                            if (position==0){
                                // Position maps to the server group name, e.g. tapping the fifth
                                // tab (position 4) sets "draw" and fetches that group.
                                group_name="daily";
                            }else if (position==1){
                                group_name="custom_a";
                            }else if(position==2){
                                group_name="custom_b";
                            }else if(position==3){
                                group_name="custom_c";
                            }else if(position==4){
                                group_name="draw";
                            }else if(position==5){
                                group_name="news_center";
                            }else if(position==6){
                                group_name="video_center";
                            }
                            // The reply reaches getTaskListSuccess with group_name already
                            // non-empty, so the task list branch renders it.
                            mvpPressenter.getTaskList(group_name);
                        }
                    }
                });
            }
        };
        // Seven columns put all day tabs on a single row.
        tabRecylerView.setLayoutManager(new GridLayoutManager(getContext(), 7));
        tabRecylerView.setAdapter(selectDayAdapter);
        // Nested scrolling is off so this grid does not take part in scrolling of an enclosing
        // scroll container.
        tabRecylerView.setNestedScrollingEnabled(false);

//    任务adapter

        taskList = new ArrayList<>();
        // Task row adapter; rows are matched to progress counters by position, not by group or id,
        // so the order the server returns decides which counter each task is measured against.
        taskAdapter = new RcyBaseAdapterHelper<CenterTaskEntity.DataBean.TasksBean>(R.layout.fragment_newpeople_wefale_task_item, taskList) {
            @Override
            public void convert(RcyBaseHolder holder, CenterTaskEntity.DataBean.TasksBean tasksBean, int position) {
                // A null name leaves whatever title the recycled row last showed.
                if (tasksBean.getName()!=null){
                    holder.setText(R.id.task_title,tasksBean.getName());
                }
                // The reward label matches the amount granted on claim: 5 for daily and custom_a,
                // 3 for every other group. getGroup_name must not return null here.
                if (tasksBean.getGroup_name().equals("daily")||tasksBean.getGroup_name().equals("custom_a")){
                    holder.setText(R.id.task_reward,"贡献+"+"5");
                }else {
                    holder.setText(R.id.task_reward,"贡献+"+"3");
                }

                seeAdNumber= Utils.getSpUtils().getInt("seeadnumber",0);
                //完成任务的进度
                if (position==0){
                    // Progress text is clamped to the target: with a target of 3, 5 ads watched
                    // shows (3/3) and 2 watched shows (2/3).
                    if (seeAdNumber>tasksBean.getAward_num()){
                        holder.setText(R.id.progress_text,"("+tasksBean.getAward_num()+"/"+tasksBean.getAward_num()+")"  );
                    }else {
                        holder.setText(R.id.progress_text,"("+seeAdNumber+"/"+tasksBean.getAward_num()+")"  );
                    }
                    // Once the count reaches the target while status is still 0, the server is
                    // asked to mark the task; this repeats on every bind of the row until a
                    // refetched list carries the new status, and updateTaskStatusSuccess does that
                    // refetch.
                    if (seeAdNumber>=tasksBean.getAward_num()){
                        if (tasksBean.getStatus()==0){
                            mvpPressenter.updateTaskStatus(tasksBean.getId());
                        }
                    }
                }else if (position==1){
                    // Rows 1 and 2 both measure right_total, each against its own target.
                    if (right_total>tasksBean.getAward_num()){
                        holder.setText(R.id.progress_text,"("+tasksBean.getAward_num()+"/"+tasksBean.getAward_num()+")"  );
                    }else {
                        holder.setText(R.id.progress_text,"("+right_total+"/"+tasksBean.getAward_num()+")"  );
                    }
                    if (right_total>=tasksBean.getAward_num()){
                        if (tasksBean.getStatus()==0){
                            mvpPressenter.updateTaskStatus(tasksBean.getId());
                        }
                    }

                }else if (position==2){
                    if (right_total>tasksBean.getAward_num()){
                        holder.setText(R.id.progress_text,"("+tasksBean.getAward_num()+"/"+tasksBean.getAward_num()+")"  );
                    }else {
                        holder.setText(R.id.progress_text,"("+right_total+"/"+tasksBean.getAward_num()+")"  );
                    }
                    if (right_total>=tasksBean.getAward_num()){
                        if (tasksBean.getStatus()==0){
                            mvpPressenter.updateTaskStatus(tasksBean.getId());
                        }
                    }

                }else if (position==3){
                    // Row 3 measures completeTaskNumber, the number of status 1 tasks from the
                    // last counting pass.
                    if (completeTaskNumber>tasksBean.getAward_num()){
                        holder.setText(R.id.progress_text,"("+tasksBean.getAward_num()+"/"+tasksBean.getAward_num()+")"  );
                    }else {
                        holder.setText(R.id.progress_text,"("+completeTaskNumber+"/"+tasksBean.getAward_num()+")"  );
                    }
                    if (completeTaskNumber>=tasksBean.getAward_num()){
                        if (tasksBean.getStatus()==0){
                            mvpPressenter.updateTaskStatus(tasksBean.getId());
                        }
                    }

                }
                // Status 0 shows a go button, 1 a grey claimed button and 2 a red claim button;
                // any other status keeps the recycled row's look and text.
                Button bt_receive = holder.getView(R.id.bt_receive);
                if (tasksBean.getStatus() == 0) {//未完成的任务
                    bt_receive.setBackground(NewPeopleWelfareFragment.this.getContext().getResources().getDrawable(R.mipmap.bt_task_recive));
                    bt_receive.setText("前往");
                } else if (tasksBean.getStatus() == 1) {//完成的任务 已领取
                    bt_receive.setBackground(NewPeopleWelfareFragment.this.getContext().getResources().getDrawable(R.mipmap.bg_task_gray));
                    bt_receive.setText("已领取");
                }else if (tasksBean.getStatus() == 2) {//完成的任务 领取
                    bt_receive.setBackground(NewPeopleWelfareFragment.this.getContext().getResources().getDrawable(R.mipmap.bg_task_red));
                    bt_receive.setText("领取");
                }
                bt_receive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For an unfinished task, row 0 plays a rewarded video and the other rows
                        // post RefreshActivityEvent(1), the same event type the withdrawal button
                        // sends.
                        if (tasksBean.getStatus()==0){
                            if (position==0){
                                AdvertHelper.showRewardVideo(new VideoCallBack() {
                                    @Override
                                    public void onVideoShow() {
                                        // When the video shows, RefreshActivityEvent(2) is posted
                                        // and the answer record is refetched; its success
                                        // refetches the task list, so row 0 rebinds and rereads
                                        // the ad counter.
                                        RxBus.getDefault().post(new RefreshActivityEvent(2));
                                        mvpPressenter.getAnswerAchievement();

                                    }

                                    @Override
                                    public void onError(String code, String message) {

                                    }

                                    @Override
                                    public void onVideoReward() {

                                    }

                                    @Override
                                    public void onVideoClick() {

                                    }

                                    @Override
                                    public void onVideoClose() {

                                    }
                                });
                            }else {
                                RxBus.getDefault().post(new RefreshActivityEvent(1));
                            }

                        }else if (tasksBean.getStatus()==2&&claimingTask==null){
                            // A claim starts only for status 2 and only while no other claim is
                            // pending; claimingTask is set first so repeat taps during the video
                            // and the delay do nothing. The host activity must be a HomeActivity
                            // for the cast below to succeed.
                            claimingTask=tasksBean;
//                            全屏视频
                            ((HomeActivity)getActivity()).showFullVideo();
                            // The reward is applied two seconds after the full-screen video is
                            // requested, on this handler's thread.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Reads the stored total fresh rather than
                                    // mContributionNumber. Example: stored 12, a daily task saves
                                    // and shows 17, while a custom_b task would give 15.
                                    int contributionNumber = Utils.getSpUtils().getInt("contributionNumber", 0);
                                    if (tasksBean.getGroup_name().equals("daily")||tasksBean.getGroup_name().equals("custom_a")){
                                        Utils.getSpUtils().put("contributionNumber", contributionNumber += 5);
                                        NewPeopleWelfareFragment.this.contributionNumber.setText(String.valueOf(contributionNumber));
                                    }else {
                                        Utils.getSpUtils().put("contributionNumber", contributionNumber += 3);
                                        NewPeopleWelfareFragment.this.contributionNumber.setText(String.valueOf(contributionNumber));
                                    }
                                    // The success toast and the added points come before the
                                    // server has confirmed the completion.
                                    ToastUtils.showLongToast("领取成功");


                                    // Success clears claimingTask and starts a recount; failure
                                    // clears it and shows a toast, while the points added above
                                    // stay in preferences.
                                    mvpPressenter.completeTask(tasksBean.getId());
                                }
                            },2000);

                        }
                    }
                });
            }
        };
        // The task list uses a vertical linear layout, with nested scrolling off like the tab
        // grid.
        taskRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        taskRecyclerView.setAdapter(taskAdapter);
        taskRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initDate() {
        // group_name is still empty on this first fetch, so the reply goes to the tab-building
        // branch.
        isFindTaskStatus = false;
        mvpPressenter.getTaskList(group_name);
        // Coin total is stored as a string and the yuanbao total as an int, each read from
        // preferences written outside this class.
        goldcoinNumber.setText(Utils.getSpUtils().getString("monenynumber"));
        yuanbaoNumber.setText(String.valueOf(Utils.getSpUtils().getInt("yuanbaonumber", 0)));
        CommonSwipeRefreshLayout.OnRefreshListener refreshListener = new CommonSwipeRefreshLayout.OnRefreshListener() {//刷新的监听
            @Override
            public void onRefresh() {
                // The refresh gesture reloads the current group; once group_name is set, it never
                // rebuilds the tabs.
                isFindTaskStatus = false;
                mvpPressenter.getTaskList(group_name);

            }
        };
        // The spinner starts at 80 and ends at 200 pixels from the top, without scaling.
        commonSwipeRefreshLayout.setProgressViewOffset(false, 80, 200);
        commonSwipeRefreshLayout.setRefreshListener(refreshListener);
        // The spinner stays visible until getTaskListSuccess, getTaskListFail or showError hides
        // it.
        commonSwipeRefreshLayout.setRefreshing(true);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Both totals are reread on every resume, since they are written elsewhere while this
        // fragment is in the background.
        goldcoinNumber.setText(Utils.getSpUtils().getString("monenynumber"));
        yuanbaoNumber.setText(String.valueOf(Utils.getSpUtils().getInt("yuanbaonumber", 0)));
    }

    @Override
    public void getTaskListSuccess(CenterTaskEntity centerTaskEntity) {
        // The totals are refreshed on every list reply, including the intermediate replies of the
        // counting passes.
        commonSwipeRefreshLayout.setRefreshing(false);
        goldcoinNumber.setText(Utils.getSpUtils().getString("monenynumber"));
        yuanbaoNumber.setText(String.valueOf(Utils.getSpUtils().getInt("yuanbaonumber", 0)));
        // When data or its task list is null, nothing but the spinner and totals changes.
        if (null != centerTaskEntity.getData() && null != centerTaskEntity.getData().getTasks()) {
            // Counting pass after a claim: only status 1 tasks are counted, and the reply is not
            // shown in the list.
            if(isFindTaskStatus){//完成任务数
                completeTaskNumber=0;
                for (int i = 0; i < centerTaskEntity.getData().getTasks().size(); i++) {
                    if (centerTaskEntity.getData().getTasks().get(i).getStatus()==1){
                        completeTaskNumber++;
                    }
                }
                Utils.getSpUtils().put("completeTaskNumber",completeTaskNumber);
                isFindTaskStatus=false;
            // With the flag now false, this follow-up fetch uses the current group_name and so
            // renders the tab the user is on.
            mvpPressenter.getTaskList(group_name);
            }else {

                // First-load pass, reached only while group_name is empty.
                if (group_name.equals("")) {



                    // The first tab starts selected; six plain entries make seven in all.
                    SelectDayEntity firstDayEntity = new SelectDayEntity();
                    firstDayEntity.setClick(true);
                    selectDayList.add(firstDayEntity);
                    for (int i = 0; i < 6; i++) {
                        SelectDayEntity selectDayentity = new SelectDayEntity();
                        selectDayList.add(selectDayentity);
                    }


                    // Lock rules: an unfinished daily task locks position 3, custom_a position 4,
                    // custom_c position 5 and draw position 6. The else-if chain lets each task
                    // set at most one lock.
                    for (int i = 0; i < centerTaskEntity.getData().getTasks().size(); i++) {

                        if (centerTaskEntity.getData().getTasks().get(i).getGroup_name().equals("daily")&&centerTaskEntity.getData().getTasks().get(i).getStatus()==0){
                            selectDayList.get(3).setLock(true);
                        }else if(centerTaskEntity.getData().getTasks().get(i).getGroup_name().equals("custom_a")&&centerTaskEntity.getData().getTasks().get(i).getStatus()==0){
                            selectDayList.get(4).setLock(true);
                        }else if(centerTaskEntity.getData().getTasks().get(i).getGroup_name().equals("custom_c")&&centerTaskEntity.getData().getTasks().get(i).getStatus()==0){
                            selectDayList.get(5).setLock(true);
                        }
                        else if(centerTaskEntity.getData().getTasks().get(i).getGroup_name().equals("draw")&&centerTaskEntity.getData().getTasks().get(i).getStatus()==0){
                            selectDayList.get(6).setLock(true);
                        }//加锁判断


                        //完成的任务
                        if (centerTaskEntity.getData().getTasks().get(i).getStatus()==1){
                            // Counts onto the existing value, since this branch does not reset
                            // completeTaskNumber first.
                            completeTaskNumber++;
                        }

                    }
                    Utils.getSpUtils().put("completeTaskNumber",completeTaskNumber);
                    selectDayAdapter.notifyDataSetChanged();
                    // From here on group_name is "daily"; the answer fetch's success then loads
                    // the daily list through the other branch, so right_total is known before rows
                    // 1 and 2 bind.
                    group_name = "daily";
                    mvpPressenter.getAnswerAchievement();
                } else {
                    // Later loads replace every row with the current group's tasks.
                    taskAdapter.clear();
                    taskAdapter.addAll(centerTaskEntity.getData().getTasks());
                    taskAdapter.notifyDataSetChanged();

                    // Red-dot mapping follows the tab order: daily to 0, custom_a to 1, custom_b
                    // to 2, and so on to video_center at 6. haveReward is only ever set to true in
                    // this class, so a dot stays until the tab list is rebuilt.
                    for (int i = 0; i < centerTaskEntity.getData().getTasks().size(); i++) {
                        if (centerTaskEntity.getData().getTasks().get(i).getGroup_name().equals("daily")&&centerTaskEntity.getData().getTasks().get(i).getStatus()==2){
                            selectDayList.get(0).setHaveReward(true);
                        }else if(centerTaskEntity.getData().getTasks().get(i).getGroup_name().equals("custom_a")&&centerTaskEntity.getData().getTasks().get(i).getStatus()==2){
                            selectDayList.get(1).setHaveReward(true);
                        }else if(centerTaskEntity.getData().getTasks().get(i).getGroup_name().equals("custom_b")&&centerTaskEntity.getData().getTasks().get(i).getStatus()==2){
                            selectDayList.get(2).setHaveReward(true);
                        }else if(centerTaskEntity.getData().getTasks().get(i).getGroup_name().equals("custom_c")&&centerTaskEntity.getData().getTasks().get(i).getStatus()==2){
                            selectDayList.get(3).setHaveReward(true);
                        }else if(centerTaskEntity.getData().getTasks().get(i).getGroup_name().equals("draw")&&centerTaskEntity.getData().getTasks().get(i).getStatus()==2){
                            selectDayList.get(4).setHaveReward(true);
                        }else if(centerTaskEntity.getData().getTasks().get(i).getGroup_name().equals("news_center")&&centerTaskEntity.getData().getTasks().get(i).getStatus()==2){
                            selectDayList.get(5).setHaveReward(true);
                        }else if(centerTaskEntity.getData().getTasks().get(i).getGroup_name().equals("video_center")&&centerTaskEntity.getData().getTasks().get(i).getStatus()==2){
                            selectDayList.get(6).setHaveReward(true);
                        }
                        selectDayAdapter.notifyDataSetChanged();

                    }


                }
            }



        }

    }

    @Override
    public void getTaskListFail(String msg) {
        // A failed load hides the spinner and shows the message; the lists keep their previous
        // content.
        commonSwipeRefreshLayout.setRefreshing(false);
        ToastUtils.showLongToast(msg);

    }

    @Override
    public void updateTaskStatusSuccess(String msg) {
        // The refetch brings the new status, which stops convert from requesting the same update
        // again.
        mvpPressenter.getTaskList(group_name);
    }

    @Override
    public void updateTaskStatusFail(String msg) {
        ToastUtils.showLongToast(msg);
    }

    @Override
    public void completeTaskSuccess(String msg) {
        // Releases the claim guard so another task can be claimed.
        claimingTask=null;

        // Fetching with an empty name only feeds the counting pass; group_name itself is left
        // unchanged, so the follow-up fetch returns to the current tab.
        isFindTaskStatus=true;
        mvpPressenter.getTaskList("");

    }

    @Override
    public void completeTaskFail(String msg) {
        // The guard is released on failure too, so the same task can be claimed again.
        claimingTask=null;
        ToastUtils.showLongToast(msg);
    }

    @Override
    public void getAnswerAchievementSuccess(AnswerAchievementEntity answerAchievementEntity) {
        // Null data leaves right_total unchanged and skips the task list refetch.
        if (null != answerAchievementEntity.getData()) {
            right_total = answerAchievementEntity.getData().getRight_total();
                mvpPressenter.getTaskList(group_name);
        }
    }

    @Override
    public void getAnswerAchievementFail(String msg) {
        ToastUtils.showLongToast(msg);
    }

    @Override
    public void setupFragmentComponent() {
        // Builds a component from the application's component plus a module given this fragment,
        // then injects into this fragment.
        EstateApplicationLike.applicationLike.getAppComponent()
                .plus(new NewPeopleWelfareModule(this))
                .inject(this);

    }

    @Override
    public void showError(String msg) {
        // Hides the spinner so a failed request does not leave it spinning.
        commonSwipeRefreshLayout.setRefreshing(false);
        ToastUtils.showLongToast(msg);
    }
}
