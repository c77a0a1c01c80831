/*
 * Envelope of the WeChat bind call, filled by Gson through private fields, with getters only.
 */
package com.dalvevio.aligames.app.mine.entity;

/**
 * 绑定微信: the new jwt.
 */
public class BindWechatEntity {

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
         * Null if the response holds no jwt key.
         */
        private String jwt;

        public String getJwt() {
            return jwt;
        }
    }
}
