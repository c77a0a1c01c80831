package com.dalvevio.aligames.app.mine.entity;

/**
 * 提现 response; only code and message are read.
 */
public class WithdrawalSuccessEntity {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
