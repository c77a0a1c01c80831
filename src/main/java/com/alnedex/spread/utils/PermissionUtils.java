/*
 * Fluent builder for a permission request. requestPermissions stores the list in a static field of
 * TransActivity and callBack stores the callback there too. request then either reports success at
 * once or launches TransActivity to ask the user. The calls must run in that order, because
 * request reads both static fields. Those fields are shared, so a later request overwrites one
 * still pending.
 */
package com.alnedex.spread.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.alnedex.spread.activity.TransActivity;

public class PermissionUtils {

    /**
     * Holds this so callBack can return the same object for chaining.
     */
    private PermissionUtils instance = this;

    private PermissionUtils() {
    }

    public static PermissionUtils requestPermissions(String... permission) {
        TransActivity.permissions = permission;
        return new PermissionUtils();
    }

    public PermissionUtils callBack(TransActivity.PermissionCallback callbak) {
        TransActivity.callback = callbak;
        return instance;
    }

    public void request(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean isAllGranted = true;

            String[] permissions = TransActivity.permissions;

            // Unlike TransActivity, keeps checking after a miss; the outcome is the same.
            for (String permission : permissions) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                }
            }
            if (isAllGranted) {
                TransActivity.callback.onGranted();
                TransActivity.callback = null;
            } else {
                Intent intent = new Intent(context, TransActivity.class);
                // NEW_TASK lets a non-activity context, such as the application context, start the
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else {
            // Below M nothing is asked; a null callback here would throw.
            TransActivity.callback.onGranted();
            TransActivity.callback = null;
        }
    }
}
