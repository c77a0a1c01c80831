/*
 * Envelope of the coin exchange rate call, filled by Gson, with getters only.
 */
package com.dalvevio.aligames.app.mine.entity;

/**
 * 金币汇率.
 */
public class GoinCoidExchangerateEntity {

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
         * Reads 0 when the key is absent, so dividing by it needs a check.
         */
        private int exchangeRate;

        public int getExchangeRate() {
            return exchangeRate;
        }
    }
}
