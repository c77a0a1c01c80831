/*
 * Adapter for the picker grid, where each item is a photo path shown as a thumbnail with a check
 * box. In directory mode, set by updateDirPaht, items are names joined to mDirPath, and showAll
 * switches back to treating them as full paths. Ticking toggles the path in
 * SelectImageActivity.mSelectedImgs and refuses a new one once maxCount are held. The new count is
 * then reported through OnSelectImageListener. Thumbnails scale in with a staggered delay until
 * the furthest bound position has loaded, after which animations lock and check boxes appear at
 * once.
 */
package com.dalvevio.aligames.widget.selectimagehelper.adapter;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.alnedex.lib_utils.DensityUtil;
import com.alnedex.lib_utils.ToastUtils;
import com.dalvevio.aligames.R;
import com.dalvevio.aligames.widget.recyclerview.magnarecyclerviewadapter.RcyBaseAdapterHelper;
import com.dalvevio.aligames.widget.recyclerview.magnarecyclerviewadapter.RcyBaseHolder;
import com.dalvevio.aligames.widget.selectimagehelper.SelectImageActivity;
import com.dalvevio.aligames.widget.selectimagehelper.imageloading.AbsImageLoader;
import com.squareup.picasso.Callback;

import java.io.File;
import java.util.ArrayList;

public class SelectImageAdapter extends RcyBaseAdapterHelper<String> {

    private Context context;

    private String mDirPath;

    private int mImageSize;

    private AbsImageLoader absImageLoader;

    private static final int PHOTO_ANIMATION_DELAY = 600;

    private static final Interpolator INTERPOLATOR = new DecelerateInterpolator();

    /**
     * Highest position bound so far. When the cell at that position finishes loading, animations
     * lock, so later binds such as scrolling back skip the pop-in.
     */
    private int lastAnimatdeItem = -1;

    private boolean lockedAnimations = false;

    private OnSelectImageListener mOnSelectImageListener;

    private OnClickImageListener mOnClickImageListener;

    private int maxCount;

    private boolean isShowAll = true;

    public interface OnSelectImageListener {
        void selectImage(boolean isSelected, int currSelectImageCount);
    }

    public interface OnClickImageListener {
        void onClickImage(View view, int position);
    }

    public SelectImageAdapter(Context context, ArrayList<String> mDatas, AbsImageLoader absImageLoader,
                              int layoutId, int maxCount) {
        super(layoutId, mDatas);
        this.maxCount = maxCount;
        this.absImageLoader = absImageLoader;
        this.context = context;
        int[] screenSize = DensityUtil.getScreenSize();
        // Thumbnails are requested as squares one third of the screen width.
        mImageSize = screenSize[0] / 3;
    }

    public void updateDirPaht(String mDirPaht) {
        isShowAll = false;
        this.mDirPath = mDirPaht;
    }

    public void showAll() {
        isShowAll = true;
    }

