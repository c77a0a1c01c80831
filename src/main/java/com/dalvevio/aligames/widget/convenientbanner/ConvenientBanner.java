/*
 * A banner that inflates its own layout, shows a data list in a CBLoopViewPager, draws one
 * indicator dot per item and can turn pages by itself on a timer. setPagers must come first: it
 * stores the list, builds the adapter and indicators, and startTurning, stopTurning and the
 * indicator code do nothing while the list is empty. Auto-turning runs as a self-reposting
 * AdSwitchTask on the view's message queue, and isTurning records whether it is scheduled. A press
 * pauses turning and the release resumes it only if it was running. A page listener given before
 * the data arrives is later moved behind the indicator listener.
 */
package com.dalvevio.aligames.widget.convenientbanner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.alnedex.datizzz.R;
import com.dalvevio.aligames.widget.convenientbanner.adapter.CBViewPagerAdapter;
import com.dalvevio.aligames.widget.convenientbanner.holder.CBViewHodlerCreator;
import com.dalvevio.aligames.widget.convenientbanner.listener.CBPagerChangeListener;
import com.dalvevio.aligames.widget.convenientbanner.listener.OnBannerItemClickListener;
import com.dalvevio.aligames.widget.convenientbanner.view.CBLoopViewPager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends LinearLayout {

    private CBLoopViewPager cbLoopViewPager;

    private boolean isTurning;//是否处于翻页
    private boolean turnAfterTouch;//按下时是否在翻页，抬起后据此恢复
    private boolean canLoop;//是否支持循环

    private List<T> mDatas;//数据源
    private int indicatorStyle;//指示器样式
    private LinearLayout indicatorParent;//指示器
    private ArrayList<View> mPointViews;//指示器View
    private int autoTurningTime;//自动播放的时间间隔
    private AdSwitchTask adSwitchTask;//自动播放任务
    private RelativeLayout rlParent;
    private CBPagerChangeListener cbPagerChangeListener;
    private ViewPager.OnPageChangeListener viewPagerOnPageChangeListener;

    private boolean canAutoLoop = true;//能否自动滚动

    private ViewPagerScroller scroller;//viewPager的自定义速度
    private boolean isCanlceAutoLoop = false;
    private CBViewPagerAdapter adapter;

    public ConvenientBanner(Context context) {
        super(context);
        init(context);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypedArray(attrs, 0);
        init(context);
    }

    public ConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypedArray(attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化配置参数
     */
    private void initTypedArray( AttributeSet attrs, int defStyle) {
        // Styled attributes fall back to no looping and a built-in dot selector. The one-argument
        // constructor skips this, leaving indicatorStyle at 0, so no dots are built until
        // setPagerIndicatorStyle is called.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ConvenientBanner, defStyle, 0);
        canLoop = typedArray.getBoolean(R.styleable.ConvenientBanner_canLoop, false);
        indicatorStyle = typedArray.getResourceId(R.styleable.ConvenientBanner_indicatorStyle, com.dalvevio.aligames.R.drawable.preview_image_point_backgrond_selector);
        typedArray.recycle();
    }

    private void init(Context context) {
        //装载模板
        View localView = LayoutInflater.from(context).inflate(com.dalvevio.aligames.R.layout.layout_convenient_banner, this, true);
        //初始化LoopViewpager
        cbLoopViewPager = getView(localView, com.dalvevio.aligames.R.id.cb_loop_viewpager);
        //初始化指示器的容器
        indicatorParent = getView(localView, com.dalvevio.aligames.R.id.ll_indicator_parent);
        rlParent = getView(localView, com.dalvevio.aligames.R.id.rl_parent);
        //初始化广告条的自动播放事件
        adSwitchTask = new AdSwitchTask(this);
    }

    //提供一个可以泛型获取View的方法
    private <V extends View> V getView(View view, int id) {
        return view.findViewById(id);
    }

    /**
     * 初始化指示器
     */
    private void initPagerIndicator() {
        if (mDatas == null || mDatas.isEmpty()) return;//如果数据源为空，将不能渲染指示器
        if (mPointViews == null) mPointViews = new ArrayList<>();
        //数据源改变时，清空控件的集合
        mPointViews.clear();
        indicatorParent.removeAllViews();
        //添加指示器到View层，并配置他们的参数
        int count = mDatas.size();
        for (int i = 0; i < count; i++) {
            View pointView = new View(getContext());
            // Sizes are raw pixels: each dot is 15 px with 8 px on each side, so 3 items take 3 ×
            // (15 + 16) = 93 px.
            LayoutParams layoutParams = new LayoutParams(15, 15);
            layoutParams.leftMargin = 8;
            layoutParams.rightMargin = 8;
            pointView.setLayoutParams(layoutParams);
            pointView.setBackgroundResource(indicatorStyle);
            if (i == 0) {
                pointView.setEnabled(true);
            }
            mPointViews.add(pointView);
            indicatorParent.addView(pointView);
        }
        cbPagerChangeListener = new CBPagerChangeListener(mPointViews);
        cbLoopViewPager.setOnPageChangeListener(cbPagerChangeListener);
        //初始化默认位置
        cbPagerChangeListener.onPageSelected(cbLoopViewPager.getRealItemPosition());

        // A listener set before the data arrived is taken off the pager and forwarded through the
        // new indicator listener instead, so it hears each page event once.
        if (viewPagerOnPageChangeListener != null){
            cbLoopViewPager.removeOnPageChangeListener(viewPagerOnPageChangeListener);
            cbPagerChangeListener.setOnPageChangeListener(viewPagerOnPageChangeListener);
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event is always passed on and never consumed here. Lifting the finger resumes only
        // the turning that the touch paused, so a banner never started, or stopped by its caller,
        // is not set turning by a touch.
        switch (ev.getAction()) {
            /**
             * 当手指抬起或者事件事件取消时候，启动viewPager的自动滚动功能
             */
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                // A caller's setisCanlceAutoLoop(true) blocks this resume. The previous delay is
                // reused.
                if (!isCanlceAutoLoop && turnAfterTouch) startTurning(autoTurningTime);
                break;
            /**
             * 当手指按下时候，停止viewpager的自动滚动
             */
            case MotionEvent.ACTION_DOWN:
                // The turning state is saved before stopTurning clears it, so the release can tell
                // whether to resume.
                turnAfterTouch = isTurning;
                stopTurning();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * 设置viewpager的数据源
     */
    public ConvenientBanner setPagers(CBViewHodlerCreator holderCreator, List<T> datas) {
        // The list is kept by reference and shared with the adapter, so a caller can change it and
        // then call notifyDataSetChanged.
        this.mDatas = datas;
        adapter = new CBViewPagerAdapter<>(this.mDatas, holderCreator);
        cbLoopViewPager.setAdapter(adapter);
        // The loop flag is applied again after the new adapter is set.
        cbLoopViewPager.setCanLoop(canLoop);

        //设置带有指示器的viewpager的指示器
        if (indicatorStyle != 0) {//你需要使用指示器才会去渲染他
            initPagerIndicator();
        }
        return this;
    }

    /**
     * 开始自动滚动
     */
    public ConvenientBanner startTurning(int delay) {
        // With no data this returns without scheduling, and isTurning stays false.
        if (mDatas == null || mDatas.isEmpty()) return this;//数据源为空不能滚动
        // Removing the pending task first keeps a single task queued, so calling this twice does
        // not double the speed.
        if (isTurning) stopTurning();  //移除之前的任务

        autoTurningTime = delay;
        isTurning = true;
        // The delay is in milliseconds: startTurning(3000) moves one page every 3 s.
        postDelayed(adSwitchTask, autoTurningTime);
        return this;
    }

    /**
     * 停止自动滚动
     */
    public void stopTurning() {
        // With an empty list this returns before clearing isTurning.
        if (mDatas == null || mDatas.isEmpty()) return;//如果数据源为空，将自动滚动没有开启也就没法儿关闭
        isTurning = false;
        removeCallbacks(adSwitchTask);//移除滚动
    }

    /**
     * 设置指示器的对齐方式
     */
    public ConvenientBanner setPagerIndicatorAlign(PageIndicatorAlign align) {
        // The cast requires the indicator container to sit in a RelativeLayout. Each rule is set
        // to TRUE or 0, and 0 clears it, so only the chosen alignment stays active.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) indicatorParent.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
                PageIndicatorAlign.ALIGN_PARENT_LEFT == align ? RelativeLayout.TRUE : 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
                PageIndicatorAlign.ALIGN_PARENT_RIGHT == align ? RelativeLayout.TRUE : 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,
                PageIndicatorAlign.CENTIER_HORIZONTAL == align ? RelativeLayout.TRUE : 0);
        indicatorParent.setLayoutParams(layoutParams);
        return this;
    }

    /**
     * This is read only when a non-looping pager reaches its last page: false stops turning there,
     * true jumps back to the first page.
     */
    public void setCanAutoLoop(boolean canAutoLoop) {
        this.canAutoLoop = canAutoLoop;
    }

    /**
     * 设置指示器的样式
     */
    public ConvenientBanner setPagerIndicatorStyle(int indicatorStyle) {
        // The dots are rebuilt at once, but only if data has already been set.
        this.indicatorStyle = indicatorStyle;
        initPagerIndicator();
        return this;
    }

    /**
     * This only stops a touch from resuming auto-turning. startTurning still works.
     */
    public void setisCanlceAutoLoop(boolean isCanlceAutoLoop) {
        this.isCanlceAutoLoop = isCanlceAutoLoop;
    }

    /**
     * The task is static and holds the banner only weakly, so a queued task does not keep a
     * discarded banner in memory.
     */
    static class AdSwitchTask  implements Runnable {
        private final WeakReference<ConvenientBanner> reference;

        public AdSwitchTask(ConvenientBanner convenientBanner) {
            this.reference = new WeakReference< ConvenientBanner>(convenientBanner);
        }

        @Override
        public void run() {
            ConvenientBanner convenientBanner = reference.get();
            if (convenientBanner != null && convenientBanner.cbLoopViewPager != null) {
                CBLoopViewPager viewPager = convenientBanner.cbLoopViewPager;
                // The next raw pager position. While looping, the adapter's count is many times
                // the data size, so this just keeps increasing.
                int curPosition = viewPager.getCurrentItem() + 1;
                // Without looping, with 4 items on page 3, next is 4, which equals the size. The
                // pager then jumps to 0 without animation, or stops.
                if (curPosition == convenientBanner.mDatas.size() && !convenientBanner.canLoop) {
                    //不处于循环状态时到达末尾：不允许自动滚动则停止，否则回到第一个位置
                    if (!convenientBanner.canAutoLoop){
                        convenientBanner.stopTurning();
                        return;
                    }
                    viewPager.setCurrentItem(0,false);
                } else {
                    viewPager.setCurrentItem(curPosition);
                }
                //开启下一次计时，递归调用
                convenientBanner.postDelayed(convenientBanner.adSwitchTask, convenientBanner.autoTurningTime);
            }
        }
    }

    /**
     * 是否处于播放状态
     */
    public boolean isTurning() {
        return isTurning;
    }

    /**
     * 设置是否循环
     */
    public ConvenientBanner setCanLoop(boolean canLoop) {
        // The value is stored too, because setPagers reapplies it to the pager after each new
        // adapter.
        this.canLoop = canLoop;
        cbLoopViewPager.setCanLoop(canLoop);
        return this;
    }

    /**
     * 设置viewPager的滑动监听
     */
    public ConvenientBanner setViewPagerOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        // The listener is stored so that initPagerIndicator can later take it off the pager and
        // route it through the indicator listener. Until dots exist, it is attached directly.
        this.viewPagerOnPageChangeListener = onPageChangeListener;
        if (cbPagerChangeListener != null){
            cbPagerChangeListener.setOnPageChangeListener(onPageChangeListener);
        }else {
            cbLoopViewPager.addOnPageChangeListener(onPageChangeListener);
        }
        return this;
    }


    /**
     * 设置没一项的点击事件
     */
    public ConvenientBanner setOnItemClickListener(OnBannerItemClickListener onItemClickListener) {
        cbLoopViewPager.setOnBannerItemClickListener(onItemClickListener);
        return this;
    }

    /**
     * 获取当前的真实位置
     */
    public int getCurrentItme(){
       // This returns the position within the data list, or -1 when there is no pager.
       return cbLoopViewPager != null ? cbLoopViewPager.getRealItemPosition() :-1;
    }


    public ConvenientBanner setCurrentItem(int value,boolean smoothScroll){
        if (cbLoopViewPager != null)cbLoopViewPager.setCurrentItem(value,smoothScroll);
        return this;
    }

    public CBLoopViewPager getCbLoopViewPager() {
        return cbLoopViewPager;
    }

    /**
     * 初始化ViewPager的滚动速度
     */
    private void initViewPagerScroll() {
        // Reflection swaps ViewPager's private scroller for a ViewPagerScroller, so page changes
        // use its duration. A failed lookup is only printed.
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            scroller = new ViewPagerScroller(getContext());
            mScroller.set(cbLoopViewPager, scroller);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置viewpager的切换速度
     */
    public ConvenientBanner setScrollDuration(int scrollDurtion) {
        // The scroller is installed on first use only.
        if (scroller == null) initViewPagerScroll();
        scroller.setmScrollerDuration(scrollDurtion);
        return this;
    }

    /**
     * 设置手动翻页
     */
    public void setManualPageable(boolean manualPageable) {
        cbLoopViewPager.setCanScroll(manualPageable);
    }

    /**
     * 是否能手动翻页
     */
    public boolean isManualPageable() {
        return cbLoopViewPager.isCanScroll();
    }


    /**
     * 通知数据刷新
     */
    public void notifyDataSetChanged() {
        // This requires setPagers to have set an adapter. The dots are rebuilt so their count
        // matches the changed list.
        adapter.notifyDataSetChanged();
        if (indicatorStyle != 0){
            initPagerIndicator();
        }
    }

    public static enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT,
        ALIGN_PARENT_RIGHT,
        CENTIER_HORIZONTAL
    }

}
