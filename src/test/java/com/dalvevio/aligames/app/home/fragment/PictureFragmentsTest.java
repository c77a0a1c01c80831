/*
 * Hosts two fragments in a bare FragmentActivity, since no app screen hosts them, and checks what
 * each one shows. The photo viewer loads its picture from the test server, fetches it once, and
 * closes its host on a tap; the make-money tab shows its single label.
 */
package com.dalvevio.aligames.app.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalvevio.aligames.AppFlow;
import com.dalvevio.aligames.AppTest;
import com.dalvevio.aligames.R;
import com.dalvevio.aligames.widget.selectimagehelper.DeviceImages;
import com.github.chrisbanes.photoview.PhotoView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** F3: the picture viewer and the make-money tab, each in a host screen (the app hosts neither). */
public class PictureFragmentsTest extends AppTest {

    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, so its view exists as soon as host returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    @Test
    public void photoViewShowsThePictureAtItsUrlAndATapClosesIt() {
        PhotoViewFragment fragment = PhotoViewFragment.newInstance(server.url() + "/images/photo.png");
        FragmentActivity host = host(fragment);
        PhotoView photo = fragment.getView().findViewById(R.id.image);
        View loading = fragment.getView().findViewById(R.id.loading);
        // The loading view turning GONE marks the end of the load; DeviceImages.runUntil keeps the
        // work running until then.
        DeviceImages.runUntil(() -> loading.getVisibility() == View.GONE);
        assertEquals(1, server.count("/images/photo.png"));
        Bitmap shown = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        assertEquals(96, shown.getWidth());
        assertEquals(64, shown.getHeight());

        photo.performClick();
        // A tap on the picture finishes the hosting screen.
        assertTrue(host.isFinishing());
    }

    @Test
    public void tabMakeMoneyShowsItsPage() {
        TabMakeMoneyFragment fragment = TabMakeMoneyFragment.newInstance();
        host(fragment);
        assertEquals("赚钱\n", AppFlow.visibleTexts(fragment.getView()));
    }
}