    @Override
    public void convert(RcyBaseHolder holder, final String imgUrl, final int position) {
        // Cells are recycled, so the placeholder is reset before the new image loads.
        holder.setImageResource(R.id.id_item_image, R.drawable.bg_select_image);
        String mImgUrl = imgUrl;
        //如果isShowAll为真，则显示所有的照片 否则显示mDirPath下的照片
        if (!isShowAll) {
            mImgUrl = mDirPath + "/" + mImgUrl;
        }
        final ImageView mImageView = holder.getView(R.id.id_item_image);
        bindPhoto(holder, mImageView, position, mImgUrl);
        final AppCompatCheckBox mCheckBox = holder.getView(R.id.cb_check);
        // The tag holds the full path, the same form stored in the shared selection list, so
        // updateSelectStatus and the contains check here agree in both modes.
        mCheckBox.setTag(mImgUrl);
        // Selected and unselected cells use different tints, and updateSelectStatus applies the
        // same pair when toggling.
        if (SelectImageActivity.mSelectedImgs.contains(mImgUrl)) {
            mCheckBox.setChecked(true);
            mImageView.setColorFilter(Color.parseColor("#77000000"));
        } else {
            mCheckBox.setChecked(false);
            mImageView.setColorFilter(Color.parseColor("#22000000"));
        }
        mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSelectStatus(mImageView, mCheckBox);
            }
        });
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickImageListener != null) {
                    mOnClickImageListener.onClickImage(v, position);
                }
            }
        });
    }

    private void bindPhoto(final RcyBaseHolder holder, final ImageView imageView, final int position, String mImgUrl) {
        absImageLoader.displayImage(context, R.drawable.bg_select_image, new File(mImgUrl),
                imageView, true, mImageSize, mImageSize, 0, new Callback() {
                    @Override
                    public void onSuccess() {
                        animatePhoto(holder, imageView);
                    }

                    @Override
                    public void onError() {

                    }
                });
        // Updated right after the load is queued, so animatePhoto compares against the furthest
        // position bound by the time the load completes.
        if (lastAnimatdeItem < position) {
            lastAnimatdeItem = position;
        }
    }

    private void animatePhoto(final RcyBaseHolder holder, ImageView imageView) {
        if (!lockedAnimations) {
            if (lastAnimatdeItem == holder.getAdapterPosition()) {
                setLockedAnimations(true);
            }
            // The stagger is 30 ms per position, e.g. 300 ms at position 10. getAdapterPosition
            // returns -1 for a detached holder, hence the clamp to 0.
            long animationDelay = 30 * holder.getAdapterPosition();
            if (animationDelay < 0) {
                animationDelay = 0;
            }
            imageView.setScaleX(0);
            imageView.setScaleY(0);
            imageView.animate().scaleX(1).scaleY(1).setDuration(200).setInterpolator(INTERPOLATOR).setStartDelay
                    (animationDelay)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The check box appears only once the image has finished growing; in
                            // locked mode it is shown at once.
                            holder.setVisible(R.id.cb_check, true);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    }).start();
        } else {
            holder.setVisible(R.id.cb_check, true);
        }
    }

    public void setLockedAnimations(boolean lockedAnimations) {
        this.lockedAnimations = lockedAnimations;
    }

    /**
     * Clicking a CompoundButton toggles it before this listener runs, so the rejected branch
     * unticks it again. With maxCount 3 and three paths held, a fourth is refused with a toast and
     * the listener is not told.
     */
    private void updateSelectStatus(ImageView mImageView, AppCompatCheckBox mCheckBox) {
        boolean isSelected = true;
        String imgUrl = (String) mCheckBox.getTag();
        if (SelectImageActivity.mSelectedImgs.contains(imgUrl)) {//已经选择则删除
            SelectImageActivity.mSelectedImgs.remove(imgUrl);
            mCheckBox.setChecked(false);
            mImageView.setColorFilter(Color.parseColor("#22000000"));
            isSelected = false;
        } else {//没选中，则选中
            if (SelectImageActivity.mSelectedImgs.size() == maxCount) {
                mCheckBox.setChecked(false);
                ToastUtils.showShortToast("最多只能选择" + maxCount + "张");
                return;
            }
            SelectImageActivity.mSelectedImgs.add(imgUrl);
            mCheckBox.setChecked(true);
            mImageView.setColorFilter(Color.parseColor("#77000000"));
        }
        if (mOnSelectImageListener != null) {
            mOnSelectImageListener.selectImage(isSelected, SelectImageActivity.mSelectedImgs.size());
        }
    }

    public void setOnSelectImageListener(OnSelectImageListener mOnSelectImageListener) {
        this.mOnSelectImageListener = mOnSelectImageListener;
    }

    public void setOnClickImageListener(OnClickImageListener mOnClickImageListener) {
        this.mOnClickImageListener = mOnClickImageListener;
    }
}
