// Stand-in for the ByteDance AppLog (Rangers) attribution SDK (com.bytedance.applog): reports go nowhere.
package com.bytedance.applog;

import android.content.Context;

public class AppLog {

    public static void init(Context context, InitConfig config) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
