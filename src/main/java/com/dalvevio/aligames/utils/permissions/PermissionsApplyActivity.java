/*
 * Walks the permission entries passed in the starting intent one at a time and finishes once none
 * is missing. The activity has no layout of its own and shows only dialogs. For the first entry
 * the app does not yet hold, it shows that entry's hint dialog and then asks the system for the
 * permission. A grant drops the entry and moves on to the next missing one. A denial shows a
 * dialog that offers either leaving or opening the app's settings page. isRequireCheckPermissions
 * gates the check in onResume, so returning from settings rechecks, while returning from the
 * system prompt does not open a second dialog.
 */
package com.dalvevio.aligames.utils.permissions;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alnedex.lib_uiframework.base.BaseActivity;
import com.dalvevio.aligames.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionsApplyActivity extends BaseActivity {

    /**
     * Request codes the caller gets back in onActivityResult; the shorter start overload uses the
     * first one.
     */
    public static final int REQUEST_START_PERMISSIONS_APPLY_ACTIVITY_CODE = 0x111;
    public static final int REQUEST_START_PERMISSIONS_APPLY_ACTIVITY_CODE_TWO = 0x444;

    /**
     * Result codes: PERMISSIONS_GRANTED when no entry is missing, EXIT_APP_RESULT_CODE only when
     * isExitApp is set and the user taps exit; a plain cancel finishes without setting any result.
     */
    public static final int PERMISSIONS_GRANTED = 0x222;
    public static final int EXIT_APP_RESULT_CODE = 0x333;

    /**
     * Intent extra keys written by startPermissionsApplyActivity and read back in onCreate.
     */
    public static final String IS_FULLSCREEN = "is_fullscreen";
    public static final String IS_EXIT_APP = "is_exit_app";
    public static final String PERMISSIONS_LIST = "permissons_list";


    /**
     * Id to identify a permission request.
     */
    private static final int REQUEST_PERMISSIONS_CODE = 0x000;

    /**
     * Joined with the package name to form the data URI of the app details settings screen.
     */
    private static final String PACKAGE_URL_SCHEME = "package:";

    private Activity activity;

    /**
     * Entries still being processed; each granted entry is removed from this list in
     * onRequestPermissionsResult.
     */
    private List<PermissionsInfoEntiy> mPermissionsInfos;
    /**
     * Entry currently being asked about, set by lacksPermissions(true) and read by both dialogs
     * and by the result callback.
     */
    private PermissionsInfoEntiy mCurrPermissionInfo;

    /**
     * determine if you want to check the permissions
     */
    private boolean isRequireCheckPermissions;


    /**
     * 是否退出程序
     */
    private boolean isExitApp;

    /**
     * 启动Activity
     */
    public static void startPermissionsApplyActivity(Activity act, boolean isExitApp, boolean isFullscreen, ArrayList<PermissionsInfoEntiy> permissions) {
        startPermissionsApplyActivity(act, isExitApp, isFullscreen, permissions, REQUEST_START_PERMISSIONS_APPLY_ACTIVITY_CODE);
    }

    /**
     * 启动Activity
     */
    public static void startPermissionsApplyActivity(Activity act, boolean isExitApp, boolean isFullscreen, ArrayList<PermissionsInfoEntiy> permissions, int request_code) {
        // onCreate throws if PERMISSIONS_LIST is absent, so this helper is the only supported way
        // to start the activity.
        Intent intent = new Intent(act, PermissionsApplyActivity.class);
        intent.putParcelableArrayListExtra(PERMISSIONS_LIST, permissions);

        intent.putExtra(IS_EXIT_APP, isExitApp);
        intent.putExtra(IS_FULLSCREEN, isFullscreen);
        act.startActivityForResult(intent, request_code);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (!intent.hasExtra(PERMISSIONS_LIST)) {
            throw new RuntimeException("你必须使用 startPermissionsApplyActivity() 方法启动这个Activity !");
        }

        boolean isFullscreen = intent.getBooleanExtra(IS_FULLSCREEN, false);
        isExitApp = intent.getBooleanExtra(IS_EXIT_APP, false);

        // Applied in onCreate, before the first dialog is shown.
        if (isFullscreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        activity = this;
        mPermissionsInfos = intent.getParcelableArrayListExtra(PERMISSIONS_LIST);
        // Set to true so that the first onResume runs the check.
        isRequireCheckPermissions = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRequireCheckPermissions) {
            // If nothing is missing, the activity finishes at once with PERMISSIONS_GRANTED;
            // otherwise lacksPermissions has already opened the hint dialog for the first missing
            // entry.
            if (!lacksPermissions(true)) {
                allPermissionsGranted();
            }
        }

    }

    /**
     * @param showDialog whether dialog is needed to tip user
     * @return true if any permission is still missing
     */
    private boolean lacksPermissions(boolean showDialog) {
        // Scans in list order and stops at the first missing entry, so only one dialog is ever
        // open. For example, with [A held, B missing, C missing], B becomes current, the method
        // returns true, and C waits for the next pass.
        for (PermissionsInfoEntiy perInfo : mPermissionsInfos) {
            if (!PermissionUtils.hasSelfPermissions(activity, perInfo.getPermissions())) {
                if (showDialog) {
                    mCurrPermissionInfo = perInfo;
                    showRequestPermissionHintDialog();
                }
                return true;
            }
        }
        // An empty list also returns false, which counts as all granted.
        return false;
    }

    /**
     * Show a hint for the missing permission, then request it.
     */
    private void showRequestPermissionHintDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.PermissionsRequestAlterDialog);
        // Cleared before the system prompt appears, so the onResume that follows the prompt does
        // not open this dialog again.
        isRequireCheckPermissions = false;
        // Not cancelable, so the only way forward is the button that triggers the request.
        builder.setMessage(mCurrPermissionInfo.getPermissionsRequestHint()).setCancelable(false).setPositiveButton(R.string.i_know,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermissions();
                    }
                }).show();
    }

    private void requestPermissions() {
        // Each entry holds a single permission string, so the request array always has one
        // element.
        ActivityCompat.requestPermissions(activity, new String[]{mCurrPermissionInfo.getPermissions()}, REQUEST_PERMISSIONS_CODE);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            // Requires both the returned grant results and the current permission state to show a
            // grant.
            if (PermissionUtils.verifyPermissions(grantResults) && PermissionUtils.hasSelfPermissions(activity, mCurrPermissionInfo.getPermissions())) {
                // Removal uses object identity, because the entry class does not override equals;
                // this works since the current entry is taken from this same list.
                mPermissionsInfos.remove(mCurrPermissionInfo);
                // Checks first without side effects, then rescans with the dialog turned on.
                // Entries that are already held stay in the list but pass the check and are
                // skipped.
                if (!mPermissionsInfos.isEmpty() && lacksPermissions(false)) {
                    lacksPermissions(true);
                } else {
                    isRequireCheckPermissions = true;
                    allPermissionsGranted();
                }

            } else {
                // The flag stays false, so resuming does not re-prompt until the settings button
                // sets it to true.
                showMissingPermissionsDialog();
                isRequireCheckPermissions = false;
            }
        }
    }


    /**
     * Show missing permission dialog and guide user to manually enable permissions.
     */
    private void showMissingPermissionsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.PermissionsRequestAlterDialog);
        builder.setTitle(R.string.request_permissions)
                .setMessage(mCurrPermissionInfo.getPermissionsRequestDeniedHint());

        builder.setNegativeButton(isExitApp ? R.string.btnExit : R.string.cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without isExitApp, the activity finishes with no result set.
                        if (isExitApp) {
                            setResult(EXIT_APP_RESULT_CODE);
                        }
                        finish();
                    }
                });

        // On return from settings, onResume rechecks every remaining entry.
        builder.setPositiveButton(R.string.setting,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startSettingActivity();
                    }
                });

        builder.setCancelable(false);

        AlertDialog dialog = builder.create();
        dialog.show();
        // getButton is called after show(), because the dialog's buttons exist only once the
        // dialog has been shown.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(activity, R.color.text_light_grey));
    }


    /**
     * Execute successfully, return to the app
     */
    private void allPermissionsGranted() {
        setResult(PERMISSIONS_GRANTED);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Turns off the closing animation for every path that finishes the activity.
        overridePendingTransition(0, 0);
    }

    /**
     * Start the settings for the application Activity to enable permission
     */
    private void startSettingActivity() {
        // Set before leaving the app, so the onResume on return runs the check again.
        isRequireCheckPermissions = true;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse(PACKAGE_URL_SCHEME + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }


    @Override
    public int getContentLayoutId() {
        // No layout is used and the init hooks are left empty, because everything here is shown
        // through dialogs.
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
}
