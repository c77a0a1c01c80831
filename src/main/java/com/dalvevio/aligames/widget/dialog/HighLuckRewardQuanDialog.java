/*
 * Shows a full-screen dialog with the user's stored ticket count against a target of 10, and lets
 * the user claim two more tickets. The constructor builds and configures the window once.
 * showDialog then refreshes the counter text and shows the dialog, so it can be called again on
 * the same instance. The receive button, the high-luck button and showDialog all share the
 * preference key "cashLuckNumber" and read it with a default of 0, so a missing key counts as zero
 * tickets.
 */
package com.dalvevio.aligames.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrinia.lib_sub.DataHelper;
import com.alnedex.lib_utils.ToastUtils;
import com.alnedex.lib_utils.Utils;
import com.dalvevio.aligames.R;
import com.dalvevio.aligames.utils.LevelUpgradeUtils;

public class HighLuckRewardQuanDialog extends Dialog {

    private Context context;
    private View view;
    private TextView unlock_condition;
    private Button bt_receive;
    private LinearLayout bt_hight_luck;
    private TextView hight_luck_number;


    public HighLuckRewardQuanDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }


    /**
     * Runs from the constructor and must finish before the first show(). requestFeature has to
     * come before setContentView, or Android throws an AndroidRuntimeException, so keep the window
     * calls in this order.
     */
    public void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_high_luck_reward, null);
        unlock_condition = view.findViewById(R.id.unlock_condition);
        bt_receive = view.findViewById(R.id.bt_receive);
        bt_hight_luck = view.findViewById(R.id.bt_hight_luck);
        hight_luck_number = view.findViewById(R.id.hight_luck_number);

        bt_receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is a read-modify-write on the stored count, and a missing key is read as 0.
                // For example, a stored 3 becomes 5, and a first claim with no saved value stores
                // 2.
                int cashLuckNumber = Utils.getSpUtils().getInt("cashLuckNumber", 0);
                Utils.getSpUtils().put("cashLuckNumber",cashLuckNumber+2);
                dismiss();
            }
        });
        bt_hight_luck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int cashLuckNumber = Utils.getSpUtils().getInt("cashLuckNumber", 0);
                // The "not enough tickets" toast appears only while the stored count is below 10.
                if (cashLuckNumber < 10) {
                    ToastUtils.showLongToast("奖券不足");
                }
            }
        });

        ImageView diglog_close = view.findViewById(R.id.dialog_close);
        diglog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setCanceledOnTouchOutside(true); // 外部点击取消
        setContentView(view);
        setCancelable(true);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);

        Rect frame = new Rect();
        dialogWindow.getDecorView().getWindowVisibleDisplayFrame(frame);
        dialogWindow.setWindowAnimations(R.style.DialogAnimation);  //添加动画
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // Both dimensions are MATCH_PARENT, so the window covers the screen, and the transparent
        // background lets the inflated layout draw its own centred card.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Only the ticket count affects what is displayed; it is read fresh on each call, so the text
     * matches the latest value in preferences.
     */
    @SuppressLint("SetTextI18n")
    public void showDialog(String num) {
        int answerTotal = Utils.getSpUtils().getInt("answerTotal", 0);//答题数
        int luckNumber = Utils.getSpUtils().getInt("lucknumber", 0);//运气值
        int joinCount = DataHelper.Companion.getJoinCount();//参与次数
        int level = LevelUpgradeUtils.getInstance().getLevel();//等级
        int cashLuckNumber = Utils.getSpUtils().getInt("cashLuckNumber", 0);//奖券数
        // The count is not capped. A count of 4 shows "需要抽奖券:4/10", and a count of 12 shows
        // "12/10".
        hight_luck_number.setText("需要抽奖券:" + cashLuckNumber + "/10");
        show();
    }


}
