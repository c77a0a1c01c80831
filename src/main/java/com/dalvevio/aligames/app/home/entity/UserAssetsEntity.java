/*
 * Envelope of the user assets call, filled by Gson; the balance stays a String, so any arithmetic
 * on it needs parsing first, and it is null if the key is absent.
 */
package com.dalvevio.aligames.app.home.entity;

/**
 * 用户资产. cur_coin is the coin balance in 1/10000 yuan, as text.
 */
public class UserAssetsEntity {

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

        private String cur_coin;

        public String getCur_coin() {
            return cur_coin;
        }
    }
}
