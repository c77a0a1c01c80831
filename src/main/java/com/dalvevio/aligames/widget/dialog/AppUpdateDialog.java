/*
 * Full-screen update prompt that shows caller-supplied text with two controls. The update button
 * plays a scale animation and forwards to UpdateAppOnClickListener without dismissing. The close
 * button animates and dismisses with no callback. initView runs once from the constructor, and
 * showDialog only sets the text and shows the window.
 */
package com.dalvevio.aligames.widget.dialog;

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
import android.widget.TextView;

import com.dalvevio.aligames.R;
import com.dalvevio.aligames.utils.AnimationUtils;

/**
 * 版本升级dialog
 */
public class AppUpdateDialog extends Dialog {
    /**
     * dialog试图
     */
    private View view;
    /**
     * 上下文对象
     */
    private Context context;
    /**
     * 提示内容
     */
    private TextView update_content;
    /**
     * 回调接口
     */
    UpdateAppOnClickListener updateAppOnClickListener;

    /**
     * The listener is stored before initView so the update button's handler can reach it.
     */
    public AppUpdateDialog(Context context, UpdateAppOnClickListener updateAppOnClickListener) {
        super(context);
        this.context = context;
        this.updateAppOnClickListener = updateAppOnClickListener;
        initView();
    }

    /**
     * 初始化dialog的view
     */
    public void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_update_app, null);
        //提醒内容
        update_content = view.findViewById(R.id.update_content);
        //升级按钮
        Button bt_update = view.findViewById(R.id.bt_update);
        // Does not dismiss; if the prompt should close after the tap, the updateAppOnClick
        // implementation must do it.
        bt_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationUtils.addScaleAnimition(v, null);
                updateAppOnClickListener.updateAppOnClick();
            }
        });
        //关闭按钮
        ImageView close = view.findViewById(R.id.dialog_close);
        // Dismisses without notifying the listener, so the listener only ever hears about update
        // taps.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationUtils.addScaleAnimition(v, null);
                dismiss();
            }
        });

        // Called before setContentView, as Android requires for window features.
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
        // Full-screen size over a transparent background lets the layout draw its own dimmed area
        // and centered card.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * 显示对话框界面
     */
    public void showDialog(String content) {
        // Text is set before show(), so each call can reuse the same dialog with new content.
        update_content.setText(content);

        show();
    }

    /**
     * 升级回调接口
     */
    public interface UpdateAppOnClickListener {
        void updateAppOnClick();
    }
}
