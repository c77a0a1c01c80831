/*
 * Pairs a reward count with a signed-in flag for one entry; a new instance holds 0 and false until
 * they are set.
 */
package com.dalvevio.aligames.app.mine.entity;

public class SiginInListEntity {
    private int rewardNumber;
    private boolean isSignin;
    public int getRewardNumber() {
        return rewardNumber;
    }

    public void setRewardNumber(int rewardNumber) {
        this.rewardNumber = rewardNumber;
    }

    public boolean isSignin() {
        return isSignin;
    }

    public void setSignin(boolean signin) {
        isSignin = signin;
    }
}
