/*
 * Draws header views above list items and, in sticky mode, pins a header for the topmost visible
 * child to the top of the list. getItemOffsets reserves top space the height of the header for
 * items the store marks as headers. drawSticykHeader walks the visible children from bottom to top
 * and paints each header at its item's decorated top. The y of each drawn header is carried up the
 * loop in lastDrawY, so the pinned header at child index 0 can be pushed up by the header drawn
 * just below it. Positions below firstItemDecorationPosition get neither space nor a header. An
 * optional adapter observer keeps the store's position-based state in step with data changes.
 */
package com.dalvevio.aligames.widget.recyclerviewstickyheaders;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public class StickyRecyclerViewHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private final StickyRecyclerViewHeaderStore headerStore;
    private String TAG = "RecyclerSticky_TAG";
    /**
     * This defaults to 0, so every position is decorated until a threshold is set.
     */
    private int firstItemDecorationPosition;
    private boolean isSticky;

    /************************** public api *****************************/
    public StickyRecyclerViewHeaderItemDecoration(RecyclerView recyclerView, StickyRecyclerViewHeadersAdapter adapter, boolean isSticky, RecyclerView.Adapter dataAdapter) {
        // The same isSticky flag is given to the store and is kept here for the drawing logic.
        headerStore = new StickyRecyclerViewHeaderStore(recyclerView, adapter, isSticky);
        this.isSticky = isSticky;
        if (dataAdapter != null) {
            registerAdapterDataObserver(dataAdapter);
        }
    }
    public StickyRecyclerViewHeaderItemDecoration(RecyclerView recyclerView, StickyRecyclerViewHeadersAdapter adapter) {
        // Defaults to sticky mode with no adapter observer.
        this(recyclerView, adapter, true);
    }

    public StickyRecyclerViewHeaderItemDecoration(RecyclerView recyclerView, StickyRecyclerViewHeadersAdapter adapter, boolean isSticky) {
        this(recyclerView, adapter, isSticky, null);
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

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        final RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);

        // Items before the threshold get no top space at all.
        if (viewHolder.getAdapterPosition() < firstItemDecorationPosition) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        boolean isHeader = lp.isItemRemoved() ? headerStore.wasHeader(viewHolder) : headerStore.isHeader(viewHolder);
        // The top offset equals the header height, and drawSticykHeader paints the header into
        // that gap.
        outRect.set(0, isHeader ? headerStore.getHeaderHeight(viewHolder) : 0, 0, 0);
    }

    /**************************************************self private fuction ***********************************************/

    /**
     * 绘制固定的header
     */
    private void drawSticykHeader(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        RecyclerView.LayoutParams layoutParams = null;
        float lastDrawY = 0;
        // Walking from the last child to the first means that, when index 0 is reached, lastDrawY
        // holds the y of the nearest header drawn below it.
        for (int i = childCount - 1; i >= 0; i--) {
            final View child = parent.getChildAt(i);
            layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (layoutParams.isViewInvalid() || layoutParams.isItemRemoved()) {
                continue;
            }
            final RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
            if (holder.getAdapterPosition() < firstItemDecorationPosition) {
                continue;
            }
            // In sticky mode the first visible child is always drawn, even if the store does not
            // mark it as a header; other children need isHeader.
            if (!(isSticky && i == 0 || headerStore.isHeader(holder))) {
                continue;
            }
            final float childCurrentTransitionY = ViewCompat.getTranslationY(child);
            View headerView = headerStore.getHeaderViewByItem(holder);
            if (headerView.getVisibility() != View.VISIBLE) {
                continue;
            }
            float leftMargin = 0f;
            final int temHeaderHeight = headerStore.getHeaderHeight(holder);
            final float headerY = getHeaderY(child, layoutManager);
            final float headerYNew;
            // the sticky header is pushed up by the next header below it
            if (isSticky && lastDrawY > 0 && lastDrawY < (childCurrentTransitionY + temHeaderHeight)) {
                // For example, with a header height of 50, no translation and the next header
                // drawn at y 30: 30 < 50, so the pinned header moves to y -20 and its bottom meets
                // that next header.
                headerYNew = lastDrawY - temHeaderHeight;
            }else{
                headerYNew = headerY;
            }
            // translationY is added so headers follow item animations.
            final float headerDisY = headerYNew + childCurrentTransitionY;
            c.save();
            c.translate(leftMargin, headerDisY);
            headerView.draw(c);
            c.restore();
            // If the bottom-most child's header lands within one header height of the top,
            // lastDrawY is not updated. For example, with a height of 50 and a y of 20, lastDrawY
            // stays 0, and the check lastDrawY > 0 then stops it from pushing the pinned header.
            if(i == childCount -1 && headerDisY < temHeaderHeight) {
            }else{
                lastDrawY = headerDisY;
            }
        }
    }

    private float getHeaderY(View child, RecyclerView.LayoutManager layoutManager){
        // The clamp to 0 happens only in sticky mode; in non-sticky mode a negative top is kept,
        // so headers scroll off with their items.
        if(isSticky && layoutManager.getDecoratedTop(child) < 0){
            return 0;
        }
        return layoutManager.getDecoratedTop(child);
    }


    /**
     * This is read by getItemOffsets and drawSticykHeader on every pass, so a new value applies
     * from the next layout and draw.
     */
    public void setFirstItemDecorationPosition(int firstItemDecorationPosition) {
        this.firstItemDecorationPosition = firstItemDecorationPosition;
    }

    public int getFirstItemDecorationPosition() {
        return firstItemDecorationPosition;
    }

    public void registerAdapterDataObserver(RecyclerView.Adapter dataAdapter) {
        // Each call adds a new observer instance to the given adapter.
        dataAdapter.registerAdapterDataObserver(new AdapterDataObserver());
    }

    /**
     * Turns adapter change events into store updates; onChanged clears the whole store because it
     * gives no range, and moves forward only the start and end positions.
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
            headerStore.onItemRangeMoved(fromPosition, toPosition);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            headerStore.onItemRangeRemoved(positionStart, itemCount);
        }
    }
}
