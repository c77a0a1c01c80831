package com.alnedex.encrypt;

/**
 * 请求签名（请求头 tk）：对选定的参数拼接后取 MD5
 * <ul>
 * <li>type 1：MD5(uid + "&" + time)</li>
 * <li>type 2：MD5(time + "&" + body)</li>
 * <li>type 3：MD5(uid + "&" + time + "&" + body)</li>
 * </ul>
 * null 按空串处理，其他 type 按 type 1 计算。结果为 32 位小写十六进制。
 */
public class EncryptTools {

    public static String encrypt(String uid, String time, String body, int tkType) {
        String u = uid == null ? "" : uid;
        String t = time == null ? "" : time;
        String b = body == null ? "" : body;
        String source;
        switch (tkType) {
            case 2:
                source = t + "&" + b;
                break;
            case 3:
                source = u + "&" + t + "&" + b;
                break;
            case 1:
            default:
                source = u + "&" + t;
                break;
        }
        return MD5Util.getMD5Str(source);
    }
}
