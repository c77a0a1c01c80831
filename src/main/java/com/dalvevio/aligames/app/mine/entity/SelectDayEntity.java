/*
 * Holds three independent boolean flags, click, lock and have-reward. Each is false on a new
 * instance until its setter changes it, and the setters drop the is prefix.
 */
package com.dalvevio.aligames.app.mine.entity;

public class SelectDayEntity {
    private boolean isClick;
    private boolean isLock;
    private boolean isHaveReward;

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public boolean isHaveReward() {
        return isHaveReward;
    }

    public void setHaveReward(boolean haveReward) {
        isHaveReward = haveReward;
    }
}
