/*
 * Draws a footer view under each item the header store marks as a footer, and under the last
 * adapter item, on top of the list contents. getItemOffsets reserves bottom space the height of
 * that view. drawSticykHeader then paints the store's view for each such visible child at the top
 * of that gap, moved by the child's translationY. The store is built in non-sticky mode, so
 * footers scroll with their items. An optional adapter observer passes data changes to the store
 * so its position-based state follows inserts, moves and removals.
 */
package com.dalvevio.aligames.widget.recyclerviewItemdecoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvevio.aligames.widget.recyclerviewstickyheaders.StickyRecyclerViewHeaderStore;
import com.dalvevio.aligames.widget.recyclerviewstickyheaders.StickyRecyclerViewHeadersAdapter;

/**
 * Des: 尾项装饰
 */

public class RcyFooterItemDecoration extends RecyclerView.ItemDecoration {
    private final StickyRecyclerViewHeaderStore headerStore;
    private String TAG = "RecyclerSticky_TAG";


    public RcyFooterItemDecoration(final RecyclerView recyclerView, StickyRecyclerViewHeadersAdapter adapter, RecyclerView.Adapter dataAdapter) {
        // The false flag builds the store in non-sticky mode, so nothing is pinned to the list
        // edge.
        headerStore = new StickyRecyclerViewHeaderStore(recyclerView, adapter, false);
        if (dataAdapter != null) {
            // Without an observer the store is not told of adapter changes by this class.
            registerAdapterDataObserver(dataAdapter);
        }
    }

    public RcyFooterItemDecoration(final RecyclerView recyclerView, StickyRecyclerViewHeadersAdapter adapter) {
        this(recyclerView, adapter, null);
    }


    /************************************************** public api ***********************************************/
    public StickyRecyclerViewHeaderStore getHeaderStore() {
        return headerStore;
    }
    /************************************************** overwrite ***********************************************/

    /**
     * draw item 栏目融合条目后绘制
     */
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        drawSticykHeader(canvas, parent);
    }

    /**
     * 绘制偏移
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        final RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
        // A removed item no longer has a valid adapter position, so the store is asked whether it
        // was a footer. Otherwise the store's answer is combined with a last-item check: with 10
        // items, position 9 always qualifies.
        boolean isFooter = lp.isItemRemoved() ? headerStore.wasFooter(viewHolder)
                : headerStore.isFooter(viewHolder) || parent.getAdapter().getItemCount() - 1 == viewHolder.getAdapterPosition();
        // Reserves bottom space equal to the footer height, under every footer and under the last
        // adapter item, as drawSticykHeader paints a footer there too, into exactly this gap.
        outRect.set(0, 0, 0, isFooter? headerStore.getHeaderHeight(viewHolder) : 0);
    }

    /**************************************************self private fuction ***********************************************/

    /**
     * 绘制尾项视图
     */
    private void drawSticykHeader(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        RecyclerView.LayoutParams layoutParams = null;
        // Children are walked in layout order, and each qualifying child gets its own footer
        // drawn.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Views that are invalid or being removed are skipped, so no footer is painted for an
            // item that is animating out.
            if (layoutParams.isViewInvalid() || layoutParams.isItemRemoved()) {
                continue;
            }
            final RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
            // This uses the same footer rule as getItemOffsets; removed items need no wasFooter
            // branch because they were already skipped above.
            if (parent.getAdapter().getItemCount() - 1 != holder.getAdapterPosition() && !headerStore.isFooter(holder)) {
                continue;
            }
            View headerView = headerStore.getHeaderViewByItem(holder);
            if (headerView.getVisibility() != View.VISIBLE) {
                continue;
            }
            final float childCurrentTransitionY = ViewCompat.getTranslationY(child);
            final int temHeaderHeight = layoutManager.getBottomDecorationHeight(child);
            // This is the top of the reserved gap. For example, a decorated bottom of 500 and a
            // bottom decoration of 60 draw the footer at y 440.
            final int headerY = layoutManager.getDecoratedBottom(child) - temHeaderHeight;
            // footer space not laid out yet: refresh and draw on the next pass
            if(temHeaderHeight <= 0){
                // Returning here also skips any later children in this pass, so no footer is drawn
                // until the next frame.
                parent.getAdapter().notifyDataSetChanged();
                return;
            }
            final float leftMargin = 0;
            c.save();
            // translationY is added so the footer follows item animations; the sum is truncated to
            // an int.
            c.translate(leftMargin, (int) (headerY + childCurrentTransitionY));
            headerView.draw(c);
            c.restore();
        }
    }


    public void registerAdapterDataObserver(RecyclerView.Adapter dataAdapter) {
        // Each call adds a new observer instance to the given adapter.
        dataAdapter.registerAdapterDataObserver(new AdapterDataObserver());
    }

    /**
     * Turns adapter change events into store updates; onChanged clears the whole store because it
     * gives no range.
     */
    private class AdapterDataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            headerStore.clear();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            headerStore.onItemRangeChange(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            headerStore.onItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Only the start and end positions reach the store; itemCount is not forwarded.
            headerStore.onItemRangeMoved(fromPosition, toPosition);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            headerStore.onItemRangeRemoved(positionStart, itemCount);
        }
    }
}
