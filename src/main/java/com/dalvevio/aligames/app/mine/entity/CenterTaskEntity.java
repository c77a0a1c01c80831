/*
 * Envelope of the task list GET on the tasks host, filled by Gson; data holds the task list, and
 * each entry carries its group, award and status.
 */
package com.dalvevio.aligames.app.mine.entity;

import java.util.List;

/**
 * 任务列表. status: 0 not done, 1 collected, 2 ready to collect.
 */
public class CenterTaskEntity {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    /**
     * Named getMsg, not getMessage, yet it returns the message field, whose name is the JSON key
     * Gson reads.
     */
    public String getMsg() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the key is absent; an empty JSON array gives an empty list.
         */
        private List<TasksBean> tasks;

        public List<TasksBean> getTasks() {
            return tasks;
        }

        public static class TasksBean {

            private int id;
            private String name;
            private String group_name;
            private int award_num;
            private int status;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getGroup_name() {
                return group_name;
            }

            public int getAward_num() {
                return award_num;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
