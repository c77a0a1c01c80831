/*
 * Callback that ProgressDialogHandler fires when the user cancels the loading dialog.
 */
package com.alnedex.lib_network;

/**
 * 加载框被用户取消时回调
 */
public interface ProgressCancelListener {

    void onCancelProgress();
}
