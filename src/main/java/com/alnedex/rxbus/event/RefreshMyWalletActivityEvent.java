/*
 * Carries a single int code with a setter; a new event starts with code 0.
 */
package com.alnedex.rxbus.event;

/**
 * 钱包页刷新事件。code 在设置前为 0。
 */
public class RefreshMyWalletActivityEvent {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
