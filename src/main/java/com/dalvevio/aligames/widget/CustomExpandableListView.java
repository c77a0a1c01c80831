/*
 * An ExpandableListView that measures its height as the total of all its rows rather than a fixed
 * window. This lets a parent that scrolls show every item.
 */
package com.dalvevio.aligames.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class CustomExpandableListView extends ExpandableListView {
    public CustomExpandableListView(Context context) {
        super(context);
    }

    public CustomExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with the largest possible height so every item is laid out
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The top two bits of a MeasureSpec hold the mode, so the size must fit in 30 bits.
        // Integer.MAX_VALUE >> 2 fits, and AT_MOST lets the list take exactly the height its rows
        // need.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
