/*
 * Holds a sign-in reply as a code, a message and a DataBean payload. The payload nests a
 * CurBankBean and a string-to-integer rewardconf map. All three levels are plain getter and setter
 * holders with no logic. Reading goes from the outside in: getData() first, then getCur_bank() or
 * getRewardconf(), and any of these may return null when never set.
 */
package com.dalvevio.aligames.app.mine.entity;

import java.util.Map;

public class SignInEntity {

    private int code;
    private String message;
    /**
     * data stays null until setData is called, so callers must check it before reading any
     * DataBean field.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested so it can be built without a SignInEntity. The snake_case field names are kept
     * in the getters and setters, and there is no mapping annotation, so any reflection-based
     * reader binds on these exact names.
     */
    public static class DataBean {

        private boolean sign;
        /**
         * Unset int fields stay 0, so a sign_count of 0 cannot be told apart from a value that was
         * never supplied.
         */
        private int sign_count;
        private int sign_cycle;
        private int reward_coin;
        private int reward_cash;
        private int ad_reward_coin;
        private int ad_reward_cash;
        private int rewardlow;
        /**
         * cur_bank is null unless set. Its own reward_coin and reward_cash are separate fields
         * from the two of the same name above, and setting one pair leaves the other unchanged.
         */
        private CurBankBean cur_bank;
        /**
         * Values are boxed Integers, so unboxing the result of get for a key absent from the map,
         * as in int v = getRewardconf().get(k), throws NullPointerException.
         */
        private Map<String,Integer> rewardconf;

        public boolean isSign() {
            return sign;
        }

        public void setSign(boolean sign) {
            this.sign = sign;
        }

        public int getSign_count() {
            return sign_count;
        }

        public void setSign_count(int sign_count) {
            this.sign_count = sign_count;
        }

        public int getSign_cycle() {
            return sign_cycle;
        }

        public void setSign_cycle(int sign_cycle) {
            this.sign_cycle = sign_cycle;
        }

        public int getReward_coin() {
            return reward_coin;
        }

        public void setReward_coin(int reward_coin) {
            this.reward_coin = reward_coin;
        }

        public int getReward_cash() {
            return reward_cash;
        }

        public void setReward_cash(int reward_cash) {
            this.reward_cash = reward_cash;
        }

        public int getAd_reward_coin() {
            return ad_reward_coin;
        }

        public void setAd_reward_coin(int ad_reward_coin) {
            this.ad_reward_coin = ad_reward_coin;
        }

        public int getAd_reward_cash() {
            return ad_reward_cash;
        }

        public void setAd_reward_cash(int ad_reward_cash) {
            this.ad_reward_cash = ad_reward_cash;
        }

        public int getRewardlow() {
            return rewardlow;
        }

        public void setRewardlow(int rewardlow) {
            this.rewardlow = rewardlow;
        }

        public CurBankBean getCur_bank() {
            return cur_bank;
        }

        public void setCur_bank(CurBankBean cur_bank) {
            this.cur_bank = cur_bank;
        }

        /**
         * Returns the stored map itself rather than a copy, so changes made through it show up in
         * this DataBean.
         */
        public Map<String, Integer> getRewardconf() {
            return rewardconf;
        }

        public void setRewardconf(Map<String, Integer> rewardconf) {
            this.rewardconf = rewardconf;
        }

        /**
         * Eight int fields with getters and setters. Every field defaults to 0 when not set and
         * accepts any int value, with no range check.
         */
        public static class CurBankBean {

            private int user_type;
            private int cur_coin;
            private int cur_cash;
            private int today_coin;
            private int today_cash;
            private int show_ad_cnt;
            private int reward_coin;
            private int reward_cash;

            public int getUser_type() {
                return user_type;
            }

            public void setUser_type(int user_type) {
                this.user_type = user_type;
            }

            public int getCur_coin() {
                return cur_coin;
            }

            public void setCur_coin(int cur_coin) {
                this.cur_coin = cur_coin;
            }

            public int getCur_cash() {
                return cur_cash;
            }

            public void setCur_cash(int cur_cash) {
                this.cur_cash = cur_cash;
            }

            public int getToday_coin() {
                return today_coin;
            }

            public void setToday_coin(int today_coin) {
                this.today_coin = today_coin;
            }

            public int getToday_cash() {
                return today_cash;
            }

            public void setToday_cash(int today_cash) {
                this.today_cash = today_cash;
            }

            public int getShow_ad_cnt() {
                return show_ad_cnt;
            }

            public void setShow_ad_cnt(int show_ad_cnt) {
                this.show_ad_cnt = show_ad_cnt;
            }

            public int getReward_coin() {
                return reward_coin;
            }

            public void setReward_coin(int reward_coin) {
                this.reward_coin = reward_coin;
            }

            public int getReward_cash() {
                return reward_cash;
            }

            public void setReward_cash(int reward_cash) {
                this.reward_cash = reward_cash;
            }
        }
    }
}
