/*
 * Grid decoration that reads the theme's listDivider drawable once, reserves room for it in
 * getItemOffsets and paints it in onDraw. The offsets leave space to the right of and below each
 * cell, except in the last column or row. onDraw paints both lines for every child, and only the
 * offsets create the gap they fill. If the theme has no divider, offsets are zero and nothing is
 * drawn.
 */
package com.dalvevio.aligames.widget.recyclerview.recyclerviewDecoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格分割线：使用主题的listDivider，每项的右边和下边各画一条（最后一列不画右边，最后一行不画下边）
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Drawable mDivider;

    public DividerGridItemDecoration(Context context) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) return;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            //下边
            int left = child.getLeft() - params.leftMargin;
            // Extending the bottom line by one divider width lets it also cover the corner where
            // it meets the right-hand line.
            int right = child.getRight() + params.rightMargin + getDividerWidth();
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, top + getDividerHeight());
            mDivider.draw(c);
            //右边
            top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            left = child.getRight() + params.rightMargin;
            mDivider.setBounds(left, top, left + getDividerWidth(), bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        int spanCount = getSpanCount(parent);
        int itemCount = parent.getAdapter().getItemCount();
        // These checks assume each item takes one column. With 3 columns and 7 items, rows = (7 +
        // 2) / 3 = 3. Item 5 is in the last column because (5 + 1) % 3 = 0, and item 6 is in the
        // last row because 6 / 3 = 2.
        boolean lastColumn = (position + 1) % spanCount == 0;
        int rows = (itemCount + spanCount - 1) / spanCount;
        boolean lastRow = position / spanCount == rows - 1;
        outRect.set(0, 0, lastColumn ? 0 : getDividerWidth(), lastRow ? 0 : getDividerHeight());
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        // Any other layout counts as one column, so every item is in the last column and only
        // bottom offsets apply.
        return 1;
    }

    private int getDividerWidth() {
        // Clamped to at least 1 px, because a colour drawable reports an intrinsic size of -1.
        return Math.max(mDivider.getIntrinsicWidth(), 1);
    }

    private int getDividerHeight() {
        return Math.max(mDivider.getIntrinsicHeight(), 1);
    }
}
