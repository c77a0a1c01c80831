/*
 * Exercises the widget package's custom views and helpers in a bare Robolectric activity, each
 * mounted the way its layout or caller uses it, then checks what it shows, draws, reports or
 * plays. Native graphics mode makes draw render real pixels, which the stroke test counts. Small
 * helpers are shared by all tests: idle runs due looper work, draw renders a laid-out view to a
 * bitmap, touch sends one touch event, and rainOfThree and inScroll mount a view and idle so
 * layout has finished. The red packet rain tests move the wall clock with Thread.sleep, while the
 * others advance the looper's fake clock.
 */
package com.dalvevio.aligames.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import com.dalvevio.aligames.AppFlow;
import com.dalvevio.aligames.AppTest;
import com.dalvevio.aligames.R;
import com.dalvevio.aligames.app.home.entity.RedPacket;
import com.dalvevio.aligames.widget.selectcity.WrapHeightGridView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.image.ImageInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/** H3: the custom views, each used as its layout or its caller uses it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetViewsTest extends AppTest {

    private Activity activity;

    @Before
    public void host() {
        // setup() resumes the activity, so setContentView below lays views out on the next idle.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        // Runs only what is due now; the fake clock does not move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap draw(View view) {
        // Sized from the laid-out view; a view with zero width or height makes createBitmap throw,
        // so callers must idle after mounting first.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are equal and meta state is 0, a single fresh touch at (x, y).
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** A rain of the layout's count of 3 packets, shown full width and the given height high. */
    private RedPacketTest rainOfThree(int height) {
        // The count goes in through an attribute set, as inflation from XML would supply it.
        RedPacketTest rain = new RedPacketTest(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.count, "3").build());
        FrameLayout root = new FrameLayout(activity);
        // -1 is MATCH_PARENT, so the rain spans the activity's width.
        root.addView(rain, new FrameLayout.LayoutParams(-1, height));
        activity.setContentView(root);
        // Lets the layout pass run, so the rain has its width and height before any test reads
        // them.
        idle();
        return rain;
    }

    @Test
    public void redPacketRainReportsEachTappedPacket() throws InterruptedException {
        RedPacketTest rain = rainOfThree(4000);
        List<RedPacket> tapped = new ArrayList<>();
        rain.setOnRedPacketClickListener(tapped::add);

        // The packets fall from above the top at 200 to 400 px a second of the wall clock, measured
        // from frame to frame. Robolectric runs an endless animator for a few frames only, all at
        // the next idle, so 3 s go by first and the next frame moves them into view.
        rain.startRain();
        Thread.sleep(3000);
        idle();
        // Sends a down every 8 px across the view; a packet is larger than that step, so several
        // points hit it before it is moved away.
        for (int y = 0; y < rain.getHeight(); y += 8) {
            for (int x = 0; x < rain.getWidth(); x += 8) {
                touch(rain, MotionEvent.ACTION_DOWN, x, y);
            }
        }
        // the layout's count of 3 packets: each is caught once and goes back above the top
        assertEquals(3, new LinkedHashSet<>(tapped).size());
        // Three reports and three distinct packets: no packet was reported twice, although the
        // scan touched each one at many points.
        assertEquals(3, tapped.size());
        for (RedPacket packet : tapped) {
            // Each tapped packet was sent back above the view's top, which is why later touches in
            // the scan miss it.
            assertTrue(packet.y < 0);
        }
        // Stops the endless animator so its frames do not run on into later work.
        rain.stopRainNow();
    }

    @Test
    public void redPacketRainGoesOnFromItsPauseAndEndsWhenItsPacketsHaveFallen() throws InterruptedException {
        RedPacketTest rain = rainOfThree(100);
        // The view's own private list, read by reflection; the rain changes this same instance, so
        // it reflects live positions and removals.
        List<RedPacket> packets = ReflectionHelpers.getField(rain, "redpacketlist");

        rain.startRain();
        List<Float> before = new ArrayList<>();
        packets.forEach(p -> before.add(p.y));
        // a second paused is not fallen: the first frame, run as the rain restarts, moves them little
        rain.pauseRain();
        Thread.sleep(1000);
        rain.restartRain();
        for (int i = 0; i < 3; i++) {
            // At 200 to 400 px a second, a counted pause of 1 s would move each packet 200 px or
            // more; under 100 px shows the paused time was skipped.
            assertTrue(packets.get(i).y - before.get(i) < 100);
        }

        // 3 s later every packet is below the 100 px of the view, and the rain is over
        Thread.sleep(3000);
        idle();
        // Packets that fall below the 100 px view are taken off the list, so an empty list means
        // the rain ended by itself.
        assertTrue(packets.isEmpty());
    }

    @Test
    public void errorInfoLayoutShowsOneStateAtATime() {
        ErrorInfoLayout state = new ErrorInfoLayout(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(state);
        List<String> refreshed = new ArrayList<>();
        state.setButtonClickListener(v -> refreshed.add("refresh"));

        // R.string.loading shows as 加载中…; the network view then replaces it, as the next checks
        // show.
        state.showEmptyView(R.mipmap.ic_default, R.string.loading);
        assertTrue(AppFlow.visibleTexts(state).contains("加载中…"));
        state.showNetworkView();
        String screen = AppFlow.visibleTexts(state);
        assertTrue(screen, screen.contains("网络连接已断开，请检查网络"));
        assertFalse(screen, screen.contains("加载中…"));
        // The network view's refresh button calls the listener set above, once.
        state.findViewById(R.id.bt_refresh).performClick();
        assertEquals(Collections.singletonList("refresh"), refreshed);

        state.showLoadingView();
        assertFalse(AppFlow.visibleTexts(state).contains("网络连接已断开，请检查网络"));
        // The loading image's background is an animation that showLoadingView starts and
        // hideEmptyLayout stops, and hiding also sets the whole layout GONE.
        AnimationDrawable loading = (AnimationDrawable) state.findViewById(R.id.iv_loading).getBackground();
        assertTrue(loading.isRunning());
        state.hideEmptyLayout();
        assertFalse(loading.isRunning());
        assertEquals(View.GONE, state.getVisibility());
    }

    @Test
    public void baseActionBarHoldsItsItemsLeftAndRight() {
        BaseActionBar bar = new BaseActionBar(activity, Robolectric.buildAttributeSet().build());
        // Full width and 96 px high, so the right edge checked below is the bar's own width.
        activity.setContentView(bar, new ViewGroup.LayoutParams(-1, 96));
        List<String> clicks = new ArrayList<>();
        ImageView back = new ImageView(activity);
        TextView title = new TextView(activity);
        TextView share = new TextView(activity);
        share.setText("分享");
        // The resource id sets the image's drawable for an ImageView and the text for a TextView,
        // as the next assertions show.
        bar.addLeftItem(back, R.mipmap.ic_default, v -> clicks.add("back"));
        bar.addLeftItem(title, R.string.loading, v -> clicks.add("title"));
        bar.addRightItem(share, v -> clicks.add("share"));
        bar.setLineVisible(View.GONE);
        idle();

        assertNotNull(back.getDrawable());
        // Texts come in left-to-right order, one per line: the title from its string resource,
        // then the right item.
        assertEquals("加载中…\n分享\n", AppFlow.visibleTexts(bar));
        assertEquals(0, back.getLeft());
        // The right item's container ends at the bar's right edge, while the first left item
        // starts at x 0.
        assertEquals(bar.getWidth(), ((View) share.getParent()).getRight());
        back.performClick();
        share.performClick();
        // Only the tapped items report, in tap order; the title was not tapped.
        assertEquals(List.of("back", "share"), clicks);
    }

    @Test
    public void showGoodViewRisesAboveTheAnchorAndGoes() {
        TextView anchor = new TextView(activity);
        anchor.setText("1.5");
        FrameLayout root = new FrameLayout(activity);
        // A 200 by 60 anchor centred in the screen, laid out by the idle below, so the popup has a
        // position to rise from.
        root.addView(anchor, new FrameLayout.LayoutParams(200, 60, android.view.Gravity.CENTER));
        activity.setContentView(root);
        idle();

        ShowGoodView reward = new ShowGoodView(activity);
        reward.setTextColor(Color.rgb(255, 138, 0));
        Drawable coin = activity.getDrawable(R.mipmap.ic_default);
        reward.setTextAndImage("+0.5", coin);
        reward.show(anchor);
        assertTrue(reward.isShowing());
        // Image and text together still show only the one text line.
        assertEquals("+0.5\n", AppFlow.visibleTexts(reward.getContentView()));

        // it rises and fades for 2 s, then goes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertFalse(reward.isShowing());

        // a text alone shows that text
        reward.setText("+1");
        reward.show(anchor);
        // Shown again after its 2 s run ended, it shows the new text.
        assertEquals("+1\n", AppFlow.visibleTexts(reward.getContentView()));
    }

    @Test
    public void strokeTextViewOutlinesItsText() {
        // The real dialog layout is inflated so the StrokeTextView gets the XML attributes it has
        // there.
        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_user_agreement, null);
        activity.setContentView(layout);
        StrokeTextView title = layout.findViewById(R.id.dialog_title);
        title.setText("AGREEMENT");
        idle();

        Bitmap text = draw(title);
        int border = activity.getColor(R.color.text_border);
        int outline = 0;
        for (int y = 0; y < text.getHeight(); y++) {
            for (int x = 0; x < text.getWidth(); x++) {
                int p = text.getPixel(x, y);
                // A pixel counts as outline when it is nearly opaque (alpha above 200) and each
                // channel lies within 29 of the text_border color.
                if (Color.alpha(p) > 200 && Math.abs(Color.red(p) - Color.red(border)) < 30
                        && Math.abs(Color.green(p) - Color.green(border)) < 30 && Math.abs(Color.blue(p) - Color.blue(border)) < 30) {
                    outline++;
                }
            }
        }
        // More than 50 such pixels means an outline in the border color was drawn around the
        // letters.
        assertTrue("outline pixels: " + outline, outline > 50);
    }

    /**
     * Number of groups and grid cells; the checks compare each view's child count with it.
     */
    private static final int ROWS = 30;

    /**
     * A ScrollView lets its child measure with unbounded height; the tests below then require a
     * child view for every row.
     */
    private <T extends View> T inScroll(T list) {
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        activity.setContentView(scroll);
        idle();
        return list;
    }

    @Test
    public void expandableListAndGridShowEveryRowInsideAScrollView() {
        List<Map<String, String>> groups = new ArrayList<>();
        List<List<Map<String, String>>> children = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < ROWS; i++) {
            Map<String, String> group = new HashMap<>();
            group.put("name", "group " + i);
            groups.add(group);
            // Each group gets an empty child list, so only the 30 group rows exist.
            children.add(new ArrayList<>());
            names.add("cell " + i);
        }
        CustomExpandableListView list = new CustomExpandableListView(activity, Robolectric.buildAttributeSet().build());
        list.setAdapter(new SimpleExpandableListAdapter(activity, groups, android.R.layout.simple_expandable_list_item_1,
                new String[] {"name"}, new int[] {android.R.id.text1}, children, android.R.layout.simple_list_item_1,
                new String[] {"name"}, new int[] {android.R.id.text1}));
        inScroll(list);
        assertEquals(ROWS, list.getChildCount());
        // The last group's text being visible shows the final row was laid out and drawn.
        assertTrue(AppFlow.visibleTexts(list).contains("group " + (ROWS - 1)));

        WrapHeightGridView grid = new WrapHeightGridView(activity, Robolectric.buildAttributeSet().build());
        // With 2 columns the 30 cells make 15 rows, but the child count is still 30 cells.
        grid.setNumColumns(2);
        grid.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        inScroll(grid);
        assertEquals(ROWS, grid.getChildCount());
        assertTrue(AppFlow.visibleTexts(grid).contains("cell " + (ROWS - 1)));
    }

    @Test
    public void customProgressDialogShowsAndFollowsItsCancelableFlag() {
        // An empty message and not cancelable; a back press must leave it showing.
        CustomProgressDialog progress = new CustomProgressDialog(activity, "", false, 0, 0);
        progress.show();
        Dialog dialog = progress.getDialog();
        // The helper's dialog is the one Robolectric last saw shown.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(dialog.isShowing());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        CustomProgressDialog cancelable = new CustomProgressDialog(activity, "正在提交", true, 0, 0);
        cancelable.show();
        assertTrue(AppFlow.visibleTexts(cancelable.getDialog().getWindow().getDecorView()).contains("正在提交"));
        // The cancelable one shows its message and is dismissed by back.
        cancelable.getDialog().onBackPressed();
        assertFalse(cancelable.getDialog().isShowing());
    }

    @Test
    public void singleAudioPlayerPlaysItsClipsOneAfterAnother() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Captures the shadow of every MediaPlayer made while the test runs, in creation order.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        SingleAudioPlayer audio = new SingleAudioPlayer(activity);
        audio.playAudio(R.raw.click_music);
        audio.playAudio(R.raw.other_bg_music);

        // Both players exist at once: the first clip plays while the second waits prepared, not
        // started.
        assertEquals(2, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertEquals(ShadowMediaPlayer.State.PREPARED, players.get(1).getState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(310));
        // After 310 ms of fake clock the first player has ended and the second has started; 310 ms
        // more ends the second.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(1).getState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(310));
        assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());
    }

    @Test
    public void frescoUtilsLoadsAResourceImage() {
        // Fresco's native decoders are not there under Robolectric: Java-only decoding
        Fresco.shutDown();
        // Buffer memory chunks and disabled native code make Fresco decode in Java only; it is
        // re-initialized with this config after the shutdown.
        ImagePipelineConfig.Builder config = ImagePipelineConfig.newBuilder(RuntimeEnvironment.getApplication())
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY);
        config.experiment().setNativeCodeDisabled(true);
        Fresco.initialize(RuntimeEnvironment.getApplication(), config.build());

        SimpleDraweeView image = new SimpleDraweeView(activity);
        activity.setContentView(image, new ViewGroup.LayoutParams(96, 96));
        idle();
        FrescoUtils.loadDrawable(image, R.mipmap.ic_add_picture);
        // A one-slot array, so the anonymous listener can hand back the image info it receives.
        ImageInfo[] shown = {null};
        ((AbstractDraweeController) image.getController()).addControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, android.graphics.drawable.Animatable animatable) {
                shown[0] = imageInfo;
            }
        });
        // Idles until Fresco reports the final image set, since decoding runs off the main thread.
        AppFlow.idleUntil(() -> shown[0] != null);
        assertEquals(96, shown[0].getWidth());
        // The resource id maps to an android.resource URI made from the package, the resource type
        // and the entry name.
        assertEquals("android.resource://com.dalvevio.aligames/mipmap/ic_add_picture",
                FrescoUtils.imageTranslateUri(activity, R.mipmap.ic_add_picture));
        // Loading left the decoded bitmap cached under that same URI.
        assertTrue(Fresco.getImagePipeline().isInBitmapMemoryCache(
                Uri.parse(FrescoUtils.imageTranslateUri(activity, R.mipmap.ic_add_picture))));
    }
}
