package com.alnedex.spread;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.alnedex.spread.activity.TransActivity;
import com.dalvevio.aligames.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** The attribution managers ask for READ_PHONE_STATE through the relay screen, then start their SDKs whatever the answer. */
public class SpreadManagersTest extends AppTest {

    private static final String PHONE = Manifest.permission.READ_PHONE_STATE;

    /** The relay screen started since the last look, or null (the system prompt's own screen is passed over). */
    private static Intent relay(Application app) {
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && TransActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /** The relay screen the manager started shows the system prompt; the user answers it. */
    private static void answerPrompt(Application app, boolean allow) {
        Intent relay = relay(app);
        assertNotNull(relay);
        assertTrue((relay.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        ActivityController<TransActivity> screen = Robolectric.buildActivity(TransActivity.class, relay).setup();
        ShadowActivity.PermissionsRequest prompt = shadowOf(screen.get()).getLastRequestedPermission();
        assertArrayEquals(new String[]{PHONE}, prompt.requestedPermissions);
        if (allow) {
            shadowOf(app).grantPermissions(PHONE);
        }
        screen.get().onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions,
                new int[]{allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void bothManagersAskForThePhoneStateThenStartTheirSdks() {
        Application app = RuntimeEnvironment.getApplication();

        // Kuaishou: the user refuses, the SDK starts all the same
        KuaiShouManager.init(app, "ks-app", "datizzz", true);
        assertTrue(ShadowLog.getLogsForTag("TurboAgent").isEmpty());
        answerPrompt(app, false);
        assertEquals(1, ShadowLog.getLogsForTag("TurboAgent").size());

        // Toutiao: asked again, the user allows
        TouTiaoManager.init(app, "tt-app", "alnedex", true);
        assertTrue(ShadowLog.getLogsForTag("AppLog").isEmpty());
        answerPrompt(app, true);
        assertEquals(1, ShadowLog.getLogsForTag("AppLog").size());

        // once granted, no prompt: the SDK starts at once
        KuaiShouManager.init(app, "ks-app", "datizzz", true);
        assertNull(relay(app));
        assertEquals(2, ShadowLog.getLogsForTag("TurboAgent").size());
    }

    @Test
    public void theRelayScreenMadeAgainWithNoPermissionsJustCloses() {
        // the process ended while the prompt showed: Android makes the screen again, the static list is gone
        TransActivity.permissions = null;
        ActivityController<TransActivity> screen = Robolectric.buildActivity(TransActivity.class).setup();
        assertTrue(screen.get().isFinishing());
        assertNull(shadowOf(screen.get()).getLastRequestedPermission());
    }
}
