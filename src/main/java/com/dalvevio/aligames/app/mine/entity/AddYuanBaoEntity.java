/*
 * Envelope of the add-ingot call, filled by Gson through private fields, with getters only.
 */
package com.dalvevio.aligames.app.mine.entity;

/**
 * 增加元宝: score is the amount added.
 */
public class AddYuanBaoEntity {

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
         * Reads 0 both when nothing was added and when the key is missing.
         */
        private int score;

        public int getScore() {
            return score;
        }
    }
}
