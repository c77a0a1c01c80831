package com.alnedex.network.http;

/**
 * 由使用方提供 oaid；设置后公共参数里的 oaid 取自这里，而不是本地缓存
 */
public interface AlnedexOaidProxy {
    String getOaid();
}
