package com.dalvevio.aligames;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ServerStandIn;

/** Base of the app's tests: the server stand-in runs before the Application starts. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static ServerStandIn server;

    @BeforeClass
    public static void startServer() {
        server = AppFlow.server();
    }

    @Before
    public void device() {
        AppFlow.device();
    }
}
