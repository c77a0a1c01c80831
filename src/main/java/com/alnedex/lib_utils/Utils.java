/*
 * Holds the Application passed to init, for other helpers to use as a context. It also forwards
 * the Application to blankj's utilities so the shared preference store works. Beyond that it reads
 * the version code, tracks the first launch per calendar day in that store, and converts dp to px.
 */
package com.alnedex.lib_utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 工具类入口：保存 Application，提供偏好存储和常用的设备/版本信息
 */
public class Utils {

    /**
     * 记录上次启动日期的键，用于判断是否为当天第一次启动
     */
    private static final String KEY_LAST_START_DATE = "lib_utils_last_start_date";

    /**
     * Null until init runs; getContext returns it as it is.
     */
    private static Application application;

    /**
     * 在 Application.onCreate 中调用一次
     */
    public static void init(Application app) {
        application = app;
        // The preference store below is blankj's, so blankj needs the same Application.
        com.blankj.utilcode.util.Utils.init(app);
    }

    public static Context getContext() {
        return application;
    }

    /**
     * blankj 的默认存储（spUtils），与 lib_sub 共用同一个文件
     */
    public static SPUtils getSpUtils() {
        return SPUtils.getInstance();
    }

    /**
     * 当前版本号（versionCode）的字符串形式，取不到时返回 null
     */
    public static String getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return String.valueOf(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A package that cannot be found yields null, not an empty string.
            return null;
        }
    }

    /**
     * 是否为今天第一次启动应用；调用一次即记下今天，所以同一天再调用返回 false
     */
    public static boolean isTodayFirstStartApp(Context context) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        // Dates are compared as yyyy-MM-dd strings. The default empty string never matches, so the
        // very first call returns true.
        String lastDate = getSpUtils().getString(KEY_LAST_START_DATE, "");
        if (today.equals(lastDate)) {
            return false;
        }
        getSpUtils().put(KEY_LAST_START_DATE, today);
        return true;
    }

    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5, so 28.
        return (int) (dp * density + 0.5f);
    }
}
