/*
 * Adapter side of the sticky-header setup that uses one fixed layout for every header and binds it
 * from a list by position. onCreateViewHodler inflates stickyHeaderLayoutId and wraps it in an
 * RcyBaseHolder. onBindViewHolder takes the list entry at the requested position and passes
 * holder, data and position to the subclass's convertHeaderItem.
 */
package com.dalvevio.aligames.widget.recyclerviewstickyheaders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvevio.aligames.widget.recyclerview.magnarecyclerviewadapter.RcyBaseHolder;

import java.util.List;

public abstract class RecyclerViewItemDecorationAdapterHelper<T> implements StickyRecyclerViewHeadersAdapter<RcyBaseHolder> {
    private List<T> mHeaderDatas;
    private int stickyHeaderLayoutId;

    public RecyclerViewItemDecorationAdapterHelper(List<T> data, int stickyHeaderLayoutId) {
        super();
        // The list is kept by reference, so changes the caller makes later are visible at bind
        // time.
        this.mHeaderDatas = data;
        this.stickyHeaderLayoutId = stickyHeaderLayoutId;
    }
    @Override
    public RcyBaseHolder onCreateViewHodler(ViewGroup parent) {
        // Passing false for attachToRoot gives the view the parent's layout params without adding
        // it to the parent.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(stickyHeaderLayoutId, parent, false);
        return new RcyBaseHolder(view);
    }

    @Override
    public void onBindViewHolder(RcyBaseHolder holder, int postition) {
        // The list needs an entry for every position that gets bound; otherwise get throws
        // IndexOutOfBoundsException.
        convertHeaderItem(holder,mHeaderDatas.get(postition), postition);
    }

    /**
     * convert item data
     */
    public abstract void convertHeaderItem(RcyBaseHolder holder, T data, int position);

}
