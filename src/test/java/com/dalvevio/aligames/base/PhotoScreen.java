package com.dalvevio.aligames.base;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;

import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

/**
 * A screen built on BasePhotoActivity as the app's subclasses use it (the tests' caller): it opens
 * the action sheet or the preview, and keeps what the four callbacks hand back.
 */
public class PhotoScreen extends BasePhotoActivity {

    public ArrayList<String> selected;
    public ArrayList<String> deleted;
    public String photo;
    public String clip;

    public void choosePicture(boolean crop) {
        setClip(crop);
        showSelectedImageDialog();
    }

    public void preview(ArrayList<String> paths, int index, boolean local) {
        toPreviewImage(paths, index, local);
    }

    /**
     * Hands the finished activity's result to this screen as Android does: the result intent
     * crosses a parcel, so it no longer shares the finished activity's lists.
     */
    public void receive(ShadowActivity.IntentForResult started, Activity finished) {
        assertTrue(finished.isFinishing());
        Intent data = shadowOf(finished).getResultIntent();
        if (data != null) {
            Parcel parcel = Parcel.obtain();
            data.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            data = Intent.CREATOR.createFromParcel(parcel);
            parcel.recycle();
        }
        shadowOf(this).receiveResult(started.intent, shadowOf(finished).getResultCode(), data);
    }

    @Override
    public int getContentLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void selectImageComplete(ArrayList<String> selectImages) {
        selected = selectImages;
    }

    @Override
    public void takePhotoComplete(String takePhotoImagePath) {
        photo = takePhotoImagePath;
    }

    @Override
    public void clipComplete(String path) {
        clip = path;
    }

    @Override
    public void delectDatas(ArrayList<String> selectImage) {
        deleted = selectImage;
    }
}
