// Stand-in for the Kuaishou attribution SDK (com.kwai.monitor.log): reports go nowhere; init is written to the log (tag TurboAgent).
package com.kwai.monitor.log;

import android.app.Activity;
import android.util.Log;

public class TurboAgent {

    public static void init(TurboConfig config) {
        Log.d("TurboAgent", "init");
    }

    public static void onAppActive() {
    }

    public static void onNextDayStay() {
    }

    public static void onPageResume() {
    }

    public static void onPagePause() {
    }

    public static void onPageResume(Activity activity) {
    }

    public static void onPagePause(Activity activity) {
    }
}
