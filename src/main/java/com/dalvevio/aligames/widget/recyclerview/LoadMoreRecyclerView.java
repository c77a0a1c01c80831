/*
 * A RecyclerView that asks its owner for more items when scrolling stops at the end of the list.
 * setAdapter requires a HeaderAndFooterAdapter and appends a footer holding a progress bar and a
 * "no more data" row. onScrollStateChanged shows the bar and calls the OnLoadMoreCallback, and the
 * owner hides it again with loadMoreComplete. setCanLoadMore gates the whole check and picks which
 * footer rows show, so the order is setAdapter, setLoadMoreCallBack, setCanLoadMore(true, ...),
 * then loadMoreComplete after each page.
 */
package com.dalvevio.aligames.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dalvevio.aligames.R;
import com.dalvevio.aligames.widget.recyclerview.magnarecyclerviewadapter.HeaderAndFooterAdapter;

public class LoadMoreRecyclerView extends RecyclerView {
    public interface OnLoadMoreCallback {
        void loadMore();
    }

    private HeaderAndFooterAdapter mAdapter;
    private View mFooterView;
    private Context mContext;
    private ProgressBar mProgressBar;
    private LinearLayout noMoreDate;
    private LinearLayout linearlayout_load_pb;
    /**
     * False until setCanLoadMore(true, ...) is called, so nothing loads by default.
     */
    private boolean canLoadMore;
    private boolean isUp = false;
    public OnLoadMoreCallback mLoadMoreCallBack;

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Other adapter types throw, since the footer is added through
        // HeaderAndFooterAdapter.addFooterView; the footer goes in before super.setAdapter, so the
        // first binding already includes it.
        if (!(adapter instanceof HeaderAndFooterAdapter))
            throw new RuntimeException("必须使用 HeaderAndFooterAdapter 设置adapter");
        mAdapter = (HeaderAndFooterAdapter) adapter;
        mFooterView = LayoutInflater.from(mContext).inflate(R.layout.layout_load_more, null);
        mProgressBar = mFooterView.findViewById(R.id.footer_load_pb);
        noMoreDate = mFooterView.findViewById(R.id.load_completed);
        linearlayout_load_pb = mFooterView.findViewById(R.id.linearlayout_load_pb);
        mProgressBar.setVisibility(GONE);
        noMoreDate.setVisibility(GONE);
        mFooterView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mAdapter.addFooterView(mFooterView);
        super.setAdapter(adapter);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);

        // Checks only once scrolling has fully stopped, so a fling leads to a single check when it
        // settles.
        if (state != RecyclerView.SCROLL_STATE_IDLE || !canLoadMore) {
            return;
        }

        LayoutManager layoutManager = getLayoutManager();
        int index = 0;
        // Staggered grids report one last position per span, and the largest is the furthest item
        // fully shown; any manager other than the two grid types is cast to LinearLayoutManager.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int[] intArray = new int[staggeredGridLayoutManager.getSpanCount()];
            staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(intArray);
            index = findMaxValue(intArray);
        } else if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            index = gridLayoutManager.findLastCompletelyVisibleItemPosition();
        } else {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            index = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        }
        //判断是否可以加载更多
        if (index >= layoutManager.getItemCount() - 1 && mLoadMoreCallBack != null) {
            if (mProgressBar != null) {
                mProgressBar.setVisibility(VISIBLE);
                mLoadMoreCallBack.loadMore();
            }
        }
    }

    public void loadMoreComplete(int itemCount, int size) {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(GONE);
        }
        // Insertion is reported from one past itemCount: with itemCount 10 and size 5, positions
        // 11 to 15 are announced.
        mAdapter.notifyItemRangeInserted(itemCount + 1, size);
    }

    public void loadMoreComplete() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(GONE);
        }
    }

    public void setLoadProgressGone() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(GONE);
        }
    }

    public void setLoadMoreCallBack(OnLoadMoreCallback callBack) {
        mLoadMoreCallBack = callBack;
    }

    private int findMaxValue(int[] values) {
        int max = values[0];
        for (int aValue : values) {
            if (aValue > max) {
                max = aValue;
            }
        }
        return max;
    }

    /**
     * With loading off, type 1 hides the loading row and the "no more" row, while other types show
     * the "no more" row; turning loading on hides it. The null checks cover calls made before
     * setAdapter inflates the footer.
     */
    public void setCanLoadMore(boolean canLoadMore, int type) {
        this.canLoadMore = canLoadMore;
        if (!canLoadMore) {
            if (type == 1) {
                if (linearlayout_load_pb != null) {
                    linearlayout_load_pb.setVisibility(GONE);
                }
                if (noMoreDate != null) {
                    noMoreDate.setVisibility(GONE);
                }
            } else {
                if (noMoreDate != null) {
                    noMoreDate.setVisibility(VISIBLE);
                }
            }
        } else {
            if (noMoreDate != null) {
                noMoreDate.setVisibility(GONE);
            }
        }
    }
}
