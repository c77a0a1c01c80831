/*
 * Envelope of the update check call, filled by Gson through the private fields, with getters only.
 */
package com.dalvevio.aligames.app.home.entity;

/**
 * 检查更新: download url and the text shown in the update dialog.
 */
public class UpdateAppEntity {

    private int code;
    private String message;
    /**
     * Null when the response has no data key, so check it before reading url or desc.
     */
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

        private String url;
        private String desc;

        public String getUrl() {
            return url;
        }

        public String getDesc() {
            return desc;
        }
    }
}
