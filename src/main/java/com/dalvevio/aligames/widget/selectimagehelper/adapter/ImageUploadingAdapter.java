/*
 * Base RecyclerView adapter for a grid of images being prepared for upload, where one extra add
 * cell follows the images while fewer than maxCount are held. convert binds the add cell to
 * toAddPicture and each image cell to its loaded file and a click handler calling clickImage. It
 * also binds a delete button if a subclass supplies getDelectViewId. Deleting shrinks the cell,
 * removes the entry from the shared mDatas list, sends the matching notifications and then calls
 * pictureAddandDelectRefreshDate. Image cells animate in only after setLockedAnimatons(false), and
 * a deletion locks animations again.
 */
package com.dalvevio.aligames.widget.selectimagehelper.adapter;

import android.animation.Animator;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import com.dalvevio.aligames.R;
import com.dalvevio.aligames.utils.imageloader.ImageLoaderCallback;
import com.dalvevio.aligames.utils.imageloader.ImageLoaderUtil;
import com.dalvevio.aligames.widget.recyclerview.magnarecyclerviewadapter.RcyBaseAdapterHelper;
import com.dalvevio.aligames.widget.recyclerview.magnarecyclerviewadapter.RcyBaseHolder;

import java.io.File;
import java.util.ArrayList;

public abstract class ImageUploadingAdapter<T> extends RcyBaseAdapterHelper<T> {

    /**
     * The same list passed to the base adapter, so removals in delectImage change what both see.
     */
    private ArrayList<T> mDatas;

    private int imageViewHeight;

    private int imageViewWidht;

    private ImageLoaderUtil imageLoaderUtil;

    private int maxCount;

    public ImageUploadingAdapter(int maxCount, int imageViewHeight, int imageViewWidht, ArrayList<T> mDatas,
                                 ImageLoaderUtil imageLoaderUtil, int layoutId) {
        super(layoutId, mDatas);
        this.maxCount = maxCount;
        this.mDatas = mDatas;
        this.imageViewWidht = imageViewWidht;
        this.imageViewHeight = imageViewHeight;
        this.imageLoaderUtil = imageLoaderUtil;
    }

    /**
     * With maxCount 3, two images give 3 items, the last being the add cell; three images give 3
     * items with no add cell.
     */
    @Override
    public int getItemCount() {
        int count = mDatas.size();
        if (count < maxCount) {
            count = count + 1;//多出一项用于添加图片
        }
        return count;
    }

    @Override
    public void convert(RcyBaseHolder holder, T date, int position) {
        final ImageView imageView = holder.getView(getImageViewId());
        View delectView = null;
        // Ids of 0 or less, like the default -1, mean no delete button. The button's parent is
        // scaled back to 1 because delectImage shrinks it to 0, and a recycled cell would
        // otherwise stay invisible.
        if (getDelectViewId() > 0) {
            delectView = holder.getView(getDelectViewId());
            View view = (View) delectView.getParent();
            view.setScaleY(1);
            view.setScaleX(1);
        }
        // A position equal to the list size exists only while getItemCount adds the extra cell.
        if (position == mDatas.size()) {//是否是最后一个
            if (delectView != null) {
                delectView.setVisibility(View.GONE);
            }
            imageView.setImageResource(R.mipmap.ic_add_picture);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toAddPicture();
                }
            });
        } else {
            String imagePath = getImageUrl(mDatas.get(position));
            // Animations are locked by default, so images load plainly until
            // setLockedAnimatons(false) is called.
            if (!lockedAnimatons) {
                animatePhoto(delectView, imageView, imagePath);
            } else {
                imageLoaderUtil.loadImage(new File(imagePath), imageView, imageViewWidht, imageViewHeight);
                if (delectView != null) {
                    delectView.setVisibility(View.VISIBLE);
                }
            }
            if (delectView != null) {
                delectView.setVisibility(View.VISIBLE);
                // The tag gives delectImage the position to remove. After a deletion,
                // notifyItemRangeChanged rebinds the later cells so their tags follow the shifted
                // positions.
                delectView.setTag(position);
                delectView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        delectImage(view);
                    }
                });
            }
            imageView.setTag(position);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickImage((Integer) view.getTag());
                }
            });
        }
    }

    /**
     * After a successful load the image grows from scale 0 to 1 with an overshoot over 400 ms,
     * starting PHOTO_ANIMATE_DELAY ms later. A failed load leaves the view as the loader set it.
     */
    private void animatePhoto(final View delectView, final ImageView imageView, String url) {
        imageLoaderUtil.loadImage(new File(url), imageView, imageViewWidht, imageViewHeight, new ImageLoaderCallback() {

            @Override
            public void onSuccess() {
                imageView.setScaleX(0);
                imageView.setScaleY(0);
                imageView.animate()
                        .scaleX(1)
                        .scaleY(1)
                        .setDuration(400)
                        .setStartDelay(PHOTO_ANIMATE_DELAY)
                        .setInterpolator(new OvershootInterpolator())
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                if (delectView != null) {
                                    delectView.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        })
                        .start();
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Starts true, so nothing animates until a caller unlocks it.
     */
    private boolean lockedAnimatons = true;

    private final int PHOTO_ANIMATE_DELAY = 300;

    public void setLockedAnimatons(boolean locked) {
        lockedAnimatons = locked;
    }


    /**
     * The removal runs only after the 200 ms shrink ends, reading the position from the tag at
     * that moment. For example, with maxCount 3 and three images, deleting position 1 leaves two
     * items, so the add cell is announced at position 2. Positions 1 and 2 are then rebound with
     * animations locked so they do not pop in again.
     */
    public void delectImage(View view) {
        View parent = ((View) view.getParent());
        parent.animate().scaleX(0).scaleY(0).setDuration(200L).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                int adapterPosition = (int) view.getTag();
                mDatas.remove(adapterPosition);
                notifyItemRemoved(adapterPosition);
                // A full list had no add cell; it comes back as the new last item.
                if (mDatas.size() == maxCount - 1) notifyItemInserted(mDatas.size());
                // An empty list skips the rebind, since only the add cell is left.
                if (mDatas.size() != 0) {
                    setLockedAnimatons(true);
                    notifyItemRangeChanged(adapterPosition, mDatas.size());
                }
                pictureAddandDelectRefreshDate();

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).start();
    }

    /**
     * Subclasses return a positive view id to get a delete button in each image cell.
     */
    public int getDelectViewId() {
        return -1;
    }

    public abstract int getImageViewId();

    /**
     * 获取图片路径
     */
    public abstract String getImageUrl(T date);

    /**
     * 添加图片
     */
    public abstract void toAddPicture();

    /**
     * 点击图片
     */
    public abstract void clickImage(int position);

    /**
     * 添加图片或者删除图片后刷新数据
     */
    public abstract void pictureAddandDelectRefreshDate();


}
