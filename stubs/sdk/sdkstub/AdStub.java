// Stand-in helper shared by the ad SDK stand-ins (GroMore com.bytedance.msdk, TopOn com.anythink); part of no real SDK.
package sdkstub;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class AdStub {

    private AdStub() {
    }

    /**
     * The eCPM every stand-in ad reports: system property "aligames.ad.ecpm", default "100".
     * The only place the setting is read.
     */
    public static String ecpm() {
        return System.getProperty("aligames.ad.ecpm", "100");
    }

    /**
     * Ad callbacks arrive on the main thread, as the real SDKs deliver them.
     */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * The creative of a stand-in ad: a labelled block.
     */
    public static View adView(Context context, String adId) {
        TextView view = new TextView(context);
        view.setText("广告 " + adId);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setMinHeight((int) (100 * context.getResources().getDisplayMetrics().density));
        return view;
    }
}
