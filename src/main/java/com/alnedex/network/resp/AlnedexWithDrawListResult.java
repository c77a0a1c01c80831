/*
 * Holds two withdrawal option lists, one under ingot and one under coin, each made of WithDrawBean
 * entries. An entry carries an amount, type code, activity id, count, tag, display texts and three
 * values kept for log reporting. Neither class has setters, and either list stays null until
 * something fills the field.
 */
package com.alnedex.network.resp;

import java.util.List;

public class AlnedexWithDrawListResult {
    private List<WithDrawBean> ingot;
    private List<WithDrawBean> coin;


    public List<WithDrawBean> getIngot() {
        return ingot;
    }

    public List<WithDrawBean> getCoin() {
        return coin;
    }


    public static class WithDrawBean {
        private int amount;
        private int type;//类型: 1=竹币  2=元宝
        private int cid;//活动ID
        private int count;//次数 0 不显示
        /**
         * Example: count 3 and tag 1 leave 3 - 1 = 2 remaining.
         */
        private int tag;//剩余次数 count-tag
        private String remarks; //红包文案， 空 不显示
        //提现奖励广日志上报需要
        private int mid;
        private int tid;
        private int day;
        /**
         * desc is separate from remarks; only remarks carries the empty-means-hidden note.
         */
        private String desc;

        public int getAmount() {
            return amount;
        }

        public int getType() {
            return type;
        }

        public String getDesc() {
            return desc;
        }

        public String getRemarks() {
            return remarks;
        }

        public int getCid() {
            return cid;
        }

        public int getCount() {
            return count;
        }

        public int getTag() {
            return tag;
        }

        public int getMid() {
            return mid;
        }

        public int getTid() {
            return tid;
        }

        public int getDay() {
            return day;
        }
    }
}
