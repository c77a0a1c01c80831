/*
 * Read-only reply for one question: a code and a message around data holding the title, id, answer
 * and option texts, all filled when the response is deserialized.
 */
package com.dalvevio.aligames.app.happyanswer.entity;

import java.util.List;

/**
 * One quiz question. id is numeric text, answer the index of the right option.
 */
public class QuestionEntity {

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

        private String title;
        /**
         * A String even though it is numeric, matching the String answer_id that
         * FreeAnswerModel.answerQuestion takes.
         */
        private String id;
        private int answer;
        /**
         * Returned as held, not copied, and may be null when the reply has no options.
         */
        private List<String> options_list;

        public String getTitle() {
            return title;
        }

        public String getId() {
            return id;
        }

        public int getAnswer() {
            return answer;
        }

        public List<String> getOptions_list() {
            return options_list;
        }
    }
}
