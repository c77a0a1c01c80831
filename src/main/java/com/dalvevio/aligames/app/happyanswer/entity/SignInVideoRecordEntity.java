/*
 * Read-only reply whose data holds a list of records, each exposing only its status string.
 */
package com.dalvevio.aligames.app.happyanswer.entity;

import java.util.List;

/**
 * 签到视频领取记录. A record whose status is "reward" has been collected.
 */
public class SignInVideoRecordEntity {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Returned as held, and may be null when the reply has no list.
         */
        private List<RewardLstBean> reward_lst;

        public List<RewardLstBean> getReward_lst() {
            return reward_lst;
        }

        public static class RewardLstBean {

            /**
             * Compare with "reward".equals(status) so that a null status counts as not collected.
             */
            private String status;

            public String getStatus() {
                return status;
            }
        }
    }
}
