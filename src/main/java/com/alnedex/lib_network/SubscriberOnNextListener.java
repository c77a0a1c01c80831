package com.alnedex.lib_network;

/**
 * ProgressSubscriber 的结果回调
 */
public interface SubscriberOnNextListener<T> {

    void onNext(T t);

    /**
     * 请求失败：HTTP 错误时 code 为 HTTP 状态码，其他错误（网络、解析）code 为 -1
     */
    void onError(int code, String message);
}
