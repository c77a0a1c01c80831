/*
 * Read-only reply whose data carries a goodluck string and a reward object wrapping one int coin
 * amount.
 */
package com.dalvevio.aligames.app.happyanswer.entity;

/**
 * Video reward. A non-empty goodluck means a lucky draw was won; reward_coin is in 1/10000 yuan.
 */
public class SignInVideoRewardEntity {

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
         * A String, so test it for null as well as for emptiness before treating a draw as won.
         */
        private String goodluck;
        private RewardBean reward;

        public String getGoodluck() {
            return goodluck;
        }

        public RewardBean getReward() {
            return reward;
        }

        public static class RewardBean {

            /**
             * Reads as 0 when absent; reward itself may be null.
             */
            private int reward_coin;

            public int getReward_coin() {
                return reward_coin;
            }
        }
    }
}
