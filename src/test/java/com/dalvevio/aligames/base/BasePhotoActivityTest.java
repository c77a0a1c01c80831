/*
 * Exercises BasePhotoActivity through PhotoScreen. choose opens the action sheet, taps one of its
 * buttons and returns the activity the screen started for a result. Tests either build that
 * activity themselves (the permission screen or SelectImageActivity) and pass its result back with
 * PhotoScreen.receive, or answer it directly with receiveResult. They then check the callback
 * fields photo, clip, selected and deleted, which stay null until the matching callback runs. A
 * fresh screen is built before each test.
 */
package com.dalvevio.aligames.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvevio.aligames.AppFlow;
import com.dalvevio.aligames.AppTest;
import com.dalvevio.aligames.R;
import com.dalvevio.aligames.utils.permissions.PermissionsApplyActivity;
import com.dalvevio.aligames.widget.selectimagehelper.DeviceImages;
import com.dalvevio.aligames.widget.selectimagehelper.SelectImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/** F2: the photo base activity's action sheet, permission screen, camera, crop and preview. */
public class BasePhotoActivityTest extends AppTest {

    private PhotoScreen screen;

    @Before
    public void screen() {
        // setup takes the screen through create, start and resume, so the sheet and its dialogs
        // can be shown at once.
        screen = Robolectric.buildActivity(PhotoScreen.class).setup().get();
    }

