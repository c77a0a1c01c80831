package com.dalvevio.aligames.app.happyanswer.entity;

/**
 * 提示卡. answersite is the index of the right option in the current question.
 */
public class CueCardEntity {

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

        private int answersite;

        public int getAnswersite() {
            return answersite;
        }
    }
}
