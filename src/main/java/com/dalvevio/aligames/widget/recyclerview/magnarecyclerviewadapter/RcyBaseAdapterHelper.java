/*
 * Base adapter with a single layout: every row inflates the same layout into an RcyBaseHolder.
 * onBindViewHolder looks up the item and passes it to the subclass's convert. clear and addAll
 * change the caller's own list, then refresh all rows with notifyDataSetChanged.
 */
package com.dalvevio.aligames.widget.recyclerview.magnarecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

/**
 * 通用单布局适配器：持有调用方传入的列表本身（调用方修改列表后notify即可），
 * 子类在convert中绑定数据。getItemCount可被子类加大（如末尾的“添加”项），超出列表的位置convert收到null
 */
public abstract class RcyBaseAdapterHelper<T> extends RecyclerView.Adapter<RcyBaseHolder> {

    private int mLayoutId;
    private List<T> mDatas;

    public RcyBaseAdapterHelper(int layoutId, List<T> datas) {
        this.mLayoutId = layoutId;
        this.mDatas = datas;
    }

    @Override
    public RcyBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
        return new RcyBaseHolder(view);
    }

    @Override
    public void onBindViewHolder(RcyBaseHolder holder, int position) {
        // When a subclass reports more rows than the list holds, the extra positions get a null
        // item, so convert must handle null.
        T item = position < mDatas.size() ? mDatas.get(position) : null;
        convert(holder, item, position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * 清空列表并刷新
     */
    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    /**
     * 追加数据并刷新
     */
    public void addAll(Collection<? extends T> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public abstract void convert(RcyBaseHolder holder, T item, int position);
}
