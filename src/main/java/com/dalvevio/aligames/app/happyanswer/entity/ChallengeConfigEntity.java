/*
 * Read-only reply holder: a code, a message and a data object with a single int, all set when the
 * response is deserialized; a missing see_add_conf reads as 0.
 */
package com.dalvevio.aligames.app.happyanswer.entity;

/**
 * 闯关配置. see_add_conf is the number of questions between forced videos.
 */
public class ChallengeConfigEntity {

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

        private int see_add_conf;

        public int getSee_add_conf() {
            return see_add_conf;
        }
    }
}
