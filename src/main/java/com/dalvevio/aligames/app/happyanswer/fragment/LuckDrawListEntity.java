package com.dalvevio.aligames.app.happyanswer.fragment;

/**
 * One cell of the lucky-draw grid: its image resource, prize name and whether it is highlighted.
 */
public class LuckDrawListEntity {

    private int taskId;
    private int imageUrl;
    private String rewardName;
    private boolean select;

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(int imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getRewardName() {
        return rewardName;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
