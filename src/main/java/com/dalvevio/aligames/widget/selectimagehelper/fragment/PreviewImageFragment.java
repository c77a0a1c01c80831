/*
 * Shows a list of images full screen, one per page, in a horizontal RecyclerView that snaps page
 * by page, and runs in one of two modes set by the arguments. In selection mode each image is
 * toggled in the static SelectImageActivity.mSelectedImgs, up to maxCount. In delete mode images
 * are removed from this fragment's own list. onCreate reads the arguments from newInstance, and
 * onCreateView binds the views and then calls initView before initData. When scrolling stops,
 * currPosition, the title counter and the checkbox are brought back in step. Clicks pass through
 * onClick to updateSelectedImgsCount and are reported through the optional listener, while tapping
 * a photo slides the toolbar and the bottom bar out or back in.
 */
package com.dalvevio.aligames.widget.selectimagehelper.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.alnedex.lib_uiframework.base.BaseFragment;
import com.alnedex.lib_utils.DensityUtil;
import com.alnedex.lib_utils.StringUtils;
import com.alnedex.lib_utils.ToastUtils;
import com.dalvevio.aligames.R;
import com.dalvevio.aligames.config.UrlData;
import com.dalvevio.aligames.utils.imageloader.PicassoUtils;
import com.dalvevio.aligames.widget.recyclerview.magnarecyclerviewadapter.RcyBaseAdapterHelper;
import com.dalvevio.aligames.widget.recyclerview.magnarecyclerviewadapter.RcyBaseHolder;
import com.dalvevio.aligames.widget.selectimagehelper.SelectImageActivity;
import com.dalvevio.aligames.widget.selectimagehelper.imageloading.LocalImageLoader;

import java.util.ArrayList;

