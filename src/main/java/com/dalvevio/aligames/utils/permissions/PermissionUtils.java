/*
 * Checks permissions already held and the results of a permission request.
 */
package com.dalvevio.aligames.utils.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 权限检查工具
 */
public class PermissionUtils {

    /**
     * 传入的权限是否全部已授予
     */
    public static boolean hasSelfPermissions(Context context, String... permissions) {
        // Stops at the first permission not granted. With no permissions passed the loop is
        // skipped and the answer is true, unlike verifyPermissions.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 申请结果是否全部为已授予；结果为空（申请被中断）时视为未授予
     */
    public static boolean verifyPermissions(int... grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        // Any denied entry, even one out of several results, makes the whole answer false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
