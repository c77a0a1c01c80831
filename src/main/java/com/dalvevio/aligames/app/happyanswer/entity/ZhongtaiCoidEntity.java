/*
 * Read-only reply: a code, a message and data holding one int score, read as
 * getData().getCurrent_score(); data may be null, and an absent score reads as 0.
 */
package com.dalvevio.aligames.app.happyanswer.entity;

/**
 * 中台金币: the user's current score.
 */
public class ZhongtaiCoidEntity {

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

        private int current_score;

        public int getCurrent_score() {
            return current_score;
        }
    }
}
