/*
 * Collects an image for a subclass, either from the camera or from a multi-image picker, can crop
 * it to a square, and passes the result to one of four abstract callbacks. showSelectedImageDialog
 * leads to toTakePhotos or toSelectImage, which either open a permission screen or launch the
 * camera or picker directly. onActivityResult routes each returning screen by its request code,
 * and after a permission grant it resumes the action stored in isTakePhoto. mTaskPhotoImagePath
 * carries the target file path from the camera or picker step into the crop step, so a crop result
 * is only read after one of those launches has set it.
 */
package com.dalvevio.aligames.base;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.alnedex.lib_uiframework.base.BaseActivity;
import com.alnedex.lib_utils.ImageUtils;
import com.dalvevio.aligames.R;
import com.dalvevio.aligames.utils.permissions.PermissionUtils;
import com.dalvevio.aligames.utils.permissions.PermissionsApplyActivity;
import com.dalvevio.aligames.utils.permissions.PermissionsInfoEntiy;
import com.dalvevio.aligames.widget.dialog.ActionSheetDialogBuilder;
import com.dalvevio.aligames.widget.selectimagehelper.SelectImageActivity;

import java.io.File;
import java.util.ArrayList;

public abstract class BasePhotoActivity extends BaseActivity {

    /**
     * 拍照回调码
     */
    private final int   TAKE_PHOTO_CODE = 0x987;

    /**
     * 多选图片回调码
     */
    private final int   SELECTED_IMAGE_CODE = 0x988;

    /**
     * 裁减图片回调码
     */
    private final int   CLIP_CODE = 0x989;

    /**
     * 预览图片界面回调码
     */
    private final int   IMAGE_PERVIEW_CODE = 0x990;
    /**
     * Set in onCreate, so every launcher method that uses it must run after onCreate.
     */
    private Activity activity;
    /**
     * Absolute path where the camera writes its photo and where a crop writes its output; both
     * result branches reopen this path to check that the file is not empty.
     */
    private String      mTaskPhotoImagePath;
    private ArrayList<PermissionsInfoEntiy> mPermissions;

    private ActionSheetDialogBuilder mSelectedImageDialog;
    /**
     * Remembers the last action picked in the dialog, so a granted permission result resumes the
     * same action.
     */
    private boolean isTakePhoto;

    /**
     * 是否裁减图片
     */
    private boolean isClip;

