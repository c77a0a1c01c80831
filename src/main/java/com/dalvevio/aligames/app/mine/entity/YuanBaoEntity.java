/*
 * Envelope of the ingot balance query, filled by Gson through private fields, with getters only.
 */
package com.dalvevio.aligames.app.mine.entity;

/**
 * 查询元宝: current is the ingot balance.
 */
public class YuanBaoEntity {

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
         * Reads 0 when the key is absent, the same as an empty balance.
         */
        private int current;

        public int getCurrent() {
            return current;
        }
    }
}
