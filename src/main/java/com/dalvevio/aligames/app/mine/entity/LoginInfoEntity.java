package com.dalvevio.aligames.app.mine.entity;

/**
 * 登录 response; only code and message are read.
 */
public class LoginInfoEntity {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
