/*
 * Robolectric tests of the gallery picker as a PhotoScreen starts it. Setup writes three images
 * into two device folders through DeviceImages and builds the screen. Each test opens the picker
 * through the screen's action sheet, builds a SelectImageActivity from the intent the screen
 * recorded, waits for the grid, and then taps checkboxes, the folder popup and the preview
 * fragment. handBack returns the picker's result to the screen, and screen.selected is then
 * compared with the expected paths in the order they were picked. Background work is awaited by
 * polling through DeviceImages.runUntil.
 */
package com.dalvevio.aligames.widget.selectimagehelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvevio.aligames.AppTest;
import com.dalvevio.aligames.R;
import com.dalvevio.aligames.base.PhotoScreen;
import com.dalvevio.aligames.widget.selectimagehelper.fragment.PreviewImageFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

/** F1: the picker, started by a BasePhotoActivity screen's "pick from the gallery". */
public class SelectImageActivityTest extends AppTest {

    /**
     * Paths returned by DeviceImages.add; grid checkboxes carry these same strings as tags, and c
     * alone sits in Pictures/Shots.
     */
    private String a;
    private String b;
    private String c;
    private PhotoScreen screen;
    /**
     * Set by openPicker and read by handBack, so openPicker must run first in every test that
     * hands back a result.
     */
    private ShadowActivity.IntentForResult started;
    private ActivityController<SelectImageActivity> pickerController;
    private SelectImageActivity picker;

    @Before
    public void pictures() {
        // Images are added oldest to newest, a, b, c, which the newest-first assertion in the
        // first test relies on.
        DeviceImages images = DeviceImages.install();
        a = images.add("DCIM/Camera", "a.png", 0xE53935);
        b = images.add("DCIM/Camera", "b.png", 0x43A047);
        c = images.add("Pictures/Shots", "c.png", 0x1E88E5);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen = Robolectric.buildActivity(PhotoScreen.class).setup().get();
    }

    /** The screen's action sheet, "从相册选择", then the picker it starts, with its grid shown. */
    private RecyclerView openPicker(int maxCount) {
        // Set before choosePicture so the started intent carries it, as the MAX_COUNT check below
        // confirms.
        screen.setMaxCount(maxCount);
        screen.choosePicture(false);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("拍照", ((TextView) sheet.findViewById(R.id.tv_button1)).getText().toString());
        sheet.findViewById(R.id.tv_button2).performClick();
        assertFalse(sheet.isShowing());
        // Robolectric only records the start request, so the picker is built by hand from that
        // intent.
        started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(maxCount, started.intent.getIntExtra(SelectImageActivity.MAX_COUNT, 0));
        // setup() runs create, start and resume, so the grid exists when findViewById is called.
        pickerController = Robolectric.buildActivity(SelectImageActivity.class, started.intent).setup();
        picker = pickerController.get();
        return picker.findViewById(R.id.ry_view);
    }

    /** The grid's cells once every thumbnail has loaded and shows its checkbox. */
    private static void waitForCells(RecyclerView grid, int count) {
        // Both checks must pass on the same poll: the number of attached cells equals count, and
        // none of them still has a hidden checkbox.
        DeviceImages.runUntil(() -> {
            if (grid.getChildCount() != count) {
                return false;
            }
            for (int i = 0; i < count; i++) {
                if (grid.getChildAt(i).findViewById(R.id.cb_check).getVisibility() != View.VISIBLE) {
                    return false;
                }
            }
            return true;
        });
    }

