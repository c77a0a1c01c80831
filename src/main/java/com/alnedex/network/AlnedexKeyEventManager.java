/*
 * Counts user actions and an accumulated ROI in private SharedPreferences. Once the thresholds in
 * a server-provided config are met, it notifies a listener with the config's event type. init must
 * run first, because every preference access goes through the stored context, and it also restores
 * the config last persisted by setConfigResult. Each counting or level method writes its value and
 * then re-runs doKeyEventListener, which needs either all thresholds or any one of them. After a
 * post it stores a flag that makes later checks return early.
 */
package com.alnedex.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alnedex.network.resp.AlnedexKeyEventConfigResult;
import com.alnedex.network.uilts.GsonUtils;

import java.math.BigDecimal;

/**
 * @说明: 关键事件管理器
 */
public class AlnedexKeyEventManager {


    private static OnPostKeyEventListener onPostKeyEventListener;

    private static final String NAME = "AlnedexKeyEventManager";
    private static final String JSON = "JSON";

    private static final String REWARD_VIDEO_CLOSE_COUNT = "REWARD_VIDEO_CLOSE_COUNT";
    private static final String FULL_VIDEO_CLOSE_COUNT = "FULL_VIDEO_CLOSE_COUNT";
    private static final String TABLE_CLOSE_COUNT = "TABLE_CLOSE_COUNT";
    private static final String WITH_DRAW_CLICK_COUNT = "WITH_DRAW_CLICK_COUNT";
    private static final String WITH_DRAW_COUNT = "WITH_DRAW_COUNT";
    private static final String PLAYER_LEVEL = "PLAYER_LEVEL";
    private static final String LEVEL = "LEVEL";
    private static final String ROI = "ROI";
    private static final String CAN_POST_KEY_EVENT = "CAN_POST_KEY_EVENT";


    /**
     * Null until init restores it or setConfigResult sets it. While it is null, nothing is posted.
     */
    private static AlnedexKeyEventConfigResult configResult;
    private static Context context;

    public static void init(Context context) {
        AlnedexKeyEventManager.context = context;
        String json = getSP().getString(JSON, "");
        if (!TextUtils.isEmpty(json)) {
            try {
                // A stored config that fails to parse is ignored, which leaves configResult null
                // and disables posting until a new config arrives.
                configResult = GsonUtils.getDefault().fromJson(json, AlnedexKeyEventConfigResult.class);
            } catch (Exception e) {

            }
        }

    }

    public static void setOnPostKeyEventListener(OnPostKeyEventListener l) {
        onPostKeyEventListener = l;
    }


    /**
     * 设置数据
     *
     * @param configResult
     */
    public static void setConfigResult(AlnedexKeyEventConfigResult configResult) {
        AlnedexKeyEventManager.configResult = configResult;
        // Persisted as JSON so that init can restore it after a restart.
        String json = GsonUtils.getDefault().toJson(configResult);
        SharedPreferences.Editor editor = getSP().edit();
        editor.putString(JSON, json);
        editor.apply();
    }

    public static void onRewardVideoClose(double roi) {
        doCountCheck(roi, REWARD_VIDEO_CLOSE_COUNT);
    }

    public static void onFullVideoClose(double roi) {
        doCountCheck(roi, FULL_VIDEO_CLOSE_COUNT);
    }

    public static void onTableClose(double roi) {
        doCountCheck(roi, TABLE_CLOSE_COUNT);
    }

    public static void onWithDrawClick() {
        // The withdraw events pass roi 0, so they only raise their own counter and leave ROI
        // unchanged.
        doCountCheck(0, WITH_DRAW_CLICK_COUNT);
    }

    public static void onWithDraw() {
        doCountCheck(0, WITH_DRAW_COUNT);
    }

    public static void setPlayerLevel(int playerLevel) {
        SharedPreferences.Editor editor = getSP().edit();
        // Levels are overwritten, not added to, and the thresholds are re-checked straight after.
        editor.putInt(PLAYER_LEVEL, playerLevel);
        editor.apply();
        doKeyEventListener();
    }

    public static void setLevel(int level) {
        SharedPreferences.Editor editor = getSP().edit();
        editor.putInt(LEVEL, level);
        editor.apply();
        doKeyEventListener();
    }

