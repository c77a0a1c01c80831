/*
 * Holds a task-list reply as a code, a message and a list of DataBean tasks. Each DataBean carries
 * a task's id, group, description, coin and cash rewards, configured and current completion
 * counts, a correct-answer count and several free-form String fields. These are exposed through
 * plain getters and setters with no logic or validation.
 */
package com.dalvevio.aligames.app.mine.entity;

import java.util.List;

public class TaskEntity {

    private int code;
    private String message;
    /**
     * data is null until set and may also be set to an empty list, so callers need to handle both
     * before iterating.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested so instances can be made without a TaskEntity. The accessors appear in a
     * different order than the fields, so search by name when editing.
     */
    public static class DataBean {
        /**
         * taskid is a String, while NewPeopleWelfareContract's task calls take an int id. Passing
         * one to the other needs a conversion such as Integer.parseInt, which throws
         * NumberFormatException on non-digit text like "a1".
         */
        private String taskid;
        private String group;
        private String taskdesc;
        private int reward_coin;
        private int reward_cash;
        /**
         * Nothing here compares task_cnt with usr_cnt; values such as 3 and 1 are stored exactly
         * as given, and deriving progress from them is left to code that reads both.
         */
        private int task_cnt;//任务配置的完成次数
        private int usr_cnt;//当前用户任务完成次数
        private String task_data_source;
        private int conright;//答题正确的数量
        private String extdata;
        private String iconurl;
        private String reward_special;
        /**
         * needAnswerQuestion is an int that defaults to 0 when not set.
         */
        private int needAnswerQuestion;
        /**
         * task_status is a plain String, not an enum or int, so comparisons against it must match
         * the exact text; it is null until set.
         */
        private String task_status;

        public String getTask_status() {
            return task_status;
        }

        public void setTask_status(String task_status) {
            this.task_status = task_status;
        }

        public int getUsr_cnt() {
            return usr_cnt;
        }

        public String getExtdata() {
            return extdata;
        }

        public int getNeedAnswerQuestion() {
            return needAnswerQuestion;
        }

        public void setNeedAnswerQuestion(int needAnswerQuestion) {
            this.needAnswerQuestion = needAnswerQuestion;
        }

        public int getConright() {
            return conright;
        }

        public void setConright(int conright) {
            this.conright = conright;
        }

        public void setExtdata(String extdata) {
            this.extdata = extdata;
        }

        public void setUsr_cnt(int usr_cnt) {
            this.usr_cnt = usr_cnt;
        }

        public String getTaskid() {
            return taskid;
        }

        public void setTaskid(String taskid) {
            this.taskid = taskid;
        }

        public String getTaskdesc() {
            return taskdesc;
        }

        public void setTaskdesc(String taskdesc) {
            this.taskdesc = taskdesc;
        }

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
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

        public int getTask_cnt() {
            return task_cnt;
        }

        public void setTask_cnt(int task_cnt) {
            this.task_cnt = task_cnt;
        }

        public String getTask_data_source() {
            return task_data_source;
        }

        public void setTask_data_source(String task_data_source) {
            this.task_data_source = task_data_source;
        }

        public String getIconurl() {
            return iconurl;
        }

        public void setIconurl(String iconurl) {
            this.iconurl = iconurl;
        }

        public String getReward_special() {
            return reward_special;
        }

        public void setReward_special(String reward_special) {
            this.reward_special = reward_special;
        }

    }
}
