/*
 * Runs each ad kind through AdvertHelper and checks the callbacks each one reports. The first pass
 * uses the GroMore network the Application starts, the second uses TopOn, and GroMore is restored
 * afterward. Every callback appends a labeled string to one shared event list, and taken drains it
 * after the app's work settles, so each assertion sees only the events since the previous drain. A
 * second test destroys and recreates the activity and reads a private field to check that the
 * videos were loaded for the new activity.
 */
package com.alnedex.advert.wrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alnedex.advert.wrap.listener.BannerCallBack;
import com.alnedex.advert.wrap.listener.FeedCallBack;
import com.alnedex.advert.wrap.listener.SplashCallBack;
import com.alnedex.advert.wrap.listener.VideoCallBack;
import com.alnedex.growmore.adutils.AdRewardManageV2;
import com.alnedex.growmore.adutils.FullVideoManageV2;
import com.alnedex.growmore.adutils.InterstitialVideoManageV2;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.dalvevio.aligames.AppFlow;
import com.dalvevio.aligames.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Every kind of ad through AdvertHelper, on the GroMore branch the app starts and on the TopOn branch, with the ad stand-ins. */
public class AdvertHelperTest extends AppTest {

    /**
     * Every callback appends to this list in order, and only taken clears it.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Labels each video event with the given name, so "reward" yields entries like "reward:show";
     * errors keep the code and drop the message.
     */
    private VideoCallBack video(String name) {
        return new VideoCallBack() {
            public void onVideoClose() {
                events.add(name + ":close");
            }

            public void onError(String code, String message) {
                events.add(name + ":error " + code);
            }

            public void onVideoShow() {
                events.add(name + ":show");
            }

            public void onVideoReward() {
                events.add(name + ":reward");
            }

            public void onVideoClick() {
                events.add(name + ":click");
            }
        };
    }

    /**
     * Waits with a condition already met, then returns a copy and clears the list, so the next
     * call starts empty.
     */
    private List<String> taken() {
        AppFlow.idleUntil(() -> true);
        List<String> out = new ArrayList<>(events);
        events.clear();
        return out;
    }

    /** What the app's callers do with each kind of ad, on whichever network is chosen. */
    private void showEveryKind() {
        // setup drives the activity to resumed, so the views added below sit in a live window.
        ActivityController<Activity> shown = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = shown.get();
        LinearLayout screen = new LinearLayout(activity);
        // Separate containers keep the splash, feed and banner views apart, so each child count
        // checks one ad.
        FrameLayout splashBox = new FrameLayout(activity), feedBox = new FrameLayout(activity), bannerBox = new FrameLayout(activity);
        screen.addView(splashBox);
        screen.addView(feedBox);
        screen.addView(bannerBox);
        activity.setContentView(screen);

        AdvertHelper.showSplash(activity, splashBox, new SplashCallBack() {
            public void onError(String code, String message) {
                events.add("splash:error");
            }

            public void onSplashSkip() {
                events.add("splash:skip");
            }

            public void onSplashClick() {
                events.add("splash:click");
            }

            public void onSplashShow() {
                events.add("splash:show");
            }

            public void onSplashDismiss() {
                events.add("splash:dismiss");
            }
        });
        // The whole list must be exactly show then dismiss, with no skip, click or error, and the
        // splash view stays in its container.
        assertEquals(List.of("splash:show", "splash:dismiss"), taken());
        assertEquals(1, splashBox.getChildCount());

        AdvertHelper.initRewardVideo(activity);
        AdvertHelper.initFullVideo(activity);
        AdvertHelper.initTableVideo(activity);
        AdvertHelper.initFeed(activity);
        // Drops whatever the init calls reported, so the video assertions below start from an
        // empty list.
        taken();

        // a new ad is loaded after each close
        assertTrue(AdvertHelper.showRewardVideo(video("reward")));
        // A reward video reports its reward before its close.
        assertEquals(List.of("reward:show", "reward:reward", "reward:close"), taken());
        // The delta is 0, so the eCPM must be exactly 100.0.
        assertEquals(100.0, AdvertHelper.getRewardVideoEcpm(), 0);
        assertTrue(AdvertHelper.showRewardVideo(video("reward")));
        assertEquals(List.of("reward:show", "reward:reward", "reward:close"), taken());

        assertTrue(AdvertHelper.showFullVideo(video("full")));
        // Full-screen and table videos report no reward, only show and close.
        assertEquals(List.of("full:show", "full:close"), taken());
        assertEquals(100.0, AdvertHelper.getFullVideoEcpm(), 0);
        assertTrue(AdvertHelper.showTableVideo(video("table")));
        assertEquals(List.of("table:show", "table:close"), taken());
        assertEquals(100.0, AdvertHelper.getTableVideoEcpm(), 0);

        AdvertHelper.showFeed(feedBox, new FeedCallBack() {
            public void onFeedRenderFail(String code, String message) {
                events.add("feed:fail");
            }

            public void onFeedRenderSuccess() {
                events.add("feed:rendered");
            }

            public void onFeedShow() {
                events.add("feed:show");
            }

            public void onFeedShowFail(String message) {
                events.add("feed:showfail");
            }

            public void onFeedClick() {
                events.add("feed:click");
            }
        });
        // Only show is required; render events may also arrive, so the list is not compared whole.
        assertTrue(taken().contains("feed:show"));
        assertEquals(1, feedBox.getChildCount());

        AdvertHelper.showBanner(activity, bannerBox, new BannerCallBack() {
            public void onBannerClosed() {
                events.add("banner:close");
            }

            public void onBannerShow() {
                events.add("banner:show");
            }

            public void onBannerError(String code, String message) {
                events.add("banner:error");
            }

            public void onBannerOpened() {
                events.add("banner:open");
            }

            public void onBannerClicked() {
                events.add("banner:click");
            }
        });
        // The banner view can be added after the call returns, so the test waits for it before
        // draining.
        AppFlow.idleUntil(() -> bannerBox.getChildCount() == 1);
        assertTrue(taken().contains("banner:show"));
        // Tears the activity down, so each pass builds its own.
        shown.pause().stop().destroy();
    }

