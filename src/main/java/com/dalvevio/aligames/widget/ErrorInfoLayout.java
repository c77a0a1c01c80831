/*
 * A LinearLayout that inflates layout_error_info into itself and switches among three state panels
 * (loading, empty and network error), each held in a ViewStub and inflated on first use. Each show
 * method hides the other two panels, makes this layout visible and ends any refresh in progress on
 * the bound CommonSwipeRefreshLayout. hideEmptyLayout hides the whole layout and rewinds the
 * loading animation. The refresh button listener must be set before showNetworkView is called,
 * because it is attached only when that panel is shown.
 */
package com.dalvevio.aligames.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvevio.aligames.R;

/**
 *  类名    ErrorInfoLayout
 *  包名    com.dalvevio.aligames.widget
 *  描述    自定义错误，空数据，网络异常等错误界面
 *
 *  @see     CommonSwipeRefreshLayout
 *
 */

public class ErrorInfoLayout extends LinearLayout {

    /**
     * Stays null until its stub is first inflated; the hide methods rely on that null check to
     * skip panels never shown.
     */
    private View loadingView;
    public View emptyView;
    private View networkErrorView;
    /**
     * Attached to the network panel's refresh button each time showNetworkView runs, not when it
     * is set.
     */
    public View.OnClickListener onClickListener;
    @BindView(R.id.swiperefresh_layout)
    CommonSwipeRefreshLayout swiperefreshLayout;

    /**
     * Taken from the loading image's background on the first showLoadingView and reused on later
     * calls.
     */
    private AnimationDrawable animationDrawable;

    public ErrorInfoLayout(Context context) {
        super(context);
        initView(context);
    }

    public ErrorInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ErrorInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_error_info, this);
        // Binding must come after the inflate, because the swipe refresh view exists only once
        // layout_error_info has been added as children.
        ButterKnife.bind(this);

    }


    /**
     * 描述 展示空数据view
     */

    public void showEmptyView(int drawable, int string) {
        if (emptyView == null) {
            // A ViewStub can be inflated only once, so the result is kept and every later call
            // takes the else branch.
            emptyView = ((ViewStub) findViewById(R.id.layout_empty)).inflate();
            hideLoadingView();
            hideNetworkErrorView();
            emptyView.setVisibility(VISIBLE);
        } else {
            hideLoadingView();
            hideNetworkErrorView();
            emptyView.setVisibility(VISIBLE);
        }

        // Both arguments are resource ids; the drawable goes in the top slot, so the icon sits
        // above the hint text.
        AppCompatTextView tvEmptyHint = emptyView.findViewById(R.id.tv_empty_hint);
        tvEmptyHint.setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0);
        tvEmptyHint.setText(string);

        setVisibility(VISIBLE);
        // Stops a pull-to-refresh spinner so it does not keep spinning over the panel now shown.
        if (swiperefreshLayout != null && swiperefreshLayout.isRefreshing()) {
            swiperefreshLayout.setRefreshing(false);
        }

    }

    /**
     * 描述 展示加载界面view
     */

    public void showLoadingView() {
        if (loadingView == null) {
            // A freshly inflated stub is already visible, so only the other panels need hiding
            // here.
            loadingView = ((ViewStub) findViewById(R.id.layout_loading)).inflate();
            hideNetworkErrorView();
            hideEmptyView();
        } else {
            hideNetworkErrorView();
            hideEmptyView();
            loadingView.setVisibility(VISIBLE);
        }

        if (animationDrawable == null) {

            AppCompatImageView im_loading = loadingView.findViewById(R.id.iv_loading);
            // The cast assumes the iv_loading background is an AnimationDrawable; any other
            // drawable throws ClassCastException.
            animationDrawable = (AnimationDrawable) im_loading.getBackground();

        } else {
            animationDrawable.start();
        }
        animationDrawable.start();

        setVisibility(VISIBLE);
        if (swiperefreshLayout != null && swiperefreshLayout.isRefreshing()) {
            swiperefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 描述 展示网络异常view
     *
     */

    public void showNetworkView() {
        if (networkErrorView == null) {
            networkErrorView = ((ViewStub) findViewById(R.id.layout_network_error)).inflate();
            hideEmptyView();
            hideLoadingView();
        } else {
            hideEmptyView();
            hideLoadingView();
            networkErrorView.setVisibility(VISIBLE);
        }

        // With no listener set, the button is left without one from this class.
        if (onClickListener != null) {
            networkErrorView.findViewById(R.id.bt_refresh).setOnClickListener(onClickListener);
        }
        setVisibility(VISIBLE);
        if (swiperefreshLayout != null && swiperefreshLayout.isRefreshing()) {
            swiperefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 描述 设置刷新按钮的监听
     *
     */

    public void setButtonClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * 描述 设置刷新的监听
     *
     */

    public void setRefreshListener(CommonSwipeRefreshLayout.OnRefreshListener refreshListener) {
        swiperefreshLayout.setRefreshListener(refreshListener);
    }

    public CommonSwipeRefreshLayout getSwiperefreshLayout() {
        return swiperefreshLayout;
    }

    /**
     * 描述 隐藏加载的view
     *
     */

    public void hideLoadingView() {
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
        }
    }

    /**
     * 描述 隐藏空数据的view
     *
     */

    public void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(GONE);
        }
    }

    /**
     * 描述 隐藏网络异常的view
     *
     */

    public void hideNetworkErrorView() {
        if (networkErrorView != null) {
            networkErrorView.setVisibility(GONE);
        }
    }

    /**
     * 描述 隐藏本身的界面
     *
     */

    public void hideEmptyLayout() {
        // Stopping and selecting frame 0 leaves the first frame showing, so the hidden spinner
        // does not keep animating.
        if (animationDrawable != null) {
            animationDrawable.stop();
            animationDrawable.selectDrawable(0);
        }
        setVisibility(GONE);
    }


}