    /**
     * tv_button1 leads to the camera path and tv_button2 to the gallery; the crop flag is set
     * before the sheet opens.
     */
    private ShadowActivity.IntentForResult choose(int button, boolean crop) {
        screen.choosePicture(crop);
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        // Each call takes the next recorded start off the shadow's queue, so successive calls
        // return the starts in the order they happened.
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    /**
     * Checks that the newest dialog is showing the given message, then returns it so the caller
     * can press one of its buttons.
     */
    private static AlertDialog hint(String message) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    @Test
    public void takeAPhotoAsksForTheMissingPermissionsThenHandsBackThePhoto() throws IOException {
        // With camera and storage not yet granted, the camera choice first starts the permission
        // screen instead of the camera.
        ShadowActivity.IntentForResult ask = choose(R.id.tv_button1, false);
        assertEquals(PermissionsApplyActivity.class.getName(), ask.intent.getComponent().getClassName());
        PermissionsApplyActivity permissions = Robolectric.buildActivity(PermissionsApplyActivity.class, ask.intent).setup().get();
        // The permission screen asks one permission at a time, camera first and storage second.
        // Each positive press issues a request, idle lets it be sent, and grantPermissions answers
        // it. The loop fails if the hints come in another order.
        for (int message : new int[]{R.string.request_permissions_camera_hint, R.string.request_permissions_write_external_storage_hint}) {
            hint(screen.getString(message)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            AppFlow.grantPermissions(permissions);
        }
        assertEquals(PermissionsApplyActivity.PERMISSIONS_GRANTED, shadowOf(permissions).getResultCode());
        // Only after the granted result comes back does the screen go on to start the camera.
        screen.receive(ask, permissions);

        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera is told to write to this URI, and the screen later resolves its photo path
        // from it.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File shot = DeviceImages.png(File.createTempFile("shot", ".png"), 0x8E24AA);
        // Writes the picture through the content resolver, as a camera app would, before reporting
        // success.
        try (OutputStream out = screen.getContentResolver().openOutputStream(output)) {
            out.write(Files.readAllBytes(shot.toPath()));
        }
        // RESULT_OK with no data: the photo is found through the output URI alone, and the test
        // matches it by file length and file name.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(shot.length(), new File(screen.photo).length());
        assertTrue(output.getPath().endsWith(new File(screen.photo).getName()));
    }

    @Test
    public void aRefusedPermissionEndsWithoutCameraOrCallback() {
        ShadowActivity.IntentForResult ask = choose(R.id.tv_button1, false);
        PermissionsApplyActivity permissions = Robolectric.buildActivity(PermissionsApplyActivity.class, ask.intent).setup().get();
        hint(screen.getString(R.string.request_permissions_camera_hint)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(permissions).getLastRequestedPermission();
        // Answers the camera request as denied without going through the framework.
        permissions.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // Choosing the negative button on the denied hint ends the permission screen without
        // granting.
        hint(screen.getString(R.string.request_permissions_camera_denied_hint)).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.receive(ask, permissions);
        // The next start the screen records is a permission request, not the camera.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
        // takePhotoComplete never ran, so photo is still null.
        assertNull(screen.photo);
    }

    @Test
    public void aPickedImageIsCroppedAndTheCropHandedBack() {
        // Storage is granted up front, so the gallery choice goes straight to SelectImageActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers one image on the device and returns its path; the crop later addresses it as
        // media id 1.
        String picked = DeviceImages.install().add("DCIM/Camera", "a.png", 0xE53935);
        ShadowActivity.IntentForResult gallery = choose(R.id.tv_button2, true);
        assertEquals(SelectImageActivity.class.getName(), gallery.intent.getComponent().getClassName());
        // Because crop was requested, the picked path is sent to a crop activity and not to
        // selectImageComplete.
        shadowOf(screen).receiveResult(gallery.intent, 0,
                new Intent().putStringArrayListExtra("DATA_KEY", new ArrayList<>(Arrays.asList(picked))));

        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(ContentUris.withAppendedId(Uri.parse("content://media/external/images/media"), 1), crop.intent.getData());
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes the cropped image to the output path before reporting success.
        DeviceImages.png(new File(output.getPath()), 0x3949AB);
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        assertEquals(output.getPath(), screen.clip);
        // The crop replaced the selection callback, so selected stays null.
        assertNull(screen.selected);
    }

    @Test
    public void previewDeletesImagesAndHandsBackTheDeletedPaths() throws IOException {
        ArrayList<String> paths = new ArrayList<>();
        // Three temporary PNG files in different colours.
        for (int rgb : new int[]{0xE53935, 0x43A047, 0x1E88E5}) {
            paths.add(DeviceImages.png(File.createTempFile("pic", ".png"), rgb).getAbsolutePath());
        }
        // Opens the preview on index 1 of local files, so the title reads index + 1 over the
        // count, "2/3", and the check box is hidden.
        screen.preview(paths, 1, true);
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        SelectImageActivity preview = Robolectric.buildActivity(SelectImageActivity.class, started.intent).setup().get();
        TextView title = preview.findViewById(R.id.toolbar_title);
        RecyclerView pages = preview.findViewById(R.id.recyclerview);
        assertEquals("2/3", title.getText().toString());
        assertEquals(View.GONE, preview.findViewById(R.id.cb_check).getVisibility());

        // the page after the deleted one moves into its place; deleting the last page steps back
        preview.findViewById(R.id.iv_delect).performClick();
        // Waits until the removal has been applied and its animation has finished before the title
        // and children are read.
        DeviceImages.runUntil(() -> !pages.hasPendingAdapterUpdates() && !pages.isAnimating());
        // Deleting index 1 leaves two pages: the old third page moves to position 1 and the title
        // becomes "2/2". Deleting that last page then steps back to position 0, shown as "1/1".
        assertEquals("2/2", title.getText().toString());
        assertEquals(1, pages.getChildCount());
        assertEquals(1, pages.getChildLayoutPosition(pages.getChildAt(0)));
        preview.findViewById(R.id.iv_delect).performClick();
        DeviceImages.runUntil(() -> !pages.hasPendingAdapterUpdates() && !pages.isAnimating());
        assertEquals("1/1", title.getText().toString());
        assertEquals(1, pages.getChildCount());
        assertEquals(0, pages.getChildLayoutPosition(pages.getChildAt(0)));
        // Going back finishes the preview with its result, which receive hands to the screen.
        preview.onBackPressed();

        screen.receive(started, preview);
        // The deleted paths come back in the order they were deleted: the second file, then the
        // third.
        assertEquals(Arrays.asList(paths.get(1), paths.get(2)), screen.deleted);
    }

    @Test
    public void previewOfServerPicturesLoadsThemFromTheServerTheSettingNames() {
        // The count is taken first so the wait below needs a fresh request to the server.
        int asked = server.count("/images/photo.png");
        // With local false, the bare name "photo.png" is loaded from the server's /images/ path.
        screen.preview(new ArrayList<>(Arrays.asList("photo.png")), 0, false);
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        SelectImageActivity preview = Robolectric.buildActivity(SelectImageActivity.class, started.intent).setup().get();
        RecyclerView pages = preview.findViewById(R.id.recyclerview);
        DeviceImages.runUntil(() -> pages.getChildCount() == 1 && server.count("/images/photo.png") > asked);
        ImageView shown = pages.getChildAt(0).findViewById(R.id.iv_preview_image);
        DeviceImages.runUntil(() -> shown.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) shown.getDrawable()).getBitmap().getHeight() == 64); // the server's 96 x 64 picture
    }
}
