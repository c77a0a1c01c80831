/*
 * Shows the image folders in a popup list and slides it away on dismiss. The constructor keeps the
 * content view, the folder list and the loader, then binds a vertical RecyclerView over that same
 * list. Each row shows a cropped thumbnail, the name, the count and a check mark. A row click
 * moves the single selection across the folder objects, redraws the rows, then reports the folder.
 * dismiss plays a slide-down first, notifies the start listener as it begins, and closes the
 * window only when it ends.
 */
package com.dalvevio.aligames.widget.selectimagehelper.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvevio.aligames.R;
import com.dalvevio.aligames.widget.recyclerview.magnarecyclerviewadapter.RcyBaseAdapterHelper;
import com.dalvevio.aligames.widget.recyclerview.magnarecyclerviewadapter.RcyBaseHolder;
import com.dalvevio.aligames.widget.selectimagehelper.entity.ImageFloder;
import com.dalvevio.aligames.widget.selectimagehelper.imageloading.MyImageLoader;

import java.io.File;
import java.util.List;

/**
 * 图片文件夹列表弹窗（布局list_dir，列表id_list_dir，每项list_dir_item）。
 * 点击某个文件夹后标记为选中并回调OnImageDirSelected；消失时先播放下滑动画，动画开始时回调OnAnimationStartListener
 */
public class ListImageDirPopupWindow extends android.widget.PopupWindow {

    /**
     * Length of the slide-out, in milliseconds.
     */
    private static final int DISMISS_DURATION = 200;

    public View mContentView;
    /**
     * The constructor keeps this reference, and both the adapter and the click handler are given
     * it, so selection flags set here are set on the caller's folder objects.
     */
    private List<ImageFloder> mDatas;
    private MyImageLoader mImageLoader;
    private OnImageDirSelected mImageDirSelected;
    private OnAnimationStartListener mOnAnimationStartListener;

    public interface OnImageDirSelected {
        void selected(ImageFloder floder);
    }

    public interface OnAnimationStartListener {
        void animationStart();
    }

    public ListImageDirPopupWindow(View contentView, int width, int height, boolean focusable,
                                   List<ImageFloder> datas, MyImageLoader imageLoader) {
        super(contentView, width, height, focusable);
        this.mContentView = contentView;
        this.mDatas = datas;
        this.mImageLoader = imageLoader;
        //点击外部消失
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // Runs after the fields are assigned, because the adapter and its click handler read
        // mContentView, mDatas and mImageLoader.
        initViews();
    }

    private void initViews() {
        RecyclerView recyclerView = mContentView.findViewById(R.id.id_list_dir);
        // One pixel size serves as both decode width and height, which gives square thumbnails.
        final int imageSize = mContentView.getResources().getDimensionPixelSize(R.dimen.widgetcls_dir_image_size);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContentView.getContext()));
        recyclerView.setAdapter(new RcyBaseAdapterHelper<ImageFloder>(R.layout.list_dir_item, mDatas) {
            @Override
            public void convert(RcyBaseHolder holder, final ImageFloder item, int position) {
                // Center-crops at the square size, with no error drawable (0) and no callback.
                // getFirstImagePath must not be null, since it goes straight into new File.
                mImageLoader.displayImage(mContentView.getContext(), R.drawable.bg_select_image, new File(item.getFirstImagePath()),
                        holder.getView(R.id.id_dir_item_image), true, imageSize, imageSize, 0, null);
                holder.setText(R.id.id_dir_item_name, item.getName());
                //“全部图片”项没有数量
                holder.setText(R.id.id_dir_item_count, item.getCount() > 0 ? item.getCount() + "张" : "");
                // The check mark follows the flag, so it shows only on rows whose folder is
                // selected.
                holder.setVisible(R.id.id_dir_item_selected, item.isSelected());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Compares by reference, so after the loop exactly one folder in the list
                        // is selected, the clicked one, even if two folders share a path.
                        for (ImageFloder floder : mDatas) {
                            floder.setSelected(floder == item);
                        }
                        // Rebinds every row so the old check mark disappears and the new one
                        // shows, before the listener hears of the choice.
                        notifyDataSetChanged();
                        if (mImageDirSelected != null) {
                            mImageDirSelected.selected(item);
                        }
                    }
                });
            }
        });
    }

    public void setOnImageDirSelected(OnImageDirSelected imageDirSelected) {
        this.mImageDirSelected = imageDirSelected;
    }

    public void setOnAnimationStart(OnAnimationStartListener onAnimationStartListener) {
        this.mOnAnimationStartListener = onAnimationStartListener;
    }

    /**
     * 内容先下滑退出，动画结束后真正关闭
     */
    @Override
    public void dismiss() {
        // When the window is already hidden there is nothing to animate and no window to close.
        if (!isShowing()) {
            return;
        }
        // Y moves from 0 to 1 times the content's own height, so the list slides fully down out of
        // view while X stays put.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(DISMISS_DURATION);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Fires as the slide begins, about 200 ms before the window actually closes.
                if (mOnAnimationStartListener != null) {
                    mOnAnimationStartListener.animationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Calls PopupWindow's own dismiss directly, because this.dismiss would start the
                // animation again.
                ListImageDirPopupWindow.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // isShowing stays true until the animation ends, so a second dismiss during the slide
        // starts another animation.
        mContentView.startAnimation(animation);
    }
}
