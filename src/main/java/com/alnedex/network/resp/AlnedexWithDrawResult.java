package com.alnedex.network.resp;

/**
 * 提现请求的返回。调用方只判断是否成功（失败时得到 null），不读取其中的字段。
 */
public class AlnedexWithDrawResult {
}
