package com.dalvevio.aligames.app.happyanswer.entity;

/**
 * 抽奖配置. unlock: the luck draw is unlocked; distance: before that, the answers still needed to
 * unlock it, after it, the answers made towards the next draw (of 20); can_draw: a draw is due.
 */
public class LuckDrawalConfigEntity {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean unlock;
        private int distance;
        private boolean can_draw;

        public boolean isUnlock() {
            return unlock;
        }

        public int getDistance() {
            return distance;
        }

        public boolean isCan_draw() {
            return can_draw;
        }
    }
}
