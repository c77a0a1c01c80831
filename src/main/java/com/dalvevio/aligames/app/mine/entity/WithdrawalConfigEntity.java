/*
 * Envelope of the withdrawal config call: data splits the options into a coin list and an ingot
 * list, whose entries carry ids, type, amount and requirement counts; click is the only field with
 * a setter.
 */
package com.dalvevio.aligames.app.mine.entity;

import java.util.List;

/**
 * 提现配置: coin and ingot withdrawal options; amounts are in fen. needConright is a coin tier's
 * streak condition (right answers in a row). click is the screen's own selection state.
 */
public class WithdrawalConfigEntity {

    /**
     * Integer rather than int, so an absent code reads null, and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer code;
    private String message;
    private DataBean data;

    public Integer getCode() {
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
         * Either list is null when its key is missing, so check it before iterating.
         */
        private List<CoinBean> coin;
        private List<IngotBean> ingot;

        public List<CoinBean> getCoin() {
            return coin;
        }

        public List<IngotBean> getIngot() {
            return ingot;
        }

        public static class CoinBean {

            private int cid;
            private int mid;
            private int type;
            private int amount;
            /**
             * needAnsCount, ansCount, needRightTotal and needConright all read 0 when the JSON
             * omits them, which cannot be told apart from a zero requirement.
             */
            private int needAnsCount;
            private int ansCount;
            private int needRightTotal;
            private int needConright;
            /**
             * False after parsing unless the JSON has a click key; each parse makes new objects,
             * so reloading the config drops any selection made with setClick.
             */
            private boolean click;

            public int getCid() {
                return cid;
            }

            public int getMid() {
                return mid;
            }

            public int getType() {
                return type;
            }

            public int getAmount() {
                return amount;
            }

            public int getNeedAnsCount() {
                return needAnsCount;
            }

            public int getAnsCount() {
                return ansCount;
            }

            public int getNeedRightTotal() {
                return needRightTotal;
            }

            public int getNeedConright() {
                return needConright;
            }

            public boolean isClick() {
                return click;
            }

            public void setClick(boolean click) {
                this.click = click;
            }
        }

        public static class IngotBean {

            private int cid;
            private int mid;
            private int type;
            private int amount;
            /**
             * The only requirement field on an ingot tier; coin tiers carry four instead.
             */
            private int count;
            /**
             * Like the coin tier's flag: false after parsing unless the JSON sends click, and kept
             * only on this object.
             */
            private boolean click;

            public int getCid() {
                return cid;
            }

            public int getMid() {
                return mid;
            }

            public int getType() {
                return type;
            }

            public int getAmount() {
                return amount;
            }

            public int getCount() {
                return count;
            }

            public boolean isClick() {
                return click;
            }

            public void setClick(boolean click) {
                this.click = click;
            }
        }
    }
}
