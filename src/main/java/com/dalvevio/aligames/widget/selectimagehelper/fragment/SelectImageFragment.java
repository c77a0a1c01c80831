/*
 * Lets the user pick images from device storage in a three-column grid, with a popup to narrow the
 * grid to one folder. onCreateView starts LocateRunnable on a background thread, which queries
 * MediaStore for images newest first and fills the all-images list, the shown list, and the folder
 * entries (a leading SHOW_AII entry, then one per parent folder). When the scan finishes it
 * messages mHandler, which builds the grid, adapter and folder popup. Picking a folder refills
 * mImgDatas in place and refreshes the adapter. Selection counts drive the bottom buttons, and
 * preview and confirm requests go to the host's OnSelectImageFragmentClickListener.
 */
package com.dalvevio.aligames.widget.selectimagehelper.fragment;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.alnedex.lib_uiframework.base.BaseFragment;
import com.alnedex.lib_utils.DensityUtil;
import com.alnedex.lib_utils.ToastUtils;
import com.dalvevio.aligames.EstateApplicationLike;
import com.dalvevio.aligames.R;
import com.dalvevio.aligames.utils.imageloader.ImageLoaderUtil;
import com.dalvevio.aligames.widget.recyclerview.recyclerviewDecoration.DividerGridItemDecoration;
import com.dalvevio.aligames.widget.selectimagehelper.SelectImageActivity;
import com.dalvevio.aligames.widget.selectimagehelper.adapter.SelectImageAdapter;
import com.dalvevio.aligames.widget.selectimagehelper.entity.ImageFloder;
import com.dalvevio.aligames.widget.selectimagehelper.imageloading.MyImageLoader;
import com.dalvevio.aligames.widget.selectimagehelper.widget.DisableableCoordinatorLayout;
import com.dalvevio.aligames.widget.selectimagehelper.widget.ListImageDirPopupWindow;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class SelectImageFragment extends BaseFragment implements ListImageDirPopupWindow.OnImageDirSelected, ListImageDirPopupWindow.OnAnimationStartListener, SelectImageAdapter.OnSelectImageListener, SelectImageAdapter.OnClickImageListener, View.OnClickListener {
    /**
     * Directory value of the folder entry that stands for every scanned image; selected() compares
     * against it to choose between copying mAllImgDatas and listing a real directory.
     */
    private static final String SHOW_AII = "/图片";
    @BindView(R.id.bt_comfirm)
    Button btComfirm;
    @BindView(R.id.ry_view)
    RecyclerView ryView;
    @BindView(R.id.tv_catalogue)
    TextView tvCatalogue;
    @BindView(R.id.iv_arrows)
    ImageView ivArrows;
    @BindView(R.id.rl_show_popup)
    RelativeLayout rlShowPopup;
    @BindView(R.id.bt_perview)
    Button btPerview;
    @BindView(R.id.rl_buttom)
    RelativeLayout rlButtom;
    @BindView(R.id.rl_transparent)
    RelativeLayout rlTransparent;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.toolbar_title)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.rl_parent)
    DisableableCoordinatorLayout rlParent;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Passed into each MyImageLoader created for the adapter and the popup, so it must be injected
     * before mHandler builds them.
     */
    @Inject
    ImageLoaderUtil imageLoaderUtil;
    /**
     * Screen height in pixels, read in onCreateView; the popup is 70% of it, e.g. 2000 gives
     * (int)(2000 × 0.7) = 1400.
     */
    private int mScreenHeight;

    /**
     * Full path of every scanned image in query order, filled only by the scan; selected()
     * restores the all view from it and updateImageSelectedStatus looks positions up in it.
     */
    private List<String> mAllImgDatas;
    /**
     * Rows the grid shows: full paths in the all view, bare file names in a folder view.
     * selected() clears and refills this one list in place rather than replacing it.
     */
    private ArrayList<String> mImgDatas;
    /**
     * Folder currently shown; it is set only when a real folder is chosen, so it is null until
     * then.
     */
    private File mImgDir;
    /**
     * Folder paths already seen during the scan, so each folder gets at most one entry; set to
     * null once the scan ends.
     */
    private ArrayList<String> mDirPaths;
    /**
     * Popup entries: SHOW_AII first, then each readable folder in the order its newest image
     * appears in the query.
     */
    private List<ImageFloder> mImageFloders;

    private ListImageDirPopupWindow mListImageDirPopupWindow;
    private GridLayoutManager mGridLayoutManager;
    private SelectImageAdapter selectImageAdapter;
    private RotateAnimation upRotateAnimation;
    private RotateAnimation downRotateAnimation;
    private OnSelectImageFragmentClickListener mOnFragmentClickListener;
    private Animation showPopupWidnowAnim;
    private CoordinatorLayout.LayoutParams ryViewLayoutParams;
    /**
     * Measured lazily by selectImage and 0 until then; the idle scroll handler offsets item 0 by
     * this many pixels.
     */
    private int appBarLayoutHeight;
    /**
     * True only while the offset listener last reported 0, meaning the bar is fully expanded.
     */
    private boolean appBarLayoutIsExpanded;
    /**
     * Set when selectImage removed ryView's behavior; setDefaultBehavior restores it and clears
     * the flag.
     */
    private boolean isUpdateRvBehavior;
    /**
     * Selection limit from the fragment arguments, shown as the denominator on the confirm button.
     */
    private int maxCount;


    //扫描sdcard完成后主线程处理数据
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The screen was left before the scan finished: nothing to show it in.
            if (getActivity() == null) return;
            //为View绑定数据
            initView();
            // Data is ready, so the spinner shown during the scan is hidden.
            progressBar.setVisibility(View.GONE);
            // Returns early on an empty scan, leaving selectImageAdapter null; the popup is still
            // built after it.
            setRecyclerViewData();
            //初始化PopupWindow
            initListDirPopupWindw();
        }

    };


    /**
     * The only shown way to supply "max_count"; onCreate throws when a fragment has no arguments.
     */
    public static SelectImageFragment newInstance(int maxCount) {
        Bundle args = new Bundle();
        args.putInt("max_count", maxCount);
        SelectImageFragment fragment = new SelectImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects imageLoaderUtil before any later step hands it to MyImageLoader.
        EstateApplicationLike.applicationLike.getAppComponent().inject(this);
        Bundle args = getArguments();
        if (args == null) {
            throw new RuntimeException("必须使用 SelectImageFragment.newInstance() 方法创建");
        }
        // A bundle without the key falls back to 3.
        maxCount = args.getInt("max_count", 3);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, then bound so all view fields are set before the scan's
        // message can arrive.
        View view = inflater.inflate(R.layout.fragment_select_image, null);
        ButterKnife.bind(this, view);
        mScreenHeight = DensityUtil.getScreenSize()[1];
        //获取图片
        locateImage();
        return view;
    }

    /**
     * 初始化View
     */
    private void initView() {
        //创建图片网格
        mGridLayoutManager = new GridLayoutManager(mActivity, 3, LinearLayoutManager.VERTICAL, false);
        //设置分割线
        DividerGridItemDecoration decoration = new DividerGridItemDecoration(mActivity);
        // Grid of 3 columns with dividers; all four click listeners below route to onClick, which
        // switches on the view id.
        ryView.addItemDecoration(decoration);
        ryView.setLayoutManager(mGridLayoutManager);

        btPerview.setOnClickListener(this);
        rlShowPopup.setOnClickListener(this);
        btComfirm.setOnClickListener(this);
        rlButtom.setOnClickListener(this);
        //设置初始应该显示的内容
        toolbarTitle.setText(R.string.select_image);
        //监听appBarLayout偏移量，辅助控制appBarLayout滑动，recyclerView的behavior
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when fully expanded and negative as it collapses, so any partial
                // collapse reads false.
                appBarLayoutIsExpanded = verticalOffset == 0;
            }
        });
        //recyclerView滑动监听，主要是控制recyclerView滑动时appBarLayout是否下拉出来
        ryView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滑动到顶部时appBarLayout下拉出来
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // When a fling starts, puts back the scrolling behavior that selectImage may
                    // have removed.
                    setDefaultBehavior();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When scrolling stops with item 0 fully visible, item 0 is placed
                    // appBarLayoutHeight pixels below the top, leaving room for the bar. With a
                    // height still 0 this is just a scroll to the top.
                    if (mGridLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                        mGridLayoutManager.scrollToPositionWithOffset(0, appBarLayoutHeight);
                    }
                }
            }
        });
        //监听返回
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's back arrow defers to the activity's back handling.
                getActivity().onBackPressed();
            }
        });
    }

    /**
     * 设置recyclerView的Behavior
     */
    private void setRecyclerViewBehavior(AppBarLayout.ScrollingViewBehavior behavior) {
        // Caches ryView's layout params on the first call; the cast needs ryView to be a direct
        // child of a CoordinatorLayout, whose params carry a Behavior.
        if (ryViewLayoutParams == null) {
            ViewGroup.LayoutParams layoutParams = ryView.getLayoutParams();
            if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
                ryViewLayoutParams = (CoordinatorLayout.LayoutParams) layoutParams;
            }
        }
        // Null detaches the behavior so ryView stops following the app bar; setDefaultBehavior
        // later installs a fresh ScrollingViewBehavior.
        ryViewLayoutParams.setBehavior(behavior);
    }

    /**
     * 设置选择了某个文件夹后对应展示
     */
    @Override
    public void selected(final ImageFloder floder) {
        // Dismissed first; the list rebuild runs 200 ms later through mHandler.
        mListImageDirPopupWindow.dismiss();
        //延迟两百毫秒列表弹窗的消失动画
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Either SHOW_AII or an absolute folder path recorded by the scan.
                final String dir = floder.getDir();
                // An unreadable folder makes list() return null. The method then returns before
                // touching the grid, the folder or the title.
                if (!dir.equals(SHOW_AII) && new File(dir).list() == null) {
                    mListImageDirPopupWindow.dismiss();
                    return;
                }
                // Clears the list in place so the adapter's next refresh shows the new rows.
                mImgDatas.clear();
                if (dir.equals(SHOW_AII)) {
                    // For SHOW_AII the grid gets full paths copied from mAllImgDatas, newest first
                    // as the query sorted them.
                    for (String mAllImgData : mAllImgDatas) {
                        mImgDatas.add(mAllImgData);
                    }
                    selectImageAdapter.showAll();
                } else {
                    mImgDir = new File(dir);
                    // For a real folder the grid gets bare file names that pass the suffix filter,
                    // and the adapter is given the folder path alongside them.
                    List<String> fileNames = Arrays.asList(mImgDir.list(new FilenameFilter() {
                        @Override
                        public boolean accept(File dir, String filename) {
                            // Suffix match is case-sensitive, so "a.JPG" or "b.PNG" are left out
                            // while "c.JPEG" is kept.
                            return filename.endsWith(".jpg") || filename.endsWith(".png") || filename.endsWith(".jpeg") || filename.endsWith(".JPEG");
                        }
                    }));
                    for (String s : fileNames) {
                        mImgDatas.add(s);
                    }
                    selectImageAdapter.updateDirPaht(mImgDir.getAbsolutePath());
                    // Reverses whatever order File.list returned, e.g. [a, b, c] becomes [c, b,
                    // a].
                    Collections.reverse(mImgDatas);
                }
                // onClickImage and updateImageSelectedStatus read this title back to tell the all
                // view from a folder view.
                tvCatalogue.setText(floder.getName());

                selectImageAdapter.notifyDataSetChanged();
                //滚动到顶部，appBarLayout弹回来， recyclerView部分显示
                ryView.scrollToPosition(0);
                // After 100 ms, once layout has run, compares the last fully visible item to the
                // last index. With 5 images all visible, 4 == 4 and passing is turned off. On an
                // empty list both sides are -1, so it is turned off too.
                ryView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mGridLayoutManager.findLastCompletelyVisibleItemPosition() == mImgDatas.size() - 1) {
                            rlParent.setPassScrolling(false);
                        } else {
                            rlParent.setPassScrolling(true);
                        }
                    }
                },100);
            }
        }, 200);
    }


    /**
     * popupWindow开始动画时，隐藏半透明背景并旋转箭头
     */
    @Override
    public void animationStart() {
        // Hides the backdrop that showPopupWindow's animation revealed and turns the arrow from
        // 180° back to 0° about its center.
        rlTransparent.setVisibility(View.GONE);
        // Built once and reused; fillAfter keeps the arrow at its end angle.
        if (downRotateAnimation == null) {
            downRotateAnimation = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            downRotateAnimation.setDuration(200);
            downRotateAnimation.setFillAfter(true);
        }
        ivArrows.startAnimation(downRotateAnimation);
    }

    /**
     * 当item被选择后的回调
     *
     * @param isSelect 该项对应的选中状态
     * @param count    一共选中了几项
     */
    @Override
    public void selectImage(boolean isSelect, int count) {
        // count is the total currently selected; the buttons are updated before any layout change.
        updateHintText(count);
        //appBarLayout未完全展开时，强制展开并暂时移除recyclerView的behavior
        if (!appBarLayoutIsExpanded) {
            setRecyclerViewBehavior(null);
            appBarLayout.setExpanded(true);
            // Lets the next fling, popup open or preview restore the behavior through
            // setDefaultBehavior.
            isUpdateRvBehavior = true;
            // Measured once, on the first forced expand, and reused by the idle scroll handler.
            if (appBarLayoutHeight == 0) {
                appBarLayoutHeight = appBarLayout.getMeasuredHeight();
            }
        }
    }

    /**
     * 重置appBarLayout 和 recyclerView的behavior
     */
    private void setDefaultBehavior() {
        // The flag makes repeated flings a no-op until selectImage has removed the behavior again.
        if (isUpdateRvBehavior) {
            isUpdateRvBehavior = false;
            setRecyclerViewBehavior(new AppBarLayout.ScrollingViewBehavior());
        }
    }

    /**
     * 更新底部按钮文字信息
     */
    private void updateHintText(int count) {
        // With count 2 and maxCount 3 the confirm label gets "(2/3)" and preview gets "(2)"; count
        // 0 disables confirm and greys preview.
        if (count > 0) {
            btComfirm.setEnabled(true);
            btComfirm.setText(getString(R.string.comfirm) + "(" + count + "/" + maxCount + ")");
            btPerview.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            btPerview.setText(getString(R.string.preview) + "(" + count + ")");
        } else {
            btComfirm.setEnabled(false);
            btComfirm.setText(getString(R.string.comfirm));
            btPerview.setTextColor(ContextCompat.getColor(mActivity, R.color.text_grey));
            btPerview.setText(getString(R.string.preview));
        }
    }


    /**
     * 图片点击
     */
    @Override
    public void onClickImage(View view, int position) {
        if (mOnFragmentClickListener != null) {
            // In the all view the rows are full paths, so no catalogue is passed. In a folder view
            // the rows are bare names, so the folder's absolute path goes with them.
            if (tvCatalogue.getText().equals("图片")) {
                mOnFragmentClickListener.toPreviewSelectedImage(mImgDatas, position, null);
            } else {
                mOnFragmentClickListener.toPreviewSelectedImage(mImgDatas, position, mImgDir.getAbsolutePath());
            }
        }
    }

    /**
     * 底部按钮点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_show_popup: {
                setDefaultBehavior();
                showPopupWindow();
                break;
            // 预览已选中的图片
            }case R.id.bt_perview:
                setDefaultBehavior();
                // Previews the activity's shared selection from index 0 with no catalogue, and
                // only when at least one image is selected.
                if (mOnFragmentClickListener != null && SelectImageActivity.mSelectedImgs.size() > 0)
                    mOnFragmentClickListener.toPreviewSelectedImage(SelectImageActivity.mSelectedImgs, 0, null);
                break;
            default:
                break;
            case R.id.bt_comfirm:
                if (mOnFragmentClickListener != null) {
                    mOnFragmentClickListener.toCertain();
                }
                break;
        }
    }

    /**
     * 展开文件夹选择列表
     */
    private void showPopupWindow() {

        // Built once, 0° to 180° about the center; fillAfter holds the arrow flipped until
        // animationStart turns it back.
        if (upRotateAnimation == null) {
            //create and control arrows's animation
            upRotateAnimation = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            upRotateAnimation.setFillAfter(true);
            upRotateAnimation.setDuration(200);
        }
        ivArrows.startAnimation(upRotateAnimation);

        // The popup's content view is animated separately from showing the window itself.
        View contentView = mListImageDirPopupWindow.mContentView;
        if (showPopupWidnowAnim == null) {
            showPopupWidnowAnim = AnimationUtils.loadAnimation(mActivity, R.anim.anim_push_up_out);
        }
        //动画执行完成后弹窗显示半透明背景
        showPopupWidnowAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                rlTransparent.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        //获取底部栏距离左边和顶边的距离，测量出popupView的位置
        int[] location = new int[2];
        // Places the popup's bottom edge on the bar's top edge: y = bar top − popup height, e.g.
        // 1800 − 1400 = 400.
        rlButtom.getLocationOnScreen(location);
        mListImageDirPopupWindow.showAtLocation(rlButtom, Gravity.NO_GRAVITY, location[0], location[1] - mListImageDirPopupWindow.getHeight());
        contentView.startAnimation(showPopupWidnowAnim);
    }

    /**
     * 通过内容提供者获取本地存储的文件夹、文件
     */
    private void locateImage() {
        //判断本机是否有SD卡
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils.showShortToast("没有外部存储空间");
            return;
        }

        // The lists are created before the thread starts; the main thread reads them after the
        // handler message.
        mImageFloders = new ArrayList<>();
        mDirPaths = new ArrayList<>();
        mImgDatas = new ArrayList<>();
        mAllImgDatas = new ArrayList<>();
        new Thread(new LocateRunnable()).start();
    }

    /**
     * 初始化popupWindow
     */
    private void initListDirPopupWindw() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.list_dir, null);
        // Full width, 70% of screen height and focusable, showing the folder entries the scan
        // collected.
        mListImageDirPopupWindow = new ListImageDirPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,  (int) (mScreenHeight * 0.7d), true, mImageFloders,new MyImageLoader(imageLoaderUtil));
        //设置回调
        mListImageDirPopupWindow.setOnImageDirSelected(this);
        mListImageDirPopupWindow.setOnAnimationStart(this);
    }

    /**
     * 给recyclerview绑定数据
     */
    private void setRecyclerViewData() {
        //如果文件夹没有图片
        if (mImgDatas.isEmpty()) {
            ToastUtils.showShortToast("没有找到任何图片");
            return;
        }
        // maxCount is handed to the adapter along with the shown list.
        selectImageAdapter = new SelectImageAdapter(mActivity, mImgDatas, new MyImageLoader(imageLoaderUtil), R.layout.item_select_image, maxCount);
        selectImageAdapter.setOnClickImageListener(this);
        selectImageAdapter.setOnSelectImageListener(this);
        ryView.setAdapter(selectImageAdapter);
    }

    /**
     * 对后续几项 点击后的接口 进行了回调
     */
    public void setOnFragmentClickListener(OnSelectImageFragmentClickListener onFragmentClickListener) {
        // May stay null; every call site checks before using it.
        this.mOnFragmentClickListener = onFragmentClickListener;
    }


    /**
     * 当从预览页面返回后 ，对照片选择数量进行更新，这里只更新处于当前位置的id
     *
     * @param path 该照片的全局路径
     */
    public void updateImageSelectedStatus(String path) {
        // Refreshes the buttons from the shared selection, then finds the row to redraw in
        // whichever view the title says is shown.
        updateHintText(SelectImageActivity.mSelectedImgs.size());
        String catalogue = tvCatalogue.getText().toString();
        int position;
        //如果当前位置找不到该图片 则说明这个图片不是在当前的文件夹里 则不更新
        if (catalogue.equals("图片")) {
            if (mAllImgDatas.contains(path)) {
                // In the all view mImgDatas holds the same paths in the same order as
                // mAllImgDatas, so this index matches the grid row.
                position = mAllImgDatas.indexOf(path);
            } else {
                position = -1;
            }

        } else {
            if (path.contains(catalogue)) {
                // Cuts after the title and one separator. With title "X" and path "/s/X/a.jpg",
                // lastIndexOf gives 3, and 3 + 1 + 1 = 5 yields "a.jpg", looked up among the bare
                // names.
                String fileName = path.substring(path.lastIndexOf(catalogue) + catalogue.length() + 1);
                position = mImgDatas.indexOf(fileName);
            } else {
                // A path without the title is looked up as it is and usually gives -1.
                position = mImgDatas.indexOf(path);
            }
        }
        // -1 means the image is not in the current view, so nothing is redrawn.
        if (selectImageAdapter != null && position != -1) {
            selectImageAdapter.notifyItemChanged(position);
        }
    }

    /**
     * 对待处理的接口进行回调
     */
    public interface OnSelectImageFragmentClickListener {

        void toPreviewSelectedImage(ArrayList<String> data, int currentPosition, String catalogue);

        void toCertain();

    }


    /**
     * Runs on the thread locateImage starts and fills the four shared lists; the main thread reads
     * them after the handler message. The query uses all columns, filters on MIME type and sorts
     * by DATE_ADDED descending.
     */
    class LocateRunnable implements Runnable {

        @Override
        public void run() {
            Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentResolver resolver = mActivity.getContentResolver();
            //图片,查询带有图片的格式
            Cursor cursor = resolver.query(imageUri, null, MediaStore.Images.Media.MIME_TYPE + "=? or " +
                    MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=? or " +
                    MediaStore.Images.Media.MIME_TYPE + "=?", new String[]{"image/jpeg", "image/png", "image/jpeg", "image/JPEG"}, MediaStore.Images.Media.DATE_ADDED + " DESC");
            String firstImage = null;

            //遍历cursor中的内容
            while (cursor.moveToNext()) {
                //获得该图片路径
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));

                if (firstImage == null) {
                    firstImage = path;
                }
                // A path with no parent is skipped before it reaches either list.
                File parentFile = new File(path).getParentFile();
                if (parentFile == null)
                    continue;
                String dirPath = parentFile.getAbsolutePath();

                mImgDatas.add(path);
                mAllImgDatas.add(path);

                //利用mDirPaths防止多次扫描同一个文件夹
                if (mDirPaths.contains(dirPath)) {
                    continue;
                } else {
                    mDirPaths.add(dirPath);
                    //添加一个所有文件夹
                    if (mDirPaths.size() == 1) {
                        ImageFloder imageFloder = new ImageFloder();
                        imageFloder.setDir(SHOW_AII);
                        imageFloder.setFirstImagePath(path);
                        imageFloder.setSelected(true);
                        mImageFloders.add(imageFloder);
                    }
                    //初始化imageFloder
                    ImageFloder imageFloder = new ImageFloder();
                    imageFloder.setDir(dirPath);
                    imageFloder.setFirstImagePath(path);

                    // An unlistable folder stays in mDirPaths but gets no entry, so its images
                    // show only in the all view.
                    if (parentFile.list() == null) {
                        continue;
                    }
                    // The count comes from the directory listing with the same suffix filter as
                    // selected(), not from the query rows.
                    int picSize = parentFile.list(new FilenameFilter() {
                        @Override
                        public boolean accept(File dir, String filename) {
                            return filename.endsWith(".jpg") || filename.endsWith(".png") || filename.endsWith(".jpeg") || filename.endsWith(".JPEG");
                        }
                    }).length;
                    imageFloder.setCount(picSize);
                    mImageFloders.add(imageFloder);

                }

            }
            // Closed after the loop; mDirPaths is dropped and handleMessage ignores the message's
            // what value.
            cursor.close();

            //扫面完成后，通知主线程切换
            mDirPaths = null;
            mHandler.sendEmptyMessage(0);
        }
    }
}
