package com.dalvevio.aligames.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalvevio.aligames.AppTest;
import com.dalvevio.aligames.R;
import com.dalvevio.aligames.widget.convenientbanner.ConvenientBanner;
import com.dalvevio.aligames.widget.convenientbanner.ViewPagerScroller;
import com.dalvevio.aligames.widget.convenientbanner.holder.Holder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** H1: the banner as a layout declares it (looping on, default indicator), fed by a holder. */
public class ConvenientBannerTest extends AppTest {

    static class PageHolder implements Holder<String> {
        TextView view;

        @Override
        public View createView(Context context) {
            view = new TextView(context);
            return view;
        }

        @Override
        public void updateUI(Context context, int position, String data) {
            view.setText(data);
        }
    }

    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The texts of the pages the pager holds (the current one and its neighbours). */
    private static List<String> pagesHeld(ConvenientBanner<String> banner) {
        ViewGroup pager = banner.getCbLoopViewPager();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            texts.add(((TextView) pager.getChildAt(i)).getText().toString());
        }
        Collections.sort(texts);
        return texts;
    }

    /** Lets the time pass, drawing the screen as a display does, so page scrolls run to their end. */
    private static void passTime(ConvenientBanner<String> banner, long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Canvas canvas = new Canvas(Bitmap.createBitmap(banner.getWidth(), banner.getHeight(), Bitmap.Config.ARGB_8888));
        banner.draw(canvas);
        banner.draw(canvas);
    }

    /** The text of the page the pager shows. */
    private static String page(ConvenientBanner<String> banner) {
        ViewGroup pager = banner.getCbLoopViewPager();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX()) {
                return ((TextView) child).getText().toString();
            }
        }
        return null;
    }

    private static String dots(ConvenientBanner<String> banner) {
        ViewGroup indicator = banner.findViewById(R.id.ll_indicator_parent);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < indicator.getChildCount(); i++) {
            out.append(indicator.getChildAt(i).isEnabled() ? 'o' : '.');
        }
        return out.toString();
    }

    @Test
    public void turnsLoopsShowsTheIndicatorAndReportsClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConvenientBanner<String> banner = new ConvenientBanner<>(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.canLoop, "true").build());
        activity.setContentView(banner, new ViewGroup.LayoutParams(-1, 300));
        List<String> pages = new ArrayList<>(Arrays.asList("A", "B", "C"));
        List<Integer> clicks = new ArrayList<>();
        List<Integer> selected = new ArrayList<>();
        // a page listener set before the pages
        banner.setViewPagerOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected.add(position);
            }
        });
        banner.setPagers(context -> new PageHolder(), pages)
                .setOnItemClickListener(clicks::add);
        passTime(banner, 0);

        assertEquals("A", page(banner));
        assertEquals("o..", dots(banner));
        // looping: "A" has "C" before it and "B" after it
        assertEquals(Arrays.asList("A", "B", "C"), pagesHeld(banner));
        int start = banner.getCbLoopViewPager().getCurrentItem();

        // a tap on a banner that was never started reports the item and starts no turning
        tap(banner);
        assertEquals(Arrays.asList(0), clicks);
        assertFalse(banner.isTurning());
        passTime(banner, 5000);
        assertEquals("A", page(banner));

        selected.clear();
        banner.setScrollDuration(200).startTurning(3000);
        passTime(banner, 3300);
        assertEquals("B", page(banner));
        assertEquals(Arrays.asList(start + 1), selected);
        assertEquals(".o.", dots(banner));
        passTime(banner, 3000);
        assertEquals("C", page(banner));
        passTime(banner, 3000);
        // past the last item the banner goes on forward to the first
        assertEquals("A", page(banner));
        assertEquals("o..", dots(banner));
        assertEquals(start + 3, banner.getCbLoopViewPager().getCurrentItem());

        // a touch pauses the turning and lifting the finger resumes it
        tap(banner);
        assertEquals(Arrays.asList(0, 0), clicks);
        assertTrue(banner.isTurning());
        passTime(banner, 3300);
        assertEquals("B", page(banner));
        assertEquals(1, banner.getCurrentItme());

        banner.stopTurning();
        passTime(banner, 10000);
        assertEquals("B", page(banner));
        // stopped by its caller, a tap does not set it turning again
        tap(banner);
        assertFalse(banner.isTurning());
        passTime(banner, 10000);
        assertEquals("B", page(banner));
    }

    @Test
    public void aScrollerSetToZeroJumpsAtOnce() {
        ViewPagerScroller scroller = new ViewPagerScroller(RuntimeEnvironment.getApplication());
        scroller.setmScrollerDuration(800);
        scroller.setZero(true);
        // as ViewPager asks for a page change
        scroller.startScroll(0, 0, 320, 0, 600);
        assertEquals(0, scroller.getDuration());
    }
}