    private static void doCountCheck(double roi, String key) {
        // A missing key counts as 0, so the first call for an event stores 1.
        int count = getSP().getInt(key, 0);
        count++;
        SharedPreferences.Editor editor = getSP().edit();
        editor.putInt(key, count);

        if (roi != 0) {
            // ROI is kept as a string because SharedPreferences has no double type. For example,
            // stored "0.5" plus roi 0.25 is written back as "0.75".
            double oldRoi = new BigDecimal(getSP().getString(ROI, "0")).doubleValue();
            oldRoi += roi;
            editor.putString(ROI, String.valueOf(oldRoi));
        }

        // apply() updates the in-memory preferences at once, so the check below already sees the
        // new count and ROI while the disk write finishes in the background.
        editor.apply();
        doKeyEventListener();
    }

    private static SharedPreferences getSP() {
        // context is dereferenced here, so init must have been called before any other method.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static void doKeyEventListener() {
        if (configResult == null) {
            return;
        }

        if (onPostKeyEventListener == null) {
            return;
        }

        boolean isNextDayStay = configResult.isNextDayStay();
        // Defaults to true, so a fresh install can post. Once the flag is set to false below,
        // nothing in this class sets it back, so the listener is notified at most once.
        boolean canPostKeyEvent = getSP().getBoolean(CAN_POST_KEY_EVENT, true);
        // A config whose isNextDayStay is true turns posting off entirely.
        if (isNextDayStay || !canPostKeyEvent) {
            return;
        }


        int rewardVideoCloseCount = getSP().getInt(REWARD_VIDEO_CLOSE_COUNT, 0);
        int fullVideoCloseCount = getSP().getInt(FULL_VIDEO_CLOSE_COUNT, 0);
        int tableCloseCount = getSP().getInt(TABLE_CLOSE_COUNT, 0);
        int withDrawClickCount = getSP().getInt(WITH_DRAW_CLICK_COUNT, 0);
        int withDrawCount = getSP().getInt(WITH_DRAW_COUNT, 0);
        int playerLevel = getSP().getInt(PLAYER_LEVEL, 0);
        int level = getSP().getInt(LEVEL, 0);
        double roi = new BigDecimal(getSP().getString(ROI, "0")).doubleValue();

        boolean isAllCheck = configResult.isAllCheck();

        // Each threshold is compared with >=. A threshold of 0 is met even by an untouched
        // counter, so in any-mode such a config fires on the first check that gets this far.
        boolean rewardVideoCloseResult = rewardVideoCloseCount >= configResult.getRewardCloseCount();
        boolean fullVideoCloseResult = fullVideoCloseCount >= configResult.getFullCloseCount();
        boolean tableCloseResult = tableCloseCount >= configResult.getTableCloseCount();
        boolean withDrawClickResult = withDrawClickCount >= configResult.getWithDrawClickCount();
        boolean withDrawResult = withDrawCount >= configResult.getWithDrawCount();
        boolean playerLevelResult = playerLevel >= configResult.getPlayerLevel();
        boolean levelResult = level >= configResult.getLevel();
        boolean roiResult = roi >= configResult.getRoi();
        int type = configResult.getType();

        // An all-check example: with getRewardCloseCount() at 3 and every other threshold already
        // met, the third onRewardVideoClose is the first call that posts.
        if (isAllCheck) {
            if (rewardVideoCloseResult && fullVideoCloseResult && tableCloseResult && withDrawClickResult &&
                    withDrawResult && playerLevelResult && levelResult && roiResult) {
                onPostKeyEventListener.onPost(type);
                SharedPreferences.Editor editor = getSP().edit();
                // After notifying, the flag is stored as false, so every later check stops at the
                // flag test above.
                editor.putBoolean(CAN_POST_KEY_EVENT, false);
                editor.apply();
            }
        } else {
            if (rewardVideoCloseResult || fullVideoCloseResult || tableCloseResult || withDrawClickResult
                    || withDrawResult || playerLevelResult || levelResult || roiResult) {
                onPostKeyEventListener.onPost(type);
                SharedPreferences.Editor editor = getSP().edit();
                editor.putBoolean(CAN_POST_KEY_EVENT, false);
                editor.apply();
            }
        }
    }

    /**
     * Receives the config's getType() value once the thresholds are met.
     */
    public interface OnPostKeyEventListener {
        void onPost(int eventType);
    }

}
