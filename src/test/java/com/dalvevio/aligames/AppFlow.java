package com.dalvevio.aligames;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alnedex.lib_uiframework.swipebacklayout.ActivityHelper;
import com.dalvevio.aligames.app.home.activity.HomeActivity;
import com.dalvevio.aligames.app.home.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import stubserver.ServerStandIn;

/** The app's start as Android runs it, shared by the start command (AppStart) and the tests. */
public final class AppFlow {

    private static ServerStandIn server;

    private AppFlow() {
    }

    /**
     * Starts the server stand-in once per class loader and points the app's hosts at it; called
     * before the Application starts (a @BeforeClass), since its onCreate already asks the server.
     */
    public static synchronized ServerStandIn server() {
        if (server == null) {
            try {
                server = ServerStandIn.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("aligames.server", server.url());
        return server;
    }

    /**
     * The emulated device plays every sound clip: Robolectric's MediaPlayer needs to be told a
     * clip's length (the app's clips are 0.3 s tones). Robolectric forgets it after each test.
     */
    public static void device() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /** Runs the main looper (and waits for background requests) until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Launches the launcher activity the way Android does. */
    public static ActivityController<SplashActivity> launchSplash() {
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    /** Answers the permission prompt the splash screen shows, as a user who taps "allow". */
    public static void grantPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /**
     * Waits until the splash screen starts HomeActivity (the permission prompt is started before
     * it), then launches that intent.
     */
    public static ActivityController<HomeActivity> followToHome(Activity splash) {
        return Robolectric.buildActivity(HomeActivity.class, homeIntent(splash)).setup();
    }

    /** Waits until the splash screen starts HomeActivity and returns that intent, not yet launched. */
    public static Intent homeIntent(Activity splash) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null && next[0].getComponent() != null
                && next[0].getComponent().getClassName().equals(HomeActivity.class.getName()));
        return next[0];
    }

    /**
     * Closes, as Android does, every activity a test left open: Robolectric keeps static state
     * (RxBus, the activity stack) from one test to the next, where they would still answer events.
     */
    public static void closeOpenActivities() {
        Instrumentation android = InstrumentationRegistry.getInstrumentation();
        for (Activity open : new ArrayList<>(ActivityHelper.getInstance().getmActivityStack())) {
            if (!open.isDestroyed()) {
                android.callActivityOnPause(open);
                android.callActivityOnStop(open);
                android.callActivityOnDestroy(open);
            }
        }
    }

    /**
     * The dialog of that class on screen, or null (another dialog may have opened over it, e.g.
     * yesterday's rank result at the guess-song page's start).
     */
    public static <T extends Dialog> T showing(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return type.cast(dialog);
            }
        }
        return null;
    }

    /** The texts a user sees on the screen, one per line. */
    public static String visibleTexts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
