/*
 * Its one method maps a uid and a request-time string to the shared parameter entries.
 */
package com.alnedex.network.http;

import java.util.Map;

/**
 * 生成每个 POST 请求体里合并的公共参数
 */
public interface AlnedexPublicParamsGenerator {
    Map<String, Object> paramsMap(String uid, String requestTime);
}
