/*
 * Carries one message string that selects what the receiver refreshes; setMsg(null) replaces the
 * empty default with null.
 */
package com.alnedex.rxbus.event;

/**
 * 答题页刷新事件。msg 默认为空串（只刷新余额），"withdrawalRefesh" 刷新提现，"showVideoRedPacket" 显示视频红包。
 */
public class RefreshFreeAnswerActivityEvent {
    String msg = "";

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

}
