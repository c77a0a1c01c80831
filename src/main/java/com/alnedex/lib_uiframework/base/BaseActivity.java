/*
 * Base activity that wires up swipe-back, optional layout inflation with ButterKnife binding,
 * registration in the shared ActivityHelper stack and a CompositeDisposable for Rx work. onCreate
 * runs in a fixed order: swipe-back helper, then content view, then stack push, then the subclass
 * hooks initData, initView and initToGetData. onDestroy clears the disposables and drops the
 * activity from the stack. Back presses go through the swipe-back helper, and the toolbar helpers
 * look up views by id in the current layout.
 */
package com.alnedex.lib_uiframework.base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.alnedex.lib_uiframework.R;
import com.alnedex.lib_uiframework.swipebacklayout.ActivityHelper;
import com.alnedex.lib_uiframework.swipebacklayout.BGASwipeBackHelper;
import com.alnedex.lib_utils.StatusBarUtils;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;

/**
@description: Activity基类
**/
public abstract class BaseActivity extends RxAppCompatActivity implements BGASwipeBackHelper.Delegate {

    protected BGASwipeBackHelper mSwipeBackHelper;
    protected Activity mActivity;
    protected View rootView;
    private CompositeDisposable mCompositeSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /*滑动返回初始化*/
        initSwipeBackFinish();

        // A subclass returning 0 gets no content view and no ButterKnife binding, and rootView
        // stays null, so it must set its own view before initView looks anything up.
        int contentLayoutId = getContentLayoutId();
        mActivity = this;
        if (0 != contentLayoutId) {
            rootView = LayoutInflater.from(this).inflate(contentLayoutId, null);
            setContentView(rootView);
            // Binding has to come after setContentView, because the annotated views are only found
            // once the layout is attached.
            ButterKnife.bind(this);
        }

        // The activity is pushed before the subclass hooks run, so ActivityHelper already sees it
        // as the current activity during initData and initView.
        ActivityHelper.getInstance().pushActivity(this);
        initData();
        initView();
        initToGetData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The disposables are cleared so that Rx results arriving after destruction are not
        // delivered to this activity.
        onUnsubscribe();
        ActivityHelper.getInstance().removeActivity(this);
    }

    /**
     * 是否有权限申请
     */
    public boolean isRequestPermissions(){
        // Returns true on API 23 and above, where permissions are requested at runtime, and false
        // on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    protected void initSwipeBackFinish() {
        // onBackPressed and onSwipeBackLayoutExecuted both use this helper, so it must be created
        // here before any back event can arrive. With the 0.3 threshold, a drag released past 30%
        // of the width finishes the activity.
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);
        // 设置滑动返回是否可用
        mSwipeBackHelper.setSwipeBackEnable(true);
        // 设置是否仅仅跟踪左侧边缘的滑动返回
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(true);
        // 设置是否是微信滑动返回样式
        mSwipeBackHelper.setIsWeChatStyle(true);
        // 设置阴影资源 id
        mSwipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow);
        // 设置是否显示滑动返回的阴影效果
        mSwipeBackHelper.setIsNeedShowShadow(true);
        // 设置是否让阴影效果渐变
        mSwipeBackHelper.setIsShadowAlphaGradient(true);
        // 设置触发释放后自动滑动返回的阈值
        mSwipeBackHelper.setSwipeBackThreshold(0.3f);
        // 设置底部导航条是否悬浮在内容上
        mSwipeBackHelper.setIsNavigationBarOverlap(false);
    }

    public abstract int getContentLayoutId();

    @Override
    public void onSwipeBackLayoutExecuted() {
        mSwipeBackHelper.swipeBackward();
    }

    @Override
    public void onBackPressed() {
        // 正在滑动返回的时候取消返回按钮事件
        if (mSwipeBackHelper.isSliding()) {
            return;
        }
        // Going back through the helper instead of super.onBackPressed keeps the swipe-back exit
        // animation consistent with the swipe gesture.
        mSwipeBackHelper.backward();
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {
    }

    @Override
    public void onSwipeBackLayoutCancel() {
    }

    /**
     * 初始化ToolBar
     */
    protected Toolbar initToolBar(int stringRes) {
        return initToolBar(getString(stringRes), android.R.color.white);
    }

    /**
     * 初始化ToolBar
     */
    protected Toolbar initToolBar(String title) {
        return initToolBar(title, android.R.color.white);
    }

    /**
     * 初始化ToolBar
     */
    protected Toolbar initToolBar(String title, int color) {
        setStatusBarLightMode();
        // getView returns null when the layout has no toolbar; the title text is still set if a
        // toolbar_title view exists.
        final Toolbar toolBar = getView(R.id.toolbar);
        if (toolBar != null) {
            setSupportActionBar(toolBar);
            // The action bar's own title is blanked so that only the toolbar_title text view shows
            // the title.
            getSupportActionBar().setTitle("");
            // color is a color resource id, resolved here; the one-argument overloads pass white.
            toolBar.setBackgroundColor(ContextCompat.getColor(mActivity, color));
        }
        AppCompatTextView tvTilte = getView(R.id.toolbar_title);

        if (tvTilte != null) {
            tvTilte.setText(title);
        }
        return toolBar;
    }

    protected void setStatusBarLightMode() {
        StatusBarUtils.StatusBarLightMode(this);
    }

    protected void setStatusBarColor(int color) {
        // An alpha of 0 is passed, giving the plain color with no extra darkening.
        setStatusBarColor(color, 0);
    }

    public void setStatusBarColor(int color, int statusBarAlpha) {
        StatusBarUtils.setColorForSwipeBack(this, color, statusBarAlpha);
    }

    protected void addSubscription(Observable observable, Subscriber subscriber) {
        // Work runs on the io scheduler and results arrive on the main thread. The Observable is
        // bridged to a Flowable with BUFFER backpressure so it can drive a reactive-streams
        // Subscriber, and the returned Disposable is tracked so that onUnsubscribe stops delivery.
        addSubscription(((Observable<?>) observable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toFlowable(BackpressureStrategy.BUFFER)
                .subscribe(subscriber::onNext, subscriber::onError, subscriber::onComplete, subscriber::onSubscribe));
    }

    protected void addSubscription(Disposable subscription) {
        // The container is created on first use, so activities that never subscribe allocate
        // nothing.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeDisposable();
        }
        mCompositeSubscription.add(subscription);
    }

    public void onUnsubscribe(){
        if(mCompositeSubscription != null) {
            // clear disposes everything but leaves the container usable, so later addSubscription
            // calls still work.
            mCompositeSubscription.clear();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    protected <T extends View> T getView(int id) {
        // The return type is inferred from the assignment target, so callers need no cast; a wrong
        // type fails with ClassCastException at the call site.
        return findViewById(id);
    }

    public abstract void initData();

    public abstract void initView();

    public void initToGetData() {
    }
}
