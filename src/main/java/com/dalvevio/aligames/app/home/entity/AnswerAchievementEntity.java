/*
 * Holds a response made of a status code, a message and a DataBean of integer counters, with plain
 * getters and setters and no logic. Nothing here checks or converts values. There are no
 * serialized-name annotations, so a field-name-based JSON mapper such as Gson reads each key by
 * the exact field name, underscores included, and renaming a field changes which key it fills.
 */
package com.dalvevio.aligames.app.home.entity;

public class AnswerAchievementEntity {

    /**
     * Stored as given; nothing here gives any value a meaning, so callers decide how to read it.
     */
    private int code;
    private String message;
    /**
     * Null until set or read from input, so check getData() for null before reading counters.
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
     * Static nested, so it has no link to an outer instance and can be created on its own.
     */
    public static class DataBean {

        /**
         * All thirteen counters are primitive ints, so a value left unset reads as 0 and cannot be
         * told apart from a real zero.
         */
        private int pass_count;
        private int challenge_count;
        private int free_count;
        private int pass_count_today;
        private int answer_right_today;
        private int pass;
        private int challenge_max;
        private int pass_pro;
        private int strength;
        private int challenge_times;
        private int conright;
        private int answer_total;
        private int right_total;

        public int getPass_count() {
            return pass_count;
        }

        public void setPass_count(int pass_count) {
            this.pass_count = pass_count;
        }

        public int getChallenge_count() {
            return challenge_count;
        }

        public void setChallenge_count(int challenge_count) {
            this.challenge_count = challenge_count;
        }

        public int getFree_count() {
            return free_count;
        }

        public void setFree_count(int free_count) {
            this.free_count = free_count;
        }

        public int getPass_count_today() {
            return pass_count_today;
        }

        public void setPass_count_today(int pass_count_today) {
            this.pass_count_today = pass_count_today;
        }

        public int getAnswer_right_today() {
            return answer_right_today;
        }

        public void setAnswer_right_today(int answer_right_today) {
            this.answer_right_today = answer_right_today;
        }

        public int getPass() {
            return pass;
        }

        public void setPass(int pass) {
            this.pass = pass;
        }

        public int getChallenge_max() {
            return challenge_max;
        }

        public void setChallenge_max(int challenge_max) {
            this.challenge_max = challenge_max;
        }

        public int getPass_pro() {
            return pass_pro;
        }

        public void setPass_pro(int pass_pro) {
            this.pass_pro = pass_pro;
        }

        public int getStrength() {
            return strength;
        }

        public void setStrength(int strength) {
            this.strength = strength;
        }

        public int getChallenge_times() {
            return challenge_times;
        }

        public void setChallenge_times(int challenge_times) {
            this.challenge_times = challenge_times;
        }

        public int getConright() {
            return conright;
        }

        public void setConright(int conright) {
            this.conright = conright;
        }

        public int getAnswer_total() {
            return answer_total;
        }

        public void setAnswer_total(int answer_total) {
            this.answer_total = answer_total;
        }

        public int getRight_total() {
            return right_total;
        }

        /**
         * Like every setter here it stores the value with no range check, so negative counts or a
         * right_total above answer_total pass through unchanged.
         */
        public void setRight_total(int right_total) {
            this.right_total = right_total;
        }
    }
}
