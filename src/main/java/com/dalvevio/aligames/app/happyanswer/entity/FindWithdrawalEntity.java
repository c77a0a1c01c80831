/*
 * Read-only reply holder with a code, a message and a data object holding one boolean; data may be
 * null, and an absent canWd reads as false.
 */
package com.dalvevio.aligames.app.happyanswer.entity;

/**
 * 查询提现. canWd is true when the user can withdraw now.
 */
public class FindWithdrawalEntity {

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

        private boolean canWd;

        public boolean isCanWd() {
            return canWd;
        }
    }
}
