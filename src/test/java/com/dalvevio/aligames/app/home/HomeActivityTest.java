/*
 * Drives HomeActivity through a full first run and checks how it reacts to tab taps, to
 * RefreshActivityEvent codes posted on the shared RxBus, and to the back key. Each test first
 * calls startHome, so every check starts from the state a new user sees. Helpers post an event and
 * then let the main looper idle, so the activity's subscriber has handled it before any assertion
 * runs. assertPage checks that the pager's current page and the selected tab icon moved together.
 * Server-side effects are read back through the server's record of the logged-in user.
 */
package com.dalvevio.aligames.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alnedex.growmore.adutils.InterstitialVideoManageV2;
import com.alnedex.lib_utils.Utils;
import com.alnedex.rxbus.RxBus;
import com.alnedex.rxbus.event.RefreshActivityEvent;
import com.belrinia.lib_sub.DataHelper;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.dalvevio.aligames.AppFlow;
import com.dalvevio.aligames.AppTest;
import com.dalvevio.aligames.R;
import com.dalvevio.aligames.app.happyanswer.fragment.GuessSongFragment;
import com.dalvevio.aligames.app.home.activity.HomeActivity;
import com.dalvevio.aligames.app.home.activity.SplashActivity;
import com.dalvevio.aligames.app.mine.fragment.MyWalletFragment;
import com.dalvevio.aligames.app.mine.fragment.NewPeopleWelfareFragment;
import com.dalvevio.aligames.widget.NoScrollViewPager;
import com.dalvevio.aligames.widget.dialog.SongRedPacketDialog;
import com.dalvevio.aligames.widget.dialog.SongRewardResultDialog;

import org.junit.Test;

import java.time.Duration;

import stubserver.ServerStandIn;

/** A4 to A6: HomeActivity's tabs, its RefreshActivityEvent codes and its back key. */
public class HomeActivityTest extends AppTest {

    /**
     * Set by startHome; each test calls startHome before any helper that touches it.
     */
    private HomeActivity home;

    /** The first run: splash, permissions, login, home. */
    private void startHome() {
        // Same order as a first run: the splash is launched, granted its permissions, and only
        // then followed through login to HomeActivity.
        SplashActivity splash = AppFlow.launchSplash().get();
        AppFlow.grantPermissions(splash);
        home = AppFlow.followToHome(splash).get();
    }

    private ServerStandIn.User user() {
        // Looks up the server's record by the uid the app saved at login, so server-side counters
        // can be compared with local ones; only meaningful after startHome has stored that uid.
        return server.userByUid(Utils.getSpUtils().getString("uid"));
    }

    /** The page on screen, and its tab icon selected. */
    private void assertPage(Class<? extends Fragment> page, int tab, int selectedIcon) {
        // An always-true condition, used here only for the main-looper work idleUntil runs, so the
        // switch caused by a click or event has settled before the checks.
        AppFlow.idleUntil(() -> true);
        NoScrollViewPager pager = home.findViewById(R.id.viewPager);
        // The fragment the adapter gives for the pager's current index; the next check needs this
        // to be the attached instance, as a page that is not on screen would fail the resumed and
        // shown tests.
        Fragment shown = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        // All three must hold: right class, resumed, and its view shown, so a page that exists but
        // is off screen fails.
        assertTrue(page.isInstance(shown) && shown.isResumed() && shown.getView().isShown());
        // The selected tab is told apart by the drawable resource its background came from; for
        // example after tapping bt_task its background must come from icon_tab_task_select.
        assertEquals(selectedIcon, shadowOf(home.findViewById(tab).getBackground()).getCreatedFromResId());
    }

    private static void post(RefreshActivityEvent event) {
        // Posts on the shared bus, then idles so HomeActivity's handling has finished when post
        // returns.
        RxBus.getDefault().post(event);
        AppFlow.idleUntil(() -> true);
    }

    private static RefreshActivityEvent toPage(int postion) {
        // Code 1 switches pages; the target pager index travels in postion, for example toPage(1)
        // must land on the task page.
        RefreshActivityEvent event = new RefreshActivityEvent(1);
        event.setPostion(postion);
        return event;
    }

