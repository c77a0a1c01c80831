/*
 * Envelope returned by both the newcomer packet query and receive calls; Gson fills the private
 * fields, and there are getters only.
 */
package com.dalvevio.aligames.app.home.entity;

/**
 * 新人红包. btakereward is true once it was taken; reward is in 1/10000 yuan.
 */
public class NewPeoplePacketEntity {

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

        /**
         * Reads false when the key is absent, the same as not yet taken.
         */
        private boolean btakereward;
        private int reward;

        public boolean isBtakereward() {
            return btakereward;
        }

        public int getReward() {
            return reward;
        }
    }
}
