package com.dalvevio.aligames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.alnedex.network.http.AlnedexHttp;
import com.belrinia.lib_sub.DataHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A1: the manifest's Application starts the app. */
public class AppStartTest extends AppTest {

    /**
     * 7,200,000 ms is two hours, far larger than the 5,000 ms tolerance used below.
     */
    private static final long SERVER_BEHIND_MS = 7_200_000;

    @BeforeClass
    public static void serverClockBehind() {
        server.clockOffsetMs = -SERVER_BEHIND_MS;
    }

    @AfterClass
    public static void serverClockBack() {
        server.clockOffsetMs = 0;
    }

    @Test
    public void onCreateBuildsTheAppAndTakesTheServerTime() {
        assertSame(RuntimeEnvironment.getApplication(), EstateApplicationLike.applicationLike);
        assertNotNull(EstateApplicationLike.applicationLike.getAppComponent());
        assertNotNull(AlnedexHttp.getApi());
        // With the server 7,200,000 ms behind, the app's difference comes out near +7,200,000, so
        // the wait ends within 5,000 ms of it.
        AppFlow.idleUntil(() -> server.last("/diamond/v1/coin/game/timenow") != null
                && Math.abs(DataHelper.Companion.getTimeDiff() - SERVER_BEHIND_MS) < 5_000);
        assertEquals(SERVER_BEHIND_MS, DataHelper.Companion.getTimeDiff(), 5_000);
    }
}
