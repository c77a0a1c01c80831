/*
 * Read-only reply holder nesting a code and a message around data, which wraps a reward with two
 * int coin fields, reached as getData().getReward().getReward_coin().
 */
package com.dalvevio.aligames.app.happyanswer.entity;

/**
 * Reward after a video (lookAdvert, answerFailReceiveReward). Coins are in 1/10000 yuan.
 */
public class LookAdvertDoubleEntity {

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

        private RewardBean reward;

        public RewardBean getReward() {
            return reward;
        }

        public static class RewardBean {

            /**
             * Both ints read as 0 when absent, while data or reward themselves can be null.
             */
            private int reward_coin;
            private int cur_coin;

            public int getReward_coin() {
                return reward_coin;
            }

            public int getCur_coin() {
                return cur_coin;
            }
        }
    }
}
