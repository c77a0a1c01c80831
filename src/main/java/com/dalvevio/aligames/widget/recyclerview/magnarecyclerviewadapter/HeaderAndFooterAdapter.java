/*
 * Wraps an inner RecyclerView adapter and appends footer views after its items. Positions below
 * the inner count go to the inner adapter unchanged, and each later position maps to one footer.
 * Each footer has its own view type, and onCreateViewHolder uses that type to return the footer
 * view in a plain ViewHolder.
 */
package com.dalvevio.aligames.widget.recyclerview.magnarecyclerviewadapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 包装一个数据适配器，在其后追加尾部View（如加载更多）。尾部项的viewType从FOOTER_TYPE开始
 */
public class HeaderAndFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int FOOTER_TYPE = 200000;

    private RecyclerView.Adapter mInnerAdapter;
    private SparseArray<View> mFooterViews = new SparseArray<>();

    public HeaderAndFooterAdapter(RecyclerView.Adapter innerAdapter) {
        this.mInnerAdapter = innerAdapter;
    }

    public void addFooterView(View view) {
        // Keys grow from FOOTER_TYPE in the order footers are added (200000, 200001, …).
        // keyAt(position - inner count) therefore finds the footer for each trailing position. The
        // inner adapter's view types must stay out of this range, or its rows would be built as
        // footers.
        mFooterViews.put(mFooterViews.size() + FOOTER_TYPE, view);
    }

    private int getRealItemCount() {
        return mInnerAdapter.getItemCount();
    }

    private boolean isFooterPosition(int position) {
        return position >= getRealItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooterPosition(position)) {
            return mFooterViews.keyAt(position - getRealItemCount());
        }
        return mInnerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View footer = mFooterViews.get(viewType);
        if (footer != null) {
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isFooterPosition(position)) {
            // Footers have no data to bind, and the inner adapter never receives a position beyond
            // its own count.
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return getRealItemCount() + mFooterViews.size();
    }
}
