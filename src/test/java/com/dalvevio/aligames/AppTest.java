package com.dalvevio.aligames;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import com.alnedex.lib_utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;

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

    /**
     * Lets the main thread finish what it was given (an ad that reloads after it closed: the ad
     * managers outlive the test), then leaves no open activity and, as on a fresh install, no
     * preferences: blankj's SPUtils keeps
     * its store from one test to the next, and FileProvider the folders of the app it first served
     * (each test's app has folders of its own).
     */
    @After
    public void closeTheApp() throws ReflectiveOperationException {
        shadowOf(Looper.getMainLooper()).idle();
        AppFlow.closeOpenActivities();
        Utils.getSpUtils().clear();
        Field folders = FileProvider.class.getDeclaredField("sCache");
        folders.setAccessible(true);
        ((Map<?, ?>) folders.get(null)).clear();
    }
}
