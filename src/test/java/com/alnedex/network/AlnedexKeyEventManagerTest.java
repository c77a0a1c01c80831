/*
 * Drives the key-event manager the way an app would: it is initialised with the application, given
 * a listener that receives the event type to post, and given a threshold config, either fetched
 * from the server or parsed from JSON. The test then feeds in ad closes, withdraw clicks,
 * withdrawals and level changes, and checks when the listener fires and with which type. The
 * listener set in setUp appends each type to the shared posted list. The manager's state survives
 * in its preferences file, so later cases in one test clear that file before loading a new config.
 */
package com.alnedex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alnedex.network.resp.AlnedexKeyEventConfigResult;
import com.alnedex.network.resp.AlnedexUser;
import com.dalvevio.aligames.AppFlow;
import com.dalvevio.aligames.AppTest;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.ServerStandIn;

/** Key events as a caller of the library uses them: init, a listener that posts the event, the server's thresholds. */
public class AlnedexKeyEventManagerTest extends AppTest {

    /**
     * Event types the listener received, in order; an empty list means nothing has been posted
     * yet.
     */
    private final List<Integer> posted = new ArrayList<>();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AlnedexKeyEventManager.init(app);
        AlnedexKeyEventManager.setOnPostKeyEventListener(posted::add);
    }

    /**
     * Gson parses leniently here, so the unquoted keys in the test strings are accepted.
     */
    private static void config(String json) {
        AlnedexKeyEventManager.setConfigResult(new Gson().fromJson(json, AlnedexKeyEventConfigResult.class));
    }

    @Test
    public void theKeyEventIsPostedOnceWhenTheServersThresholdIsMet() {
        AlnedexUser.User[] me = new AlnedexUser.User[1];
        AlnedexHttpHelper.requestLogin(user -> me[0] = user);
        AppFlow.idleUntil(() -> me[0] != null);
        AlnedexKeyEventConfigResult[] got = new AlnedexKeyEventConfigResult[1];
        AlnedexHttpHelper.requestKeyEventData("toutiao_1", config -> got[0] = config);
        AppFlow.idleUntil(() -> got[0] != null);
        ServerStandIn.Call call = server.last("/rule/v1/calculate/key-behaviors-prod");
        assertEquals("toutiao_1", call.param("channel"));
        assertEquals("com.dalvevio.aligames", call.param("package_name"));
        assertEquals("1000", call.param("version_code"));
        assertEquals(AlnedexKeyEventConfigResult.TYPE_TOUTIAO, got[0].getType());
        // With a reward-close threshold of 3, the third reward close below is the one expected to
        // fire; the withdraw click in between does not count towards it.
        assertEquals(3, got[0].getRewardCloseCount());

        // the caller posts the event of the type the manager hands it
        int events = server.count("/diamond/v1/adrp/tt/event");
        // The listener is replaced, so from here each type is both recorded and sent to the TT
        // event endpoint; events holds the call count from before, so earlier calls do not affect
        // the check.
        AlnedexKeyEventManager.setOnPostKeyEventListener(type -> {
            posted.add(type);
            AlnedexHttpHelper.requestPostTTEvent("key_event", 1, type);
        });
        AlnedexKeyEventManager.onRewardVideoClose(0.1);
        AlnedexKeyEventManager.onWithDrawClick();
        AlnedexKeyEventManager.onRewardVideoClose(0.1);
        assertTrue(posted.isEmpty());
        AlnedexKeyEventManager.onRewardVideoClose(0.1);
        assertEquals(List.of(2), posted);
        // Once the event has been posted, more closes and a withdrawal post nothing, so the list
        // stays at the single 2.
        AlnedexKeyEventManager.onRewardVideoClose(0.1);
        AlnedexKeyEventManager.onWithDraw();
        assertEquals(List.of(2), posted);
        // The send is asynchronous, so the test idles until exactly one new call has arrived, then
        // checks that it carried type 2.
        AppFlow.idleUntil(() -> server.count("/diamond/v1/adrp/tt/event") == events + 1);
        assertEquals("2", server.last("/diamond/v1/adrp/tt/event").param("event_type"));
    }

    private static void clearCounts() {
        // Mode 0 is MODE_PRIVATE, and commit writes at once, so the next config starts from zero
        // rather than from the previous case's counts.
        RuntimeEnvironment.getApplication().getSharedPreferences("AlnedexKeyEventManager", 0).edit().clear().commit();
    }

    @Test
    public void thresholdRules() {
        // any one threshold is enough; withdrawals count but add no roi
        config("{tableCloseCount:9,rewardCloseCount:9,fullCloseCount:9,withDrawClickCount:9,withDrawCount:2,playerLevel:99,level:99,roi:0.3,type:1}");
        // Worked numbers: one withdrawal, a full close and a table close give roi 0.1 + 0.1 = 0.2,
        // below 0.3, and one withdrawal of the two needed, so nothing fires; the second withdrawal
        // meets withDrawCount 2 and type 1 is posted.
        AlnedexKeyEventManager.onWithDraw();
        AlnedexKeyEventManager.onFullVideoClose(0.1);
        AlnedexKeyEventManager.onTableClose(0.1);
        assertTrue(posted.isEmpty());
        AlnedexKeyEventManager.onWithDraw();
        assertEquals(List.of(1), posted);

        // roi adds up over the closes of every kind of ad
        posted.clear();
        clearCounts();
        config("{tableCloseCount:9,rewardCloseCount:9,fullCloseCount:9,withDrawClickCount:9,withDrawCount:9,playerLevel:99,level:99,roi:0.3,type:3}");
        AlnedexKeyEventManager.onFullVideoClose(0.1);
        AlnedexKeyEventManager.onTableClose(0.1);
        AlnedexKeyEventManager.onWithDrawClick();
        assertTrue(posted.isEmpty());
        // 0.1 + 0.1 + 0.15 = 0.35 meets the roi of 0.3 while every count threshold of 9 is still
        // far off, so roi alone posts type 3.
        AlnedexKeyEventManager.onRewardVideoClose(0.15);
        assertEquals(List.of(3), posted);

        // all-check waits for every threshold, levels included
        posted.clear();
        clearCounts();
        config("{tableCloseCount:1,rewardCloseCount:1,fullCloseCount:1,withDrawClickCount:1,withDrawCount:1,playerLevel:2,level:1,roi:0.1,type:2,allCheck:true}");
        AlnedexKeyEventManager.onRewardVideoClose(0.1);
        AlnedexKeyEventManager.onFullVideoClose(0);
        AlnedexKeyEventManager.onTableClose(0);
        AlnedexKeyEventManager.onWithDrawClick();
        AlnedexKeyEventManager.onWithDraw();
        AlnedexKeyEventManager.setLevel(1);
        AlnedexKeyEventManager.setPlayerLevel(1);
        assertTrue(posted.isEmpty());
        // Every count and the roi of 0.1 were met by the events above, and level 1 by setLevel, so
        // raising the player level to 2 meets the last threshold and posts type 2 without any ad
        // event.
        AlnedexKeyEventManager.setPlayerLevel(2);
        assertEquals(List.of(2), posted);

        // a config that waits for the next-day stay posts nothing, even with every threshold met
        posted.clear();
        clearCounts();
        config("{tableCloseCount:0,rewardCloseCount:0,fullCloseCount:0,withDrawClickCount:0,withDrawCount:0,playerLevel:0,level:0,roi:0,type:2,nextDayStay:true}");
        AlnedexKeyEventManager.onRewardVideoClose(1);
        assertTrue(posted.isEmpty());
    }
}
