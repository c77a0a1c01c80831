/*
 * Static wrappers that forward session and event calls to MobclickAgent only while UMengFlag is
 * true. The flag starts as true and nothing in this class changes it, so every call is forwarded.
 */
package com.dalvevio.aligames.utils.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 使用umeng的统计
 */
public class UMengHelper {
    /**
     * 是否开启umeng服务
     */
    private static boolean UMengFlag = true;

    /**
     * Meant to be paired with onPause for each screen, so the two calls can mark when a session
     * starts and ends.
     */
    public static void onResume(Context context) {
        if (UMengFlag) {
            MobclickAgent.onResume(context);
        }
    }

    public static void onPause(Context context) {
        if (UMengFlag) {
            MobclickAgent.onPause(context);
        }
    }

    public static void onEvent(Context context, String eventId) {
        if (UMengFlag) {
            MobclickAgent.onEvent(context, eventId);
        }
    }

    public static void onEvent(Context context, String eventId, String label) {
        if (UMengFlag) {
            MobclickAgent.onEvent(context, eventId, label);
        }
    }

    public static void onEvent(Context context, String eventId, HashMap<String, String> map) {
        if (UMengFlag) {
            MobclickAgent.onEvent(context, eventId, map);
        }
    }

    /**
     * Sets how long, in milliseconds, the app can stay in the background before a return counts as
     * a new session.
     */
    public static void setSessionContinueMillis(long millis) {
        if (UMengFlag) {
            MobclickAgent.setSessionContinueMillis(millis);
        }
    }

}
