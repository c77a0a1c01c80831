package com.dalvevio.aligames.app.happyanswer.entity;

/**
 * 抽奖配置 response; only code and message are read.
 */
public class LuckDrawalConfigEntity {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
