/*
 * Declares what a sticky-header adapter supplies: a group id for each position, where a negative
 * id means no header, plus creation and binding of the header view holder.
 */
package com.dalvevio.aligames.widget.recyclerviewstickyheaders;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 分组头部（尾部）的适配器。相邻且getHeaderId相同的条目为一组：每组第一项上方画头部，最后一项下方画尾部
 */
public interface StickyRecyclerViewHeadersAdapter<VH extends RecyclerView.ViewHolder> {

    /**
     * 条目所在分组的id，小于0表示该条目没有头部
     */
    long getHeaderId(int position);

    VH onCreateViewHodler(ViewGroup parent);

    void onBindViewHolder(VH holder, int position);
}
