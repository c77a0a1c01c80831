/*
 * Full-screen exit prompt with a title and three controls. Continue dismisses the prompt and then
 * calls countieOnClick. Exit calls exitAppOnClick first, then animates and dismisses. Close only
 * animates and dismisses, with no callback. showDialog sets the title text and shows the dialog;
 * initView has already built everything in the constructor.
 */
package com.dalvevio.aligames.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvevio.aligames.R;
import com.dalvevio.aligames.utils.AnimationUtils;

/**
 * 退出App弹窗
 */
public class ExitAppDialog extends Dialog {
    /**
     * 广告布局
     */
    private RelativeLayout dialog_ad_content;
    /**
     * 标题
     */
    private TextView dialog_title;
    /**
     * dialog试图
     */
    private View view;
    /**
     * 点击回调
     */
    ExitAppOnClickListener exitAppOnClickListener;
    /**
     * activity的引用
     */
    private Activity activity;

    /**
     * The activity and listener are stored before initView, which inflates from the activity and
     * wires the listener into the button handlers.
     */
    public ExitAppDialog(Activity activity, ExitAppOnClickListener exitAppOnClickListener) {
        super(activity);
        this.activity = activity;
        this.exitAppOnClickListener = exitAppOnClickListener;
        initView();
    }

    /**
     * 初始化dialog的view
     */
    public void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_exit_app, null);
        //显示标题
        dialog_title = view.findViewById(R.id.dialog_title);
        //广告布局
        dialog_ad_content = view.findViewById(R.id.dialog_ad_content);
        //继续
        Button bt_continue = view.findViewById(R.id.bt_continue);
        // Dismisses before notifying, so the prompt is already closing when countieOnClick runs.
        bt_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationUtils.addScaleAnimition(v, null);
                dismiss();
                exitAppOnClickListener.countieOnClick();
            }
        });
        //退出
        Button bt_exit = view.findViewById(R.id.bt_exit);
        // Notifies first, then animates and dismisses; exitAppOnClick therefore runs while the
        // prompt is still showing.
        bt_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitAppOnClickListener.exitAppOnClick();
                AnimationUtils.addScaleAnimition(v, null);
                dismiss();
            }
        });
        //关闭
        ImageView close = view.findViewById(R.id.dialog_close);
        // Closing sends no callback, so the listener cannot tell it apart from a cancel by
        // touching outside.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationUtils.addScaleAnimition(v, null);
                dismiss();
            }
        });
        // Must come before setContentView, which adds the window's content.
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
        // Full-screen width and height with a transparent background let the layout cover the
        // screen.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * 显示对话框界面
     */
    public void showDialog(String showMoney, boolean showAd) {
        // Only showMoney is used, as the title text; the dialog is then shown.
        dialog_title.setText(showMoney);

        show();
    }


    /**
     * 退出回调接口
     */
    public interface ExitAppOnClickListener {
        void countieOnClick();

        void exitAppOnClick();
    }

}
