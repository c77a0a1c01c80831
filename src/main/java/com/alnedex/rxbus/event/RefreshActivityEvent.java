/*
 * Event object carrying a required code plus optional fields that only some codes use; nothing
 * checks that the fields match the code.
 */
package com.alnedex.rxbus.event;

/**
 * 首页事件。code：1 跳转页面（postion 为页面位置，0 是答题页），2 看完视频，3 显示插屏，
 * 4 设置红包类型（type），5 显示奖励结果（name、number）。其余值在设置前为 0 / null。
 */
public class RefreshActivityEvent {
    private int code;
    private int postion;
    private int type;
    private String name;
    private int number;

    /**
     * code has no setter, so it cannot change after construction; the other fields are filled
     * through setters.
     */
    public RefreshActivityEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