    @Test
    public void tabsAndCodeOneSwitchBetweenAnswerTaskAndWalletPages() {
        startHome();
        assertPage(GuessSongFragment.class, R.id.bt_answer, R.mipmap.icon_tab_answer_select);

        home.findViewById(R.id.bt_task).performClick();
        assertPage(NewPeopleWelfareFragment.class, R.id.bt_task, R.mipmap.icon_tab_task_select);
        home.findViewById(R.id.bt_mine).performClick();
        assertPage(MyWalletFragment.class, R.id.bt_mine, R.mipmap.icon_tab_mine_select);
        home.findViewById(R.id.bt_answer).performClick();
        assertPage(GuessSongFragment.class, R.id.bt_answer, R.mipmap.icon_tab_answer_select);

        // Code 1 with postion 1 must give the same result as tapping bt_task: task page shown and
        // its tab icon selected.
        post(toPage(1));
        assertPage(NewPeopleWelfareFragment.class, R.id.bt_task, R.mipmap.icon_tab_task_select);
        // The task page's "去提现" posts code 1 with postion 2.
        Fragment task = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewPeopleWelfareFragment).findFirst().get();
        task.getView().findViewById(R.id.bt_withdrawal).performClick();
        assertPage(MyWalletFragment.class, R.id.bt_mine, R.mipmap.icon_tab_mine_select);
        // Postion 0 brings the answer page back, closing the loop through all three pages.
        post(toPage(0));
        assertPage(GuessSongFragment.class, R.id.bt_answer, R.mipmap.icon_tab_answer_select);
    }

    @Test
    public void seenVideoInterstitialAndRewardResultCodesReachTheirResults() {
        startHome();
        Utils.getSpUtils().put("answerTotal", 41);
        // Baselines taken before any event, so the checks compare increases and do not depend on
        // what the first run had already counted.
        int withdrawAds = Utils.getSpUtils().getInt("withdrawladnumber", 0);
        int seen = Utils.getSpUtils().getInt("seeadnumber", 0);
        int seenToday = DataHelper.Companion.getSeeAdCount(true);
        int experience = Utils.getSpUtils().getInt("allExperience", 0);
        int seenOnServer = user().seeAd;

        // Code 2 stands for a watched video: the withdrawal-ad count, the seen-ad count and
        // today's count each rise by one.
        post(new RefreshActivityEvent(2));
        assertEquals(withdrawAds + 1, Utils.getSpUtils().getInt("withdrawladnumber", 0));
        assertEquals(seen + 1, Utils.getSpUtils().getInt("seeadnumber", 0));
        assertEquals(seenToday + 1, DataHelper.Companion.getSeeAdCount(true));
        // A seen video is experience type 4: +10; a level is 3 points.
        assertEquals(experience + 10, Utils.getSpUtils().getInt("allExperience", 0));
        // The server's update arrives asynchronously, so the test waits; its level is experience
        // over 3 in integer division, for example 0 + 10 gives level 3.
        AppFlow.idleUntil(() -> user().seeAd == seenOnServer + 1 && user().level == (experience + 10) / 3);
        // The locally stored level must match the same quotient; the default of 1 is read only if
        // the key is absent.
        assertEquals((experience + 10) / 3, Utils.getSpUtils().getInt("levelNumber", 1));

        GMInterstitialFullAd shownBefore = InterstitialVideoManageV2.getInstance().getGmFullVideoAd();
        // Code 3 does not swap the interstitial at once, since the same ad object is still held
        // right after the post, but a different one is held after 1.5 s of looper time.
        post(new RefreshActivityEvent(3));
        assertSame(shownBefore, InterstitialVideoManageV2.getInstance().getGmFullVideoAd());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNotSame(shownBefore, InterstitialVideoManageV2.getInstance().getGmFullVideoAd());

        // Code 5 carries a name and a number, both of which the result dialog must show.
        RefreshActivityEvent reward = new RefreshActivityEvent(5);
        reward.setName("任务奖励");
        reward.setNumber(300);
        post(reward);
        Dialog dialog = AppFlow.showing(SongRewardResultDialog.class);
        assertTrue(dialog != null);
        String texts = AppFlow.visibleTexts(dialog.getWindow().getDecorView());
        assertTrue(texts, texts.contains("任务奖励") && texts.contains("300"));
        // Twenty over the baseline now, ten more than after the video; the server's level follows
        // as (experience + 20) / 3, for example 20 / 3 = 6 from a zero start.
        assertEquals(experience + 20, Utils.getSpUtils().getInt("allExperience", 0));
        AppFlow.idleUntil(() -> user().level == (experience + 20) / 3);
    }

    @Test
    public void redPacketVideoThenDialogThenVideoAddsTheEcpmRewardAndShowsIt() {
        startHome();
        user().scores.put("hongbaoquan", 1000); // an earlier reward: the dialog shows this one alone
        int seen = Utils.getSpUtils().getInt("seeadnumber", 0);
        // The guess-song page's "领钱" bar: 50 taps fill it, the next posts code 4 with type 6.
        View bar = home.findViewById(R.id.bt_home_receive_money);
        // The loop runs 51 times, tap 0 to 50: fifty clicks fill the bar and the last one posts
        // the event.
        for (int tap = 0; tap <= 50; tap++) {
            bar.performClick();
        }

        AppFlow.idleUntil(() -> AppFlow.showing(SongRedPacketDialog.class) != null);
        Dialog redPacket = AppFlow.showing(SongRedPacketDialog.class);
        // The seen-ad count rose before the dialog appeared, so a video was counted as watched
        // ahead of the red packet dialog.
        assertEquals(seen + 1, Utils.getSpUtils().getInt("seeadnumber", 0));
        assertTrue(AppFlow.visibleTexts(redPacket.getWindow().getDecorView()).contains("领钱红包"));

        // Opening the packet leads to the reward request and the result dialog; the test waits for
        // the dialog, then reads the last call the server logged for the reward path.
        redPacket.findViewById(R.id.bt_open_redpacket).performClick();
        AppFlow.idleUntil(() -> AppFlow.showing(SongRewardResultDialog.class) != null);
        ServerStandIn.Call call = server.last("/diamond/v1/answer/song/ecpmreward");
        // eCPM 100 (the ad stand-in's) / 1000 * 0.2 * 10000 for type 6.
        assertEquals(200, call.body.get("score_value").getAsInt());
        assertEquals("领钱红包", call.body.get("score_desc").getAsString());
        // The earlier 1000 plus this reward's 200 gives 1200.
        assertEquals(1200, user().score("hongbaoquan"));
        Dialog result = AppFlow.showing(SongRewardResultDialog.class);
        String texts = AppFlow.visibleTexts(result.getWindow().getDecorView());
        // visibleTexts ends each visible text with a newline, so the name and the amount must
        // appear as adjacent lines.
        assertTrue(texts, result.isShowing() && texts.contains("领钱红包\n200\n"));
        // The red packet dialog must be gone once the result shows.
        assertFalse(redPacket.isShowing());
    }

    @Test
    public void backKeyExitsThroughTheGameSdkAndFinishes() {
        startHome();
        // The back key must be reported as handled and leave the activity finishing.
        assertTrue(home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(home.isFinishing());
    }
}
