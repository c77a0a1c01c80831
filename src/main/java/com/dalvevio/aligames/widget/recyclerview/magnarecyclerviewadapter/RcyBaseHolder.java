/*
 * ViewHolder that looks up each child view by id once and caches it in a SparseArray. Each setter
 * fetches its view through getView and returns this, so calls can be chained.
 */
package com.dalvevio.aligames.widget.recyclerview.magnarecyclerviewadapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用ViewHolder：按id缓存子View，并提供常用的设置方法
 */
public class RcyBaseHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews = new SparseArray<>();

    public RcyBaseHolder(View itemView) {
        super(itemView);
    }

    /**
     * 通过id获取子View（缓存）
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // A null lookup result is stored too. Since get also returns null for it, the id is
            // looked up again on the next call.
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: the caller chooses V, and a wrong view type fails with
        // ClassCastException where the result is assigned.
        return (V) view;
    }

    public RcyBaseHolder setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public RcyBaseHolder setTextColor(int viewId, int color) {
        TextView textView = getView(viewId);
        textView.setTextColor(color);
        return this;
    }

    public RcyBaseHolder setImageResource(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    /**
     * true显示，false隐藏（GONE）
     */
    public RcyBaseHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public RcyBaseHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }
}
