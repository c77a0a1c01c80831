/*
 * Handler bound to the main looper that owns at most one LoadProgressDialog. A SHOW message
 * creates the dialog on first use and shows it. A DISMISS message hides the dialog and drops the
 * instance, so the next SHOW builds a fresh one. Because messages run on the main thread, they may
 * be sent from any thread. The cancel listener is attached only when the dialog is cancelable.
 */
package com.alnedex.lib_network;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alnedex.lib_network.dialog.LoadProgressDialog;

/**
 * 在主线程显示/关闭加载框：消息 1 显示，消息 2 关闭
 */
public class ProgressDialogHandler extends Handler {

    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private LoadProgressDialog pd;

    private final Context context;
    private final ProgressCancelListener mProgressCancelListener;
    private final boolean cancelable;
    private final boolean canceledOnTouchOutside;
    private final boolean showMsg;
    private final int msgResId;

    /**
     * @param cancelable             返回键能否取消加载框（取消时回调 ProgressCancelListener）
     * @param canceledOnTouchOutside 点击加载框外能否取消
     * @param showMsg                是否显示 msgResId 的提示文字
     * @param msgResId               提示文字的字符串资源
     */
    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener,
                                 boolean cancelable, boolean canceledOnTouchOutside, boolean showMsg, int msgResId) {
        // Binding to the main looper instead of the caller's thread keeps every dialog call on the
        // UI thread, even when messages come from a worker thread.
        super(Looper.getMainLooper());
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.showMsg = showMsg;
        this.msgResId = msgResId;
    }

    private void initProgressDialog() {
        // Settings are applied only when the dialog is created; a repeated SHOW just reshows the
        // existing instance.
        if (pd == null) {
            pd = new LoadProgressDialog(context);
            if (showMsg) {
                pd.setMsg(context.getString(msgResId));
            }
            pd.setCancelable(cancelable);
            pd.setCanceledOnTouchOutside(canceledOnTouchOutside);
            if (cancelable) {
                pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        if (mProgressCancelListener != null) {
                            mProgressCancelListener.onCancelProgress();
                        }
                    }
                });
            }
        }
        if (!pd.isShowing()) {
            pd.show();
        }
    }

    private void dismissProgressDialog() {
        if (pd != null) {
            if (pd.isShowing()) {
                pd.dismiss();
            }
            // Clearing pd makes a later SHOW build a new dialog instead of reusing one that was
            // dismissed.
            pd = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Message codes other than 1 and 2 are ignored.
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
        }
    }
}