    @Test
    public void everyKindOfAdEndsInTheCallbacksOnBothNetworks() {
        // GroMore: the network the Application starts
        assertTrue(AdvertManager.isInitGrowMore());
        showEveryKind();

        // Switches the helper to TopOn for the second pass.
        AdvertManager.initTopOn(RuntimeEnvironment.getApplication(), "TOPON_APP_ID", "TOPON_APP_KEY", true);
        try {
            assertTrue(AdvertManager.isInitTopOn());
            showEveryKind();
        } finally {
            // the other tests of this run go on with the app's own choice
            AdvertManager.initGrowMore(RuntimeEnvironment.getApplication(), "GROMORE_APP_ID_PLACEHOLDER", "datizzz", true);
        }
    }

    @Test
    public void videosLoadAndShowOnTheActivityMadeAgain() throws Exception {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        // Loads all three videos for the first activity.
        AdvertHelper.initRewardVideo(first.get());
        AdvertHelper.initFullVideo(first.get());
        AdvertHelper.initTableVideo(first.get());
        // turned: Android ends the screen and makes it again
        first.pause().stop().destroy();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        // Inits again on the recreated activity, then shows each kind of video below.
        AdvertHelper.initRewardVideo(second);
        AdvertHelper.initFullVideo(second);
        AdvertHelper.initTableVideo(second);
        // Drops the events from the init calls.
        taken();
        assertTrue(AdvertHelper.showRewardVideo(video("reward")));
        assertTrue(AdvertHelper.showFullVideo(video("full")));
        assertTrue(AdvertHelper.showTableVideo(video("table")));
        taken();
        // GMBaseAd keeps its activity in a private field. Reading it shows that each current ad
        // was loaded for the second activity rather than the destroyed first one.
        Field loadedFor = GMBaseAd.class.getDeclaredField("activity");
        loadedFor.setAccessible(true);
        assertSame(second, loadedFor.get(AdRewardManageV2.getInstance().getGmRewardAd()));
        assertSame(second, loadedFor.get(FullVideoManageV2.getInstance().getGmFullVideoAd()));
        assertSame(second, loadedFor.get(InterstitialVideoManageV2.getInstance().getGmFullVideoAd()));
    }
}
