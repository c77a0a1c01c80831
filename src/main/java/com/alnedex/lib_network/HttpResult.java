/*
 * Plain holder for the server's response envelope, filled by field name; the getters return the
 * public fields unchanged.
 */
package com.alnedex.lib_network;

/**
 * 服务器返回的统一结构 {"code":0,"message":"...","data":...}，code 为 0 表示成功
 */
public class HttpResult<T> {

    public int code;
    public String message;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
