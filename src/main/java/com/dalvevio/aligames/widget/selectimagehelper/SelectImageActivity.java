/*
 * Hosts either a multi-image picker or a preview of given images, chosen by the IS_PREVIEW_IMAGE
 * extra read in initData. In picker mode the select fragment fills R.id.rl_content and calls back
 * toPreviewSelectedImage. That hides the picker behind a preview fragment on the back stack, while
 * preview mode adds the preview fragment directly. Picked paths live in the static mSelectedImgs
 * list, which the picker adapter edits and onDestroy empties, and paths deleted in preview are
 * gathered in mDelectDatas. perviewConfirm returns one of these lists under DATA_KEY, chosen by
 * isShowDelete.
 */
package com.dalvevio.aligames.widget.selectimagehelper;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alnedex.lib_uiframework.base.BaseActivity;
import com.alnedex.lib_utils.StatusBarUtils;
import com.dalvevio.aligames.R;
import com.dalvevio.aligames.widget.selectimagehelper.fragment.PreviewImageFragment;
import com.dalvevio.aligames.widget.selectimagehelper.fragment.SelectImageFragment;

import java.util.ArrayList;

public class SelectImageActivity extends BaseActivity implements SelectImageFragment.OnSelectImageFragmentClickListener,
        PreviewImageFragment.OnPreviewImageFragmentClickListener {

    /**
     * Shared with the picker adapter, which adds and removes paths here. Being static it outlives
     * the activity, so onDestroy clears it.
     */
    public static ArrayList<String> mSelectedImgs = new ArrayList<>();

    private SelectImageFragment mSelectImageFragment;

    /**
     * Stays 3 in preview mode, where it is only forwarded to the preview fragment. Picker mode
     * replaces it with the MAX_COUNT extra, defaulting to 10.
     */
    private int maxCount = 3;

    private boolean isShowDelete;

    public static final String CURR_POSITION = "curr_position";

    public static final String IS_PREVIEW_IMAGE = "is_preview_image";

    public static final String MAX_COUNT = "max_count";

    private boolean IF_LOCAL_IMAGE = true;

    @Override
    public void initData() {
        boolean isPreview = getIntent().getBooleanExtra(IS_PREVIEW_IMAGE, false);
        if (isPreview) {
            ArrayList<String> mSelectImgs = getIntent().getStringArrayListExtra("DATA_KEY");
            int currPosition = getIntent().getIntExtra(CURR_POSITION, 0);
            IF_LOCAL_IMAGE = getIntent().getBooleanExtra("if_local_image", true);
            // Delete mode unless the "is_show_delete" extra turns it off; toPreviewSelectedImage
            // reads the same extra again.
            isShowDelete = getIntent().getBooleanExtra("is_show_delete", true);
            toPreviewSelectedImage(mSelectImgs, currPosition, null);
        } else {
            maxCount = getIntent().getIntExtra(MAX_COUNT, 10);
            showSelectImageFragment();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSelectedImgs.clear();
    }

    @Override
    public void initView() {
        StatusBarUtils.StatusBarLightMode(mActivity);
    }

    /**
     * 加载照片选择fragment
     */
    private void showSelectImageFragment() {
        if (mSelectImageFragment == null) {
            mSelectImageFragment = SelectImageFragment.newInstance(maxCount);
            mSelectImageFragment.setOnFragmentClickListener(this);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.rl_content, mSelectImageFragment);
        transaction.commit();
        // Picker mode does not start in delete mode, so finish() just closes and confirming
        // returns mSelectedImgs.
        isShowDelete = false;
    }

    @Override
    public void toPreviewSelectedImage(ArrayList<String> mSelectImgs, int currPosition, String mDirPath) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Coming from the picker, the grid is hidden and the transaction goes on the back stack so
        // back returns to it, with delete mode off. Opened straight into preview, the
        // is_show_delete extra decides, and the earlier value is kept if the extra is absent.
        if (mSelectImageFragment != null) {
            transaction.hide(mSelectImageFragment);
            transaction.addToBackStack(null);//添加返回事件
            isShowDelete = false;

        } else {
            Intent intent = getIntent();
            if (intent.hasExtra("is_show_delete")) {
                isShowDelete = intent.getBooleanExtra("is_show_delete", false);
            }
        }
        PreviewImageFragment mPreviewFragment = PreviewImageFragment.newInstance(mSelectImgs, mDirPath, currPosition,
                isShowDelete, maxCount, IF_LOCAL_IMAGE);
        mPreviewFragment.setOnPreviewImageFragmentClickListener(this);
        transaction.add(R.id.rl_content, mPreviewFragment);
        transaction.commit();
    }

    /**
     * Paths removed in the preview, appended by onDelectImage. It stays null until the first
     * deletion, and until then the result carries null under DATA_KEY.
     */
    private ArrayList<String> mDelectDatas;

    private void perviewConfirm() {
        Intent intent = new Intent();
        if (isShowDelete) {
            intent.putStringArrayListExtra("DATA_KEY", mDelectDatas);
        } else {
            intent.putStringArrayListExtra("DATA_KEY", mSelectedImgs);
        }
        setResult(0, intent);
        // super.finish() skips the override below, which in delete mode would call back here
        // again.
        super.finish();
    }

    /**
     * In delete mode every route through finish(), including back, returns the deleted paths.
     */
    @Override
    public void finish() {
        if (isShowDelete) {
            perviewConfirm();
        } else {
            super.finish();
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_select_image;
    }

    @Override
    public void toCertain() {
        perviewConfirm();
    }


    @Override
    public void onImageSelectedStatusAlter(String dirPath) {
        if (mSelectImageFragment != null) {
            mSelectImageFragment.updateImageSelectedStatus(dirPath);//刷新选择状态
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onPreviewConfirm() {
        perviewConfirm();
    }

    @Override
    public void onDelectImage(String deletePath) {
        if (mDelectDatas == null) {
            mDelectDatas = new ArrayList<>();
        }
        mDelectDatas.add(deletePath);
    }
}
