package com.dalvevio.aligames.app.happyanswer.entity;

import java.util.List;

/**
 * One answer option. The free-answer screen fills code (-1 untouched, 0 wrong, 1 right) and
 * optionName; the song table is parsed into answer (index of the right song) and answer_list.
 */
public class QuestionOptionEntity {

    private int code;
    private String optionName;
    private int answer;
    private List<AnswerListBean> answer_list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public int getAnswer() {
        return answer;
    }

    public List<AnswerListBean> getAnswer_list() {
        return answer_list;
    }

    public static class AnswerListBean {

        private String answer_name;

        public String getAnswer_name() {
            return answer_name;
        }
    }
}
