/*
 * Read-only set of key-event thresholds and switches, plus a channel type chosen among three
 * constants. Every count threshold, both levels and roi start at 99, type starts at TYPE_KUAISHOU
 * and both flags start at false. These defaults stand for any field that is never filled in. Only
 * getters are provided, so nothing in this class changes the values after construction.
 */
package com.alnedex.network.resp;

public class AlnedexKeyEventConfigResult {
    /**
     * Channel codes 1 to 3, the values the type field can be compared with.
     */
    public static final int TYPE_KUAISHOU = 1;      //快手
    public static final int TYPE_TOUTIAO = 2;      //头条
    public static final int TYPE_DUONIU = 3;      //多牛
    /**
     * 关闭牌桌广告
     */
    private int tableCloseCount = 99;
    /**
     * 关闭奖励弹窗
     */
    private int rewardCloseCount = 99;
    /**
     * 全屏视频关闭
     */
    private int fullCloseCount = 99;
    /**
     * 提现点击
     */
    private int withDrawClickCount = 99;
    /**
     * 玩家等级
     */
    private int playerLevel = 99;
    /**
     * 提现金额
     */
    private int withDrawCount = 99;
    /**
     * 用户等级
     */
    private int level = 99;

    /**
     * Starts at TYPE_KUAISHOU, the value 1.
     */
    private int type = TYPE_KUAISHOU;
    /**
     * roi
     */
    private double roi = 99;
    /**
     * 全满足
     */
    private boolean allCheck = false;

    /**
     * 是否次日停留
     */
    private boolean nextDayStay = false;

    public int getTableCloseCount() {
        return tableCloseCount;
    }

    public int getRewardCloseCount() {
        return rewardCloseCount;
    }

    public int getWithDrawClickCount() {
        return withDrawClickCount;
    }

    public int getPlayerLevel() {
        return playerLevel;
    }

    public int getWithDrawCount() {
        return withDrawCount;
    }

    public int getLevel() {
        return level;
    }

    public int getType() {
        return type;
    }

    /**
     * roi is the only double here; its default of 99 becomes 99.0.
     */
    public double getRoi() {
        return roi;
    }

    public boolean isAllCheck() {
        return allCheck;
    }

    public boolean isNextDayStay() {
        return nextDayStay;
    }

    public int getFullCloseCount() {
        return fullCloseCount;
    }
}
