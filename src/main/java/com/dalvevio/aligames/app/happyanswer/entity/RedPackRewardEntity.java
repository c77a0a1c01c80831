package com.dalvevio.aligames.app.happyanswer.entity;

/**
 * 领取答题红包 response; only code and message are read.
 */
public class RedPackRewardEntity {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
