// Stand-in for the ByteDance AppLog (Rangers) attribution SDK (com.bytedance.applog): reports go nowhere; init is written to the log (tag AppLog).
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

public class AppLog {

    public static void init(Context context, InitConfig config) {
        Log.d("AppLog", "init");
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
