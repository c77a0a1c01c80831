package com.dalvevio.aligames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.alnedex.lib_utils.Utils;
import com.alnedex.network.AlnedexHttpHelper;
import com.alnedex.network.AlnedexUserManager;
import com.alnedex.network.sp.AlnedexUserSP;
import com.dalvevio.aligames.app.happyanswer.fragment.GuessSongFragment;
import com.dalvevio.aligames.app.home.activity.HomeActivity;
import com.dalvevio.aligames.app.home.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import stubserver.ServerStandIn;

/** A2 and A3: from the launcher activity to HomeActivity. */
public class SplashTest extends AppTest {

    /**
     * True only once a GuessSongFragment is resumed and its view is on screen; a fragment that is
     * merely added does not count.
     */
    static boolean guessSongPageShown(HomeActivity home) {
        return home.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof GuessSongFragment && f.isResumed() && f.getView().isShown());
    }

    @Test
    public void firstRunAsksPermissionsLogsInAndShowsTheGuessSongPage() {
        SplashActivity splash = AppFlow.launchSplash().get();
        // Before the prompt is answered there is no stored user yet.
        assertNull(AlnedexUserManager.restoreUser());
        AppFlow.grantPermissions(splash);
        HomeActivity home = AppFlow.followToHome(splash).get();

        // The uid, jwt and nickName the app stored must all belong to one user the server created.
        ServerStandIn.User user = server.userByUid(Utils.getSpUtils().getString("uid"));
        assertNotNull(user);
        assertEquals(user.jwt, Utils.getSpUtils().getString("jwt"));
        assertEquals(user.nickName, Utils.getSpUtils().getString("nickName"));
        assertEquals(user.uid, AlnedexUserManager.restoreUser().getUid());
        AppFlow.idleUntil(() -> guessSongPageShown(home));
    }

    @Test
    public void firstRunLogsInWhenThePermissionsAreDeniedOrAlreadyHeld() throws Exception {
        SplashActivity splash = AppFlow.launchSplash().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        AppFlow.homeIntent(splash);
        assertNotNull(server.userByUid(Utils.getSpUtils().getString("uid")));

        // Clears the stored session so the second launch is a first run again, this time with
        // every permission the manifest requests already granted.
        AlnedexUserSP.setJson(RuntimeEnvironment.getApplication(), ""); // as on a fresh install
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(packages.getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        splash = AppFlow.launchSplash().get();
        // With all permissions held, the splash screen asks for none and still goes on to
        // HomeActivity.
        assertNull(shadowOf(splash).getLastRequestedPermission());
        AppFlow.homeIntent(splash);
    }

    @Test
    public void returningUserSeesTheSplashAdThenHome() {
        boolean[] loggedIn = {false};
        // Logs in before the splash screen starts, so the launch below sees a returning user;
        // logins records how many login requests came so far.
        AlnedexHttpHelper.requestLogin(user -> loggedIn[0] = true);
        AppFlow.idleUntil(() -> loggedIn[0]);
        int logins = server.count("/diamond/v1/user/login");

        SplashActivity splash = AppFlow.launchSplash().get();
        assertNull(shadowOf(splash).getLastRequestedPermission());
        HomeActivity home = AppFlow.followToHome(splash).get();
        // The splash content holds a view and the server got no further login, so the stored
        // session was reused.
        assertTrue(((ViewGroup) splash.findViewById(R.id.splash_content)).getChildCount() > 0);
        assertEquals(logins, server.count("/diamond/v1/user/login"));
        AppFlow.idleUntil(() -> guessSongPageShown(home));
    }
}
