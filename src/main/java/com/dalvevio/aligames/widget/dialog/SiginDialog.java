/*
 * Shows a full-screen sign-in popup with a title, a four-column grid of daily rewards and a
 * sign-in button whose taps go to SiginInterface.btSigin. showDialog rebuilds the shared
 * siginInList from a SignInEntity's reward map, marks the days already signed, stores a count
 * under "siginnumber" in shared preferences and refreshes the grid. It then picks the button image
 * based on whether today is signed. It opens the dialog only when today is not yet signed and the
 * dialog is not already showing.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnedex.lib_utils.Utils;
import com.dalvevio.aligames.R;
import com.dalvevio.aligames.app.mine.entity.SiginInListEntity;
import com.dalvevio.aligames.app.mine.entity.SignInEntity;
import com.dalvevio.aligames.utils.SpannableUtils;
import com.dalvevio.aligames.widget.recyclerview.magnarecyclerviewadapter.RcyBaseAdapterHelper;
import com.dalvevio.aligames.widget.recyclerview.magnarecyclerviewadapter.RcyBaseHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SiginDialog extends Dialog {
    private Activity activity;
    private View view;
    private TextView title;
    private RecyclerView siginRecyclerView;
    private ImageView bt_sigin;
    private ImageView dialog_close;
    private List<SiginInListEntity> siginInList;
    private RcyBaseAdapterHelper siginInListAdapter;
    /**
     * Mirrors data.isSign() from the last showDialog, and is written only there.
     */
    private boolean isTodaySignin;
    SiginInterface siginInterface;
    public interface SiginInterface{
        void btSigin();
    }

    public SiginDialog(Activity context, SiginInterface siginInterface) {
        super(context);
        this.activity = context;
        this.siginInterface = siginInterface;
        initView();
    }

    public void initView(){
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_sigin, null);
        title = view.findViewById(R.id.title);
        siginRecyclerView = view.findViewById(R.id.siginRecyclerView);
        bt_sigin = view.findViewById(R.id.bt_sigin);
        dialog_close = view.findViewById(R.id.dialog_close);
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bt_sigin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                siginInterface.btSigin();
            }
        });


        siginInList = new ArrayList<>();
        // siginInList is handed to the adapter, and showDialog refills this same list.
        siginInListAdapter = new RcyBaseAdapterHelper<SiginInListEntity>(R.layout.dialog_sigin_item, siginInList) {
            @Override
            public void convert(RcyBaseHolder holder, SiginInListEntity item, int position) {
                // Reward values are divided by 10000 for display, so 5000 becomes "0.5元".
                holder.setText(R.id.siginReward, item.getRewardNumber() / 10000.0 + "元");
                RelativeLayout bg_sigin = holder.getView(R.id.bg_sigin);
                if (item.isSignin()){
                    bg_sigin.setBackground(activity.getResources().getDrawable(R.mipmap.icon_dialog_sigin_true_item));
                }else {
                    bg_sigin.setBackground(activity.getResources().getDrawable(R.mipmap.icon_dialog_sigin_item));
                }
                // Day labels come from the position, so cell 0 reads "第1天"; the item itself
                // carries no day number.
                holder.setText(R.id.date_number_title, "第" + (position + 1) + "天");
            }
        };
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 4);
        siginRecyclerView.setLayoutManager(mLayoutManager);
        siginRecyclerView.setAdapter(siginInListAdapter);
        siginRecyclerView.setNestedScrollingEnabled(false);



        Window dialogWindow = getWindow();
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        this.setCanceledOnTouchOutside(true);
        this.setContentView(view);
        this.setCancelable(true);
        // 设置style的属性
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);//内容显示在中间
        Rect frame = new Rect();
        dialogWindow.getDecorView().getWindowVisibleDisplayFrame(frame);
        dialogWindow.setWindowAnimations(R.style.DialogAnimation);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(layoutParams);
    }

    public void showDialog(SignInEntity signInEntity){
        // Without data or a reward map, nothing changes: the grid, button and title keep their old
        // state and the dialog is not shown.
        if (signInEntity.getData() != null && signInEntity.getData().getRewardconf() != null){
            List<Integer> siginRewardValue = new ArrayList<>();
            Map<String, Integer> value = signInEntity.getData().getRewardconf();
            // An empty reward map skips the rebuild and the grid refresh, but the button, title
            // and show logic below still run.
            if (value.size() > 0){
                siginInListAdapter.clear();
                siginRewardValue.clear();
                // Rewards are added in the order the map's values() iterates, and that order
                // decides which reward lands on which day.
                for (Integer rewardValue: value.values()) {
                    System.out.println("Value = " + rewardValue );
                    siginRewardValue.add(rewardValue);
                }
                for (int i = 0; i < siginRewardValue.size();i ++){
                    SiginInListEntity siginInListEntity = new SiginInListEntity();
                    siginInListEntity.setRewardNumber(siginRewardValue.get(i));
                    siginInList.add(siginInListEntity);
                }

                // Days before the last counted day are marked signed. The last one is marked only
                // if isSign() is true, and "siginnumber" ends up as the number of marked days. For
                // example, sign_count 3 with isSign false marks days 1 and 2 and stores 2; with
                // isSign true, all three days are marked and 3 is stored.
                int signNumber = signInEntity.getData().getSign_count();
                if (signInEntity.getData().getSign_count() > 0){
                    for (int i = 0; i < signInEntity.getData().getSign_count(); i ++){
                        if (i == signInEntity.getData().getSign_count() - 1){
                            if (signInEntity.getData().isSign()){
                                siginInList.get(i).setSignin(true);
                                Utils.getSpUtils().put("siginnumber", signNumber);
                            }else {
                                siginInList.get(i).setSignin(false);
                                Utils.getSpUtils().put("siginnumber", signNumber - 1);
                            }

                        }else {
                            siginInList.get(i).setSignin(true);
                            Utils.getSpUtils().put("siginnumber", signNumber);
                        }
                    }
                }
                siginInListAdapter.notifyDataSetChanged();

            }
            // For example, sign_count 3 gives notSiginNumber 2, which SpannableUtils colors and
            // bolds inside the title.
            int notSiginNumber = 5 - signInEntity.getData().getSign_count();
            isTodaySignin = signInEntity.getData().isSign();
            // When today is already signed, only the button image changes. The title keeps its
            // previous text and this call does not open the dialog, though it stays open if it is
            // already showing.
            if (isTodaySignin){
                bt_sigin.setBackground(activity.getResources().getDrawable(R.mipmap.bt_dialog_sigin_no));
            }else {
                bt_sigin.setBackground(activity.getResources().getDrawable(R.mipmap.bt_dialog_sigin));
                String titleData = "再签到" + notSiginNumber + "天即可获取10元现金红包，微信秒到账";
                title.setText(SpannableUtils.getColorAndBoldSizeString(titleData, String.valueOf(notSiginNumber), activity.getResources().getColor(R.color.red_pressed)));
                // Keeps a repeat call on an already open dialog from calling show again.
                if (!isShowing()){
                    this.show();
                }
            }
        }

    }

    public void updateData(SignInEntity signInEntity){

    }

}
