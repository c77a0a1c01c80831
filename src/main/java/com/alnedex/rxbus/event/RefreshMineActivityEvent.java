/*
 * Mutable event with one message string, null until setMsg is called.
 */
package com.alnedex.rxbus.event;

public class RefreshMineActivityEvent {
    String msg;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

}
