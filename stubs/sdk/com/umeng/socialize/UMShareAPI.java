// Stand-in for the Umeng share SDK (com.umeng.socialize): WeChat counts as installed, and getPlatformInfo signs
// in at once, handing back one identity per install (made once, kept in the stand-in's own preferences).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    /** the action number of a profile request */
    private static final int ACTION_GET_PROFILE = 2;

    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context;
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context.getApplicationContext());
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return platform == SHARE_MEDIA.WEIXIN;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> data = new HashMap<>();
        data.put("openid", id("openid"));
        data.put("unionid", id("unionid"));
        data.put("name", "微信用户");
        data.put("iconurl", "");
        data.put("gender", "男");
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(platform, ACTION_GET_PROFILE, data));
    }

    /**
     * A WeChat-style id ("o" and 27 characters), the same on every call.
     */
    private String id(String key) {
        SharedPreferences sp = context.getSharedPreferences("umeng_socialize_sdk", Context.MODE_PRIVATE);
        String id = sp.getString(key, null);
        if (id == null) {
            id = "o" + UUID.randomUUID().toString().replace("-", "").substring(0, 27);
            sp.edit().putString(key, id).apply();
        }
        return id;
    }
}
