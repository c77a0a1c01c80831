/*
 * Gives a sticky-header decoration one cached, measured header view per header id, and reports
 * whether a row starts or ends its group. isHeader and isFooter compare a row's header id with its
 * neighbours' ids and record the answer by adapter position. getHeaderHeight records heights the
 * same way. This lets wasHeader, wasFooter and a holder being removed look the values up by layout
 * position. clear and the onItemRange methods drop cached views when the data changes.
 */
package com.dalvevio.aligames.widget.recyclerviewstickyheaders;

import android.util.LongSparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 头部（尾部）View的缓存：每个分组一个View，用分组第一项的位置绑定并按RecyclerView宽度测量。
 * 记下每个位置是否为头部/尾部及头部高度，供删除动画时（wasHeader/wasFooter）使用
 */
public class StickyRecyclerViewHeaderStore {

    private final RecyclerView recyclerView;
    private final StickyRecyclerViewHeadersAdapter adapter;
    /**
     * Keyed by header id rather than position, so all rows in a group share one view.
     */
    private final LongSparseArray<View> headerViews = new LongSparseArray<>();
    private final SparseBooleanArray headerFlags = new SparseBooleanArray();
    private final SparseBooleanArray footerFlags = new SparseBooleanArray();
    private final SparseIntArray headerHeights = new SparseIntArray();

    /**
     * @param isSticky 是否吸顶：由装饰类按它绘制，缓存对两种情况相同
     */
    public StickyRecyclerViewHeaderStore(RecyclerView recyclerView, StickyRecyclerViewHeadersAdapter adapter, boolean isSticky) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    /**
     * 该条目是否是分组的第一项（上方画头部）
     */
    public boolean isHeader(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        long headerId = adapter.getHeaderId(position);
        // A negative header id means the row has no header. Example: ids 0, 0, 1 make positions 0
        // and 2 headers.
        boolean isHeader = headerId >= 0 && (position == 0 || adapter.getHeaderId(position - 1) != headerId);
        headerFlags.put(position, isHeader);
        return isHeader;
    }

    /**
     * 条目被删除前是否是头部
     */
    public boolean wasHeader(RecyclerView.ViewHolder holder) {
        return headerFlags.get(holder.getLayoutPosition(), false);
    }

    /**
     * 该条目是否是分组的最后一项（下方画尾部）
     */
    public boolean isFooter(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        long headerId = adapter.getHeaderId(position);
        int count = recyclerView.getAdapter().getItemCount();
        // Mirror of isHeader: ids 0, 0, 1 make positions 1 and 2 footers. The last row is a footer
        // whenever its id is non-negative.
        boolean isFooter = headerId >= 0 && (position == count - 1 || adapter.getHeaderId(position + 1) != headerId);
        footerFlags.put(position, isFooter);
        return isFooter;
    }

    /**
     * 条目被删除前是否是尾部
     */
    public boolean wasFooter(RecyclerView.ViewHolder holder) {
        return footerFlags.get(holder.getLayoutPosition(), false);
    }

    public int getHeaderHeight(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            // A holder with no adapter position gets the height recorded earlier for its layout
            // position, or 0 if none was recorded.
            return headerHeights.get(holder.getLayoutPosition(), 0);
        }
        int height = getHeaderViewByItem(holder).getMeasuredHeight();
        headerHeights.put(position, height);
        return height;
    }

    /**
     * 条目所在分组的头部View，没有则创建、绑定、测量并缓存
     */
    @SuppressWarnings("unchecked")
    public View getHeaderViewByItem(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            // For a row being removed, the header id is read at the index the row last occupied.
            position = holder.getLayoutPosition();
        }
        long headerId = adapter.getHeaderId(position);
        View headerView = headerViews.get(headerId);
        if (headerView == null) {
            //用分组第一项的位置绑定
            int headerPosition = position;
            // Walks back to the group's first row. With ids 0, 0, 1, 1 and position 3, it stops at
            // 2 because position 1 has a different id.
            while (headerPosition > 0 && adapter.getHeaderId(headerPosition - 1) == headerId) {
                headerPosition--;
            }
            RecyclerView.ViewHolder headerHolder = adapter.onCreateViewHodler(recyclerView);
            adapter.onBindViewHolder(headerHolder, headerPosition);
            headerView = headerHolder.itemView;
            // Measured and laid out here, so getMeasuredHeight and drawing have a size without the
            // view being added to a layout.
            measureHeader(headerView);
            headerViews.put(headerId, headerView);
        }
        return headerView;
    }

    private void measureHeader(View headerView) {
        ViewGroup.LayoutParams lp = headerView.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(lp);
        }
        // Width is exactly the list's width and height is unconstrained. getChildMeasureSpec
        // subtracts the list's padding and applies the view's layout params, which default to
        // MATCH_PARENT wide and WRAP_CONTENT tall.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(), View.MeasureSpec.UNSPECIFIED);
        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, recyclerView.getPaddingLeft() + recyclerView.getPaddingRight(), lp.width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, recyclerView.getPaddingTop() + recyclerView.getPaddingBottom(), lp.height);
        headerView.measure(childWidth, childHeight);
        headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
    }

    /**
     * 数据整体变化：丢弃全部缓存
     */
    public void clear() {
        headerViews.clear();
        headerFlags.clear();
        footerFlags.clear();
        headerHeights.clear();
    }

    /**
     * 条目内容变化：丢弃这些条目所在分组的头部View，下次重新绑定
     */
    public void onItemRangeChange(int positionStart, int itemCount) {
        // Each changed row drops its group's view, so the next getHeaderViewByItem rebinds it with
        // fresh data. Several rows of one group simply remove the same key.
        for (int i = positionStart; i < positionStart + itemCount; i++) {
            headerViews.remove(adapter.getHeaderId(i));
        }
    }

    /**
     * 以下结构变化会使分组与位置的对应改变：丢弃头部View，保留各位置的标记供删除动画使用
     */
    public void onItemRangeInserted(int positionStart, int itemCount) {
        headerViews.clear();
    }

    public void onItemRangeMoved(int fromPosition, int toPosition) {
        headerViews.clear();
    }

    public void onItemRangeRemoved(int positionStart, int itemCount) {
        headerViews.clear();
    }
}