    /**
     * Passed to the picker as "max_count"; call setMaxCount before opening the picker for it to
     * apply.
     */
    private int maxCount = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 权限申请界面返回，546 表示权限申请成功
        if (requestCode == PermissionsApplyActivity.REQUEST_START_PERMISSIONS_APPLY_ACTIVITY_CODE){
            if (resultCode == PermissionsApplyActivity.PERMISSIONS_GRANTED){
                if (isTakePhoto){
                    openTakePhotos();
                }else {
                    toSelectImage();
                }
            }
            return;
        }
        switch (requestCode) {

            case IMAGE_PERVIEW_CODE:
                ArrayList<String> selectImage = data.getStringArrayListExtra("DATA_KEY");
                if (selectImage != null){
                    delectDatas(selectImage);
                }
                break;

            case SELECTED_IMAGE_CODE:

                if (data != null) {
                    ArrayList<String> selectImages = data.getStringArrayListExtra("DATA_KEY");
                    // In crop mode only the first selected image is used, and the crop output goes
                    // to a new file in the save directory.
                    if (isClip){
                        String filename = ImageUtils.getImageName();
                        mTaskPhotoImagePath = ImageUtils.getSaveImagePath() + filename;
                        openImageClipActivity(selectImages.get(0), mTaskPhotoImagePath);

                    }else {
                        selectImageComplete(selectImages);
                    }

                }

                break;
            case TAKE_PHOTO_CODE:

                File file = new File(mTaskPhotoImagePath);
                // An empty file means the camera saved nothing, so neither a cancel nor an empty
                // result reaches a callback.
                if (file.length() == 0 || resultCode == Activity.RESULT_CANCELED) {
                    return;
                }

                if (isClip){
                    // The photo is cropped in place, because input and output are the same path.
                    openImageClipActivity(mTaskPhotoImagePath,mTaskPhotoImagePath);
                }else {
                    takePhotoComplete(mTaskPhotoImagePath);
                }
                break;

            case CLIP_CODE:

                File clipFile = new File(mTaskPhotoImagePath);
                // A missing intent or an empty output file is treated as an abandoned crop, and no
                // callback runs.
                if (clipFile.length() == 0 || data == null) {
                    return;
                }

                clipComplete(mTaskPhotoImagePath);
                break;

            default:
                break;
        }
    }

    /**
     * 打开图片裁减界面
     * @param inputPath 待裁减图片路径
     * @param savePath 裁减结果保存路径
     */
    private void openImageClipActivity(String inputPath,String savePath) {
        // Asks the system crop screen for a 1:1 crop scaled to 300x300 JPEG, written to savePath;
        // "return-data" false makes the result come back through the file rather than as an extra
        // in the intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(getImageContentUri(new File(inputPath)), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);// 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);// 输出图片大小
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(savePath)));
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, CLIP_CODE);
    }

    private void openTakePhotos() {
        String filename = ImageUtils.getImageName();
        String imagePath = ImageUtils.getSaveImagePath();
        File mTaskPhotoImage = new File(imagePath,filename);
        mTaskPhotoImagePath = imagePath + filename;
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(activity, getString(R.string.takephoto_file_provider), mTaskPhotoImage);
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT,contentUri);
        }else {
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(mTaskPhotoImage));
        }
        startActivityForResult(takePhotoIntent, TAKE_PHOTO_CODE);
    }

    private void openSelectedImageActivity() {
        Intent intent = new Intent(activity,SelectImageActivity.class);
        intent.putExtra("max_count",maxCount);
        activity.startActivityForResult(intent, SELECTED_IMAGE_CODE);
    }

    /**
     * 通过传入的 image file 获得其在媒体数据库的 URI
     */
    private Uri getImageContentUri(File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        // Looks up the MediaStore row whose DATA column equals the file's absolute path.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            // With no matching row, an existing file is inserted into MediaStore and the new row's
            // Uri is returned; a missing file yields null.
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * 显示选择图片方式Dialog
     */
    protected void showSelectedImageDialog() {


        // The builder is created once and reused, but the buttons and listener are set again on
        // every call.
        if (mSelectedImageDialog == null){
            mSelectedImageDialog = new ActionSheetDialogBuilder(this);
        }

        mSelectedImageDialog.setButtons(R.string.take_a_picture,
                R.string.select_picture_from_gallery,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == ActionSheetDialogBuilder.BUTTON1){
                            // The flag is read only when the permission screen returns, which
                            // happens after this handler finishes, so setting it after the call
                            // still takes effect.
                            toTakePhotos();
                            isTakePhoto = true;
                        }else if(which == ActionSheetDialogBuilder.BUTTON2){
                            isTakePhoto = false;
                            toSelectImage();
                        }
                    }
                });
        mSelectedImageDialog.create().show();
    }

    /**
     * 设置是否裁减
     * @param clip 是否裁减
     */
    protected void setClip(boolean clip) {
        this.isClip = clip;
    }

    /**
     * 返回当前是否裁减模式
     */
    protected boolean isClip() {
        return isClip;
    }

    /**
     * 设置最大选择数量
     * @param maxCount 最大数量
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * 获取最大选择数量
     */
    public int getMaxCount() {
        return maxCount;
    }

    /**
     * 跳转选择图片
     */
    protected void toSelectImage() {
        // Only write storage is requested for the picker; when permission checks are off or it is
        // already held, the picker opens at once.
        if (isRequestPermissions() && !PermissionUtils.hasSelfPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            if (mPermissions == null){
                mPermissions = new ArrayList<>();
            }else {
                mPermissions.clear();
            }

            PermissionsInfoEntiy writeExternalPermission = new PermissionsInfoEntiy(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    getString(R.string.request_permissions_write_external_storage_hint),
                    getString(R.string.request_permissions_write_external_storage_denied_hint));
            mPermissions.add(writeExternalPermission);

            // Its result comes back through onActivityResult under PermissionsApplyActivity's
            // request code.
            PermissionsApplyActivity.startPermissionsApplyActivity(activity, false, false, mPermissions);
        }else {
            openSelectedImageActivity();
        }
    }

    /**
     * Picker paths go to selectImageComplete only when crop mode is off; camera paths go to
     * takePhotoComplete; crop output goes to clipComplete; the list returned from preview goes to
     * delectDatas.
     */
    public abstract void selectImageComplete(ArrayList<String> selectImages);
    public abstract void takePhotoComplete(String takePhotoImagePath);
    public abstract void clipComplete(String path);
    public abstract void delectDatas(ArrayList<String> selectImage);

    /**
     * 预览图片
     * @param selectedImages 图片路径列表
     * @param index 当前预览位置
     * @param isPreviewLocalImage true 预览本机图片 ，false 预览网络图片
     */
    protected void toPreviewImage(ArrayList<String> selectedImages,int index,boolean isPreviewLocalImage) {
        // The picker screen is reused in preview mode, and the list it returns under
        // IMAGE_PERVIEW_CODE goes to delectDatas.
        Intent intent = new Intent(activity,SelectImageActivity.class);
        intent.putExtra("is_preview_image",true);
        intent.putExtra("DATA_KEY",selectedImages);
        intent.putExtra("if_local_image",isPreviewLocalImage);
        intent.putExtra("curr_position",index);
        startActivityForResult(intent, IMAGE_PERVIEW_CODE);
    }

    /**
     * 跳转拍照
     */
    protected void toTakePhotos() {
        // Only the missing ones of CAMERA and WRITE_EXTERNAL_STORAGE are collected, so with camera
        // granted and storage not, the list holds one entry; an empty list opens the camera
        // directly.
        if (isRequestPermissions()){
            if (mPermissions == null){
                mPermissions = new ArrayList<>();
            }else {
                mPermissions.clear();
            }
            if (!PermissionUtils.hasSelfPermissions(activity, Manifest.permission.CAMERA)){
                PermissionsInfoEntiy cameraPermission = new PermissionsInfoEntiy(Manifest.permission.CAMERA,
                        getString(R.string.request_permissions_camera_hint),
                        getString(R.string.request_permissions_camera_denied_hint));
                mPermissions.add(cameraPermission);

            }
            if (!PermissionUtils.hasSelfPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)){

                PermissionsInfoEntiy writeExternalPermission = new PermissionsInfoEntiy(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        getString(R.string.request_permissions_write_external_storage_hint),
                        getString(R.string.request_permissions_write_external_storage_denied_hint));
                mPermissions.add(writeExternalPermission);

            }

            if (mPermissions.size() > 0){
                PermissionsApplyActivity.startPermissionsApplyActivity(activity,false,false,mPermissions);
            }else {
                openTakePhotos();
            }
        }else {
            openTakePhotos();
        }
    }
}
