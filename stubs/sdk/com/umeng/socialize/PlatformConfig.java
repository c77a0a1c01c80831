// Stand-in for the Umeng share SDK (com.umeng.socialize): the platform keys.
package com.umeng.socialize;

public class PlatformConfig {

    private static String weixinAppId;
    private static String weixinAppSecret;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }
}
