/*
 * Screen that exists only to ask for runtime permissions. It reads the permission list and
 * callback from static fields set beforehand by PermissionUtils and asks the system for them. It
 * then reports whether every one was granted, clears the callback and finishes. Before Android M
 * it reports success without asking, and with no permissions set it just finishes.
 */
package com.alnedex.spread.activity;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

public class TransActivity extends AppCompatActivity {

    private static final int PERMISSION_REQUEST_CODE = 100;

    /**
     * Static so the caller can hand the callback over without an Intent; it is cleared after each
     * report, so each request must set it again.
     */
    public static PermissionCallback callback;

    public static String[] permissions;

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing to ask for, so the callback is dropped without being called.
        if (permissions == null || permissions.length == 0) {
            callback = null;
            finish();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, PERMISSION_REQUEST_CODE);
        } else {
            // Below M, permissions are granted at install time; callback must be non-null here or
            // this throws.
            callback.onGranted();
            callback = null;
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {

            boolean isAllGranted = true;

            // One denied entry makes the whole request count as denied; an empty grantResults
            // array counts as granted.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                if (callback != null) {
                    callback.onGranted();
                }
            } else {
                if (callback != null) {
                    callback.onDenied();
                }
            }
            callback = null;
        }
        // Finishes for any request code, including one that leaves the callback in place.
        finish();
    }
}