    /**
     * Searches only the attached children, not the adapter, and fails the test when no shown
     * cell's checkbox tag equals the full path.
     */
    private static View cell(RecyclerView grid, String path) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (path.equals(grid.getChildAt(i).findViewById(R.id.cb_check).getTag())) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no cell for " + path);
    }

    /** The picker's result goes back to the screen, then Android destroys the finished picker. */
    private void handBack() {
        screen.receive(started, picker);
        // Runs after receive, so the result is read while the picker is still alive.
        pickerController.pause().stop().destroy();
    }

    /**
     * Returns the first PreviewImageFragment's view, or null before one is added; its view can
     * exist before it is shown, hence the callers' isShown checks.
     */
    private View preview() {
        for (Fragment f : picker.getSupportFragmentManager().getFragments()) {
            if (f instanceof PreviewImageFragment) {
                return f.getView();
            }
        }
        return null;
    }

    /** Opens the folder list (the device's three folders) and taps the one with the given name. */
    private PopupWindow chooseFolder(String name) {
        picker.findViewById(R.id.rl_show_popup).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView folders = popup.getContentView().findViewById(R.id.id_list_dir);
        DeviceImages.runUntil(() -> folders.getChildCount() == 3);
        // No break: every row with the name is tapped, and when none matches nothing is tapped and
        // the popup is still returned.
        for (int i = 0; i < folders.getChildCount(); i++) {
            if (name.equals(text(folders.getChildAt(i), R.id.id_dir_item_name))) {
                folders.getChildAt(i).performClick();
            }
        }
        return popup;
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void selectsUpToMaxCountPreviewsAndHandsBackThePaths() {
        RecyclerView grid = openPicker(2);
        // The limit of 2 is below the 3 images, so the third tap has to be refused.
        waitForCells(grid, 3);
        // newest first
        assertEquals(c, grid.getChildAt(0).findViewById(R.id.cb_check).getTag());
        cell(grid, c).findViewById(R.id.cb_check).performClick();
        cell(grid, b).findViewById(R.id.cb_check).performClick();
        CheckBox third = cell(grid, a).findViewById(R.id.cb_check);
        // Two images are already picked, so this tap is rejected: the box stays unchecked and a
        // toast names the limit.
        third.performClick();
        assertFalse(third.isChecked());
        assertEquals("最多只能选择2张", ShadowToast.getTextOfLatestToast());
        // The label reads picked/limit, here 2 of 2.
        assertEquals("确定(2/2)", text(picker.findViewById(R.id.rl_parent), R.id.bt_comfirm));

        picker.findViewById(R.id.bt_perview).performClick();
        DeviceImages.runUntil(() -> preview() != null && preview().isShown());
        View preview = preview();
        // The preview pages only through the 2 picked images, starting at the first.
        assertEquals("1/2", text(preview, R.id.toolbar_title));
        assertTrue(((CheckBox) preview.findViewById(R.id.cb_check)).isChecked());
        preview.findViewById(R.id.bt_comfirm).performClick();

        handBack();
        // Order follows the taps, c before b, not grid or file order.
        assertEquals(Arrays.asList(c, b), screen.selected);
    }

    @Test
    public void aFolderGoneSinceTheScanLeavesTheGridAsItWas() {
        RecyclerView grid = openPicker(3);
        waitForCells(grid, 3);
        File shots = new File(c).getParentFile();
        // The && means the folder is removed only after its file; a folder that still holds a file
        // can't be deleted.
        assertTrue(new File(c).delete() && shots.delete());

        PopupWindow popup = chooseFolder("Shots");
        DeviceImages.runUntil(() -> !popup.isShowing());
        // Gives delayed main-thread work half a second to run before the grid is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("图片", text(picker.findViewById(R.id.rl_parent), R.id.tv_catalogue));
        // The catalogue title and all 3 items remain after choosing a folder that no longer
        // exists.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(3, grid.getChildCount());
    }

    @Test
    public void leavingThePickerBeforeItsScanEndsIsQuiet() throws InterruptedException {
        // Set before openPicker so the scan started there waits on this latch until countDown.
        DeviceImages.hold = new CountDownLatch(1);
        try {
            openPicker(3);
            // Read by reflection from the first fragment; a queued message with what 0 marks the
            // end of the scan.
            Handler scanDone = ReflectionHelpers.getField(
                    picker.getSupportFragmentManager().getFragments().get(0), "mHandler");
            // The picker is destroyed while its scan is still held.
            pickerController.pause().stop().destroy();
            DeviceImages.hold.countDown();
            // The scan runs on another thread, so real time is polled, for up to 15 seconds in 5
            // ms steps.
            long end = System.currentTimeMillis() + 15000;
            while (!scanDone.hasMessages(0) && System.currentTimeMillis() < end) {
                Thread.sleep(5);
            }
            assertTrue(scanDone.hasMessages(0));
        } finally {
            // Cleared in finally so a failed test does not leave later scans waiting on a static
            // latch.
            DeviceImages.hold = null;
        }
        // the scan's message finds the screen gone and shows nothing
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void inAFolderThePreviewMatchesTheSelectionByFullPath() {
        RecyclerView grid = openPicker(3);
        waitForCells(grid, 3);
        cell(grid, a).findViewById(R.id.cb_check).performClick();

        PopupWindow popup = chooseFolder("Camera");
        TextView folder = picker.findViewById(R.id.tv_catalogue);
        DeviceImages.runUntil(() -> "Camera".equals(folder.getText().toString()) && !popup.isShowing());
        // Camera holds a and b only, so two cells.
        waitForCells(grid, 2);
        // The pick made in the all-images view survives the folder change because it is matched by
        // full path.
        assertTrue(((CheckBox) cell(grid, a).findViewById(R.id.cb_check)).isChecked());

        // open b in the preview and select it there, then page to a: selected in the grid, so checked
        int aAt = grid.getChildAdapterPosition(cell(grid, a));
        cell(grid, b).findViewById(R.id.id_item_image).performClick();
        DeviceImages.runUntil(() -> preview() != null && preview().isShown());
        View preview = preview();
        CheckBox check = preview.findViewById(R.id.cb_check);
        assertFalse(check.isChecked());
        check.performClick();
        // Picking b in the preview counts toward the total: 2 picked of a limit of 3.
        assertEquals("确定(2/3)", text(preview, R.id.bt_comfirm));
        ((RecyclerView) preview.findViewById(R.id.recyclerview)).smoothScrollToPosition(aAt);
        // The preview pages through the folder, so with aAt 1 the title becomes 2/2.
        DeviceImages.runUntil(() -> text(preview, R.id.toolbar_title).equals((aAt + 1) + "/2"));
        assertTrue(check.isChecked());
        preview.findViewById(R.id.bt_comfirm).performClick();

        handBack();
        // Again in tap order: a, then b.
        assertEquals(Arrays.asList(a, b), screen.selected);
    }
}
