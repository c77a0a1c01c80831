/*
 * Unchecked exception that carries the request url, a numeric code and a description. It is
 * created only through build, and AlnedexApiCallBack reads the code and description to route
 * errors to onApiFail.
 */
package com.alnedex.network.http;

public class AlnedexApiException extends RuntimeException {

    private String url;
    private int code;
    private String desc;

    public String getUrl() {
        return url;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    private AlnedexApiException(String url, int code, String desc) {
        this.url = url;
        this.code = code;
        this.desc = desc;
    }

    public static AlnedexApiException build(String url, int code, String desc) {
        return new AlnedexApiException(url, code, desc);
    }

    /**
     * Puts the three fields on separate lines. For example, code 401 appears as "code ===> 401".
     */
    @Override
    public String getMessage() {
        return "\nurl ===> " + url + "\n" +
                "\ncode ===> " + code + "\n" +
                "\nmessage ===> " + desc;
    }
}
