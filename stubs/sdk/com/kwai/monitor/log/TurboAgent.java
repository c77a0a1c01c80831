// Stand-in for the Kuaishou attribution SDK (com.kwai.monitor.log): reports go nowhere.
package com.kwai.monitor.log;

import android.app.Activity;

public class TurboAgent {

    public static void init(TurboConfig config) {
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