public class PreviewImageFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Used only as a key in the saved-state bundle, never as an argument.
     */
    private static final String SAVE_POSITION = "save_position";
    public static final String PARENT_PATHS = "parent_paths";
    public static final String IMAGE_DATA = "image_data";
    public static final String IS_SHOW_DELETE = "is_show_delete";

    private ArrayList<String> mImgDatas;
    @BindView(R.id.cb_check)
    AppCompatCheckBox checkBox;
    @BindView(R.id.rl_anim_parent)
    RelativeLayout rlAnimParent;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_delect)
    AppCompatImageView ivDelect;
    @BindView(R.id.toolbar_title)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.bt_comfirm)
    Button btComfirm;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private LinearLayoutManager linearLayoutManager;
    private RcyBaseAdapterHelper<String> adapterHelper;

    /**
     * Upper limit for the shared selection in selection mode; it is read without a default, so it
     * is 0 when the argument is absent.
     */
    private int maxCount;
    /**
     * 当前item位置
     */
    private int currPosition;

    /**
     * 显示删除按钮
     */
    private boolean isShowDelete;
    /**
     * 屏幕高度
     */
    private int height;
    private int widht;

    private Animation hideTitleBarAnim;
    private Animation hideSelectedAnim;
    private Animation showTitleBarAnim;
    private Animation showSelectedAnim;


    /**
     * When true, images are read from local storage by LocalImageLoader at screen size; when
     * false, UrlData.SERVER_IMAGE_URL is put before the path and Picasso loads it.
     */
    private boolean IF_LOCAL_IMAGE;
    private boolean IS_LOCAL_IMAGE;
    private LocalImageLoader localImageLoader;
    /**
     * Optional directory prefix; when it is non-empty, the list items are names relative to it
     * rather than whole paths.
     */
    private String mParentPath;

    /**
     * parentPath is stored only when it is non-null, so onCreate reads null for it otherwise;
     * imgUrls must not be null, because onCreate copies it with addAll.
     */
    public static PreviewImageFragment newInstance(ArrayList<String> imgUrls, String parentPath, int currPosition, boolean isShowDelete, int maxCount, boolean ifLocalImage) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(IMAGE_DATA, imgUrls);
        bundle.putInt("curr_position", currPosition);
        bundle.putBoolean(IS_SHOW_DELETE, isShowDelete);
        bundle.putInt("max_count", maxCount);
        bundle.putBoolean("if_local_image", ifLocalImage);
        if (null != parentPath) {
            bundle.putString(PARENT_PATHS, parentPath);
        }
        PreviewImageFragment fragment = new PreviewImageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // The fragment cannot work without the values from newInstance, so creating it any other
        // way fails right away.
        if (null == arguments) {
            throw new RuntimeException("必须使用 PreviewImageFragment newInstance 方法初始化");
        }
        isShowDelete = arguments.getBoolean(IS_SHOW_DELETE, false);
        mParentPath = arguments.getString(PARENT_PATHS);
        mImgDatas = new ArrayList<>();
        // Copying into a new list means that removals in delete mode change only this fragment's
        // list and not the list in the arguments.
        mImgDatas.addAll(arguments.getStringArrayList(IMAGE_DATA));
        currPosition = arguments.getInt("curr_position", 0);
        maxCount = arguments.getInt("max_count");
        IF_LOCAL_IMAGE = arguments.getBoolean("if_local_image");
        // Saved state takes precedence over the arguments, so after recreation the pager reopens
        // on the last page viewed.
        if (null != savedInstanceState) {
            //恢复保存的数据
            currPosition = savedInstanceState.getInt(SAVE_POSITION);
            isShowDelete = savedInstanceState.getBoolean(IS_SHOW_DELETE);
        }
        // Width and height become the target size used when decoding local images in convert.
        int[] screenSize = DensityUtil.getScreenSize();
        widht = screenSize[0];
        height = screenSize[1];
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt(SAVE_POSITION, currPosition);
        outState.putBoolean(IS_SHOW_DELETE, isShowDelete);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preview_image, null);
        // Binding has to come before initView and initData, because both of them use the bound
        // view fields.
        ButterKnife.bind(this, view);
        initView();
        initData();

        return view;
    }

    private void initView() {
        // Delete mode relabels the bar, shows the delete icon and hides the checkbox. Selection
        // mode shows the existing count on the confirm button, for example 2 of 9.
        if (isShowDelete) {
            //隐藏图片选择
            tvSelect.setText(R.string.delete);
            ivDelect.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.GONE);
            ivDelect.setOnClickListener(this);
        } else {
            int size = SelectImageActivity.mSelectedImgs.size();
            if (size > 0) {
                btComfirm.setEnabled(true);
                btComfirm.setText(getString(R.string.comfirm) + "(" + size + "/" + maxCount + ")");
            }
            checkBox.setOnClickListener(this);
        }
        btComfirm.setOnClickListener(this);
        //item 翻页监听器
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reacting only when scrolling has stopped means PagerSnapHelper has already
                // settled on a page. NO_POSITION means no page is fully visible, and in that case
                // the current state is kept.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int findFirstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    if (findFirstCompletelyVisibleItemPosition != RecyclerView.NO_POSITION) {
                        currPosition = findFirstCompletelyVisibleItemPosition;
                        if (!isShowDelete) {
                            updateSelectStatus(currPosition);
                        }
                        // The counter is 1-based: with five images, index 2 is passed as 3 and 5.
                        toolbarTitle.setText(getString(R.string.viewpager_indicator, currPosition + 1, mImgDatas.size()));
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        //设置顶部导航栏监听器
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation icon behaves like the back key.
                getActivity().onBackPressed();
            }
        });


    }


    private void initData() {
        localImageLoader = new LocalImageLoader();
        //图片预览列表适配器
        adapterHelper = new RcyBaseAdapterHelper<String>(R.layout.item_preview_image, mImgDatas) {
            @Override
            public void convert(RcyBaseHolder holder, String item, int position) {
                PhotoView photoView = holder.getView(R.id.iv_preview_image);
                photoView.setBackgroundColor(Color.parseColor("#282829"));
                String pathName;
                // This builds the full path the same way getPath does.
                if (null != mParentPath && !StringUtils.isEmpty(mParentPath)) {
                    pathName = mParentPath + "/" + item;
                } else {
                    pathName = item;
                }
                if (IF_LOCAL_IMAGE) {
                    localImageLoader.displayImage(mActivity, R.drawable.bg_select_image, pathName, photoView, false, widht, height, 0);
                } else {
                    PicassoUtils.loadImageViewHolder(mActivity, UrlData.SERVER_IMAGE_URL + pathName, R.mipmap.ic_default, photoView);
                }
                //图片点击事件，切换标题栏和操作栏的显示
                photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(ImageView view, float x, float y) {
                        updateStatusBar();
                    }
                });
            }
        };
        //横向列表布局管理器
        linearLayoutManager = new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        // Snapping makes the horizontal list stop on exactly one full-width page, the way a pager
        // does.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerview);
        recyclerview.setAdapter(adapterHelper);
        // The start page is set without animation, so the title and the checkbox are set directly
        // below instead of waiting for a scroll callback.
        recyclerview.scrollToPosition(currPosition);
        toolbarTitle.setText(getString(R.string.viewpager_indicator, currPosition + 1, mImgDatas.size()));
        if (!isShowDelete) {
            updateSelectStatus(currPosition);
        }
    }

    /**
     * The full path of an item, as the shared selection stores it: items are names relative to a
     * non-empty mParentPath, otherwise whole paths.
     */
    private String getPath(int position) {
        String item = mImgDatas.get(position);
        return null != mParentPath && !StringUtils.isEmpty(mParentPath) ? mParentPath + "/" + item : item;
    }

    /**
     * 更新选中状态
     *
     * @param currPosition
     */
    private void updateSelectStatus(int currPosition) {
        // The comparison uses the full path because that is the form in which the shared selection
        // stores entries.
        if (SelectImageActivity.mSelectedImgs.contains(getPath(currPosition))) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    //下面是操作栏 点击事件
    @Override
    public void onClick(View v) {
        // The checkbox and the delete icon share one handler; isShowDelete decides whether it
        // deletes or toggles selection.
        switch (v.getId()) {
            case R.id.cb_check:
            case R.id.iv_delect:
                updateSelectedImgsCount();
                break;
            case R.id.bt_comfirm:
                //点击确定时，如果当前图片没有选择则将当前图片保存为选择图片
                if (!isShowDelete && SelectImageActivity.mSelectedImgs.size() == 0) {
                    String imgUrl = getPath(currPosition);
                    if (!SelectImageActivity.mSelectedImgs.contains(imgUrl)) {
                        SelectImageActivity.mSelectedImgs.add(imgUrl);
                    }
                }
                if (null != mOnPreviewImageFragmentClickListener) {
                    mOnPreviewImageFragmentClickListener.onPreviewConfirm();
                }
                break;
        }
    }


    /**
     * 更新被选择图片个数
     */
    private void updateSelectedImgsCount() {
        //小于当前位置时，代表当前position已经被删除
        if (mImgDatas.size() <= currPosition) {
            // This guards against an index left stale by earlier deletions, and it closes the
            // screen rather than reading past the end of the list.
            getActivity().finish();
            return;
        }

        // The path is taken before any removal, because removing shifts later items down one
        // index.
        String imgUrl = getPath(currPosition);
        if (isShowDelete) {
            if (null != mOnPreviewImageFragmentClickListener) {
                // The listener receives the full path, before the item is removed.
                mOnPreviewImageFragmentClickListener.onDelectImage(imgUrl);
            }
            // The removal is by index, so a duplicate path elsewhere in the list stays where it
            // is.
            mImgDatas.remove(currPosition);
            if (mImgDatas.size() == 0) {
                getActivity().finish();
            } else {
                adapterHelper.notifyItemRemoved(currPosition);
                // After the last page is deleted the index steps back. With 3 images, deleting
                // index 2 leaves size 2, so currPosition becomes 1 and the title shows 2 of 2.
                // Deleting index 0 keeps index 0, which now holds the former second image.
                if (currPosition == mImgDatas.size()) {
                    currPosition -= 1;
                }
                toolbarTitle.setText(getString(R.string.viewpager_indicator, currPosition + 1, mImgDatas.size()));
            }
        } else {
            // The click toggles the current image in or out of the shared selection.
            if (SelectImageActivity.mSelectedImgs.contains(imgUrl)) {
                SelectImageActivity.mSelectedImgs.remove(imgUrl);
                checkBox.setChecked(false);
            } else {
                // At the limit, for example 9 of 9, the checkbox that the click just ticked is
                // unticked again. A hint is shown, and the method returns before the listener is
                // called.
                if (SelectImageActivity.mSelectedImgs.size() == maxCount) {
                    checkBox.setChecked(false);
                    ToastUtils.showShortToast(getString(R.string.max_select_hint, maxCount + ""));
                    return;
                }
                SelectImageActivity.mSelectedImgs.add(imgUrl);
                checkBox.setChecked(true);
            }
            // The button label shows the count against the limit, for example 3 of 9, and goes
            // back to the plain label once the selection is empty.
            int size = SelectImageActivity.mSelectedImgs.size();
            if (size > 0) {
                btComfirm.setEnabled(true);
                btComfirm.setText(getString(R.string.comfirm) + "(" + size + "/" + maxCount + ")");
            } else {
                btComfirm.setText(R.string.comfirm);
            }

            // The listener is told the full path only after the selection and the button have been
            // updated.
            if (null != mOnPreviewImageFragmentClickListener) {
                mOnPreviewImageFragmentClickListener.onImageSelectedStatusAlter(imgUrl);
            }
        }
    }


    /**
     * 预览图片栏的点击事件
     */
    public interface OnPreviewImageFragmentClickListener {
        /**
         * 预览页面确定点击事件
         */
        void onPreviewConfirm();

        /**
         * 预览页面删除当前图片事件
         *
         * @param img
         */
        void onDelectImage(String img);

        /**
         * 预览页面选中事件
         *
         * @param img
         */
        void onImageSelectedStatusAlter(String img);
    }

    /**
     * This stays null unless it is set, in which case clicks change local state and the shared
     * selection without reporting anything.
     */
    private OnPreviewImageFragmentClickListener mOnPreviewImageFragmentClickListener;

    /**
     * 预览图片栏的点击事件
     *
     * @param onPreviewImageFragmentClickListener
     */
    public void setOnPreviewImageFragmentClickListener(OnPreviewImageFragmentClickListener onPreviewImageFragmentClickListener) {
        this.mOnPreviewImageFragmentClickListener = onPreviewImageFragmentClickListener;
    }

    /**
     * 更新状态栏显示状态
     */
    private void updateStatusBar() {
        // The RecyclerView's system UI visibility value serves as the bars-hidden flag: it is set
        // to View.INVISIBLE when hiding and View.VISIBLE when showing, so each tap switches to the
        // other branch.
        if (recyclerview.getSystemUiVisibility() == View.INVISIBLE) {
            // The bars are made visible before they slide in, because the hide branch sets them to
            // GONE when its animation ends.
            toolbar.setVisibility(View.VISIBLE);
            rlAnimParent.setVisibility(View.VISIBLE);
            // Both show animations are built once on the first use and reused on every later tap.
            if (null == showTitleBarAnim) {
                // The toolbar slides down from one of its own heights above into place over 200
                // ms, and the bottom bar rises from two of its heights below over 400 ms.
                // setFillAfter keeps each one at its final position.
                showTitleBarAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                        0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                showTitleBarAnim.setFillAfter(true);
                showTitleBarAnim.setDuration(200);
                showSelectedAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                        0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 2, Animation.RELATIVE_TO_SELF, 0.0f);
                showSelectedAnim.setFillAfter(true);
                showSelectedAnim.setDuration(400);
            }
            toolbar.startAnimation(showTitleBarAnim);
            rlAnimParent.startAnimation(showSelectedAnim);
            recyclerview.setSystemUiVisibility(View.VISIBLE);
        } else {
            if (null == hideTitleBarAnim) {

                // These mirror the show animations: the toolbar slides up one height over 200 ms
                // and the bottom bar slides down two heights over 400 ms.
                hideTitleBarAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                        0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
                hideTitleBarAnim.setFillAfter(true);
                hideTitleBarAnim.setDuration(200);
                hideSelectedAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                        0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 2.0f);
                hideSelectedAnim.setFillAfter(true);
                hideSelectedAnim.setDuration(400);
            }
            recyclerview.setSystemUiVisibility(View.INVISIBLE);
            toolbar.startAnimation(hideTitleBarAnim);
            rlAnimParent.startAnimation(hideSelectedAnim);
            // When the slower bottom-bar animation ends, both bars are set to GONE, so they stop
            // taking touches while hidden.
            hideSelectedAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    toolbar.setVisibility(View.GONE);
                    rlAnimParent.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

}
