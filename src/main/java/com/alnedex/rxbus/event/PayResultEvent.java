/*
 * Immutable payment outcome event: a success flag and a play type string, both fixed in the
 * constructor and read through getters.
 */
package com.alnedex.rxbus.event;

public class PayResultEvent {
    private boolean isSuccess;
    private String playType;

    public PayResultEvent(boolean isSuccess, String playType) {
        this.isSuccess = isSuccess;
        this.playType = playType;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getPlayType() {
        return playType;
    }
}
