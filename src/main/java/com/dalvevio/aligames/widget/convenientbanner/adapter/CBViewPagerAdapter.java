/*
 * Adapts a data list to pages for the banner's pager. In loop mode it reports many more pages than
 * items and maps each raw position back to a list index by modulo. Views are created through the
 * holder creator, and cached per list index once there are at least 3 items. A call to
 * notifyDataSetChanged makes every page report POSITION_NONE, so the pager rebuilds its pages.
 */
package com.dalvevio.aligames.widget.convenientbanner.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.viewpager.widget.PagerAdapter;

import com.dalvevio.aligames.widget.convenientbanner.holder.CBViewHodlerCreator;
import com.dalvevio.aligames.widget.convenientbanner.holder.Holder;

import java.util.List;

public class CBViewPagerAdapter<T> extends PagerAdapter {

    protected List<T> mDatas;//数据集合
    private CBViewHodlerCreator hodlerCreator;
    private SparseArray<View> mViews;
    private boolean canLoop;//是否支持循环

    /**
     * With 5 items and looping on, the pager sees 1500 pages.
     */
    private final int MULTIPLE_COUNT = 300;//扩大300

    //数据源更改
    private boolean isNotifyDataSetChanged;

    public CBViewPagerAdapter(List<T> mDatas, CBViewHodlerCreator hodlerCreator) {
        this.mDatas = mDatas;
        this.hodlerCreator = hodlerCreator;
    }

    @Override
    public int getCount() {
        return canLoop ?mDatas.size() * MULTIPLE_COUNT : mDatas.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int realPosition = toRealPosition(position);
        View view = getView(container.getContext(), realPosition);
        ViewParent parent = null;
        // A cached view may still be attached under another raw position. It is detached first,
        // because adding a view that already has a parent throws.
        if ((parent = view.getParent()) != null && parent.equals(container)) container.removeView(view);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public int getItemPosition(Object object) {
        // Once notified, pages report POSITION_NONE, so the pager destroys and re-instantiates
        // them with the new data.
        return isNotifyDataSetChanged ? POSITION_NONE : super.getItemPosition(object);
    }

    @Override
    public void notifyDataSetChanged() {
        isNotifyDataSetChanged = true;
        super.notifyDataSetChanged();
    }

    private View getView(Context context, int position) {
        Holder holder;
        View view;
        // With 2 items, raw pages 1, 2 and 3 map to indices 1, 0 and 1. A shared cached view could
        // then be needed twice at once. From 3 items on, 3 neighbouring pages map to distinct
        // indices.
        if (getRealCount() < 3){//数量少于3时每次新建View，不做缓存
            holder = hodlerCreator.createHolder(context);
            view = holder.createView(context);
        } else {
            if (mViews == null) mViews = new SparseArray<>();
            view = mViews.get(position);
            if (view == null) {
                holder = hodlerCreator.createHolder(context);
                view = holder.createView(context);
                view.setTag(holder);
                mViews.put(position, view);
            } else {
                holder = (Holder) view.getTag();
            }
        }
        // Data is bound on every instantiation, cached views included. Here, position is already
        // the list index.
        if (mDatas != null && !mDatas.isEmpty())
            holder.updateUI(context, position, mDatas.get(position));
        return view;
    }


    /**
     * 转换真正的postion
     */
    public int toRealPosition(int position) {
        int realCount = getRealCount();
        // This guards the modulo below against division by zero.
        if (realCount == 0)
            return 0;
        // Raw position 7 with 5 items gives index 2.
        return position % realCount;
    }

    /**
     * 返回数据集合的大小,如果数据源为空则返回0防止数据异常
     */
    public int getRealCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * 设置可以循环
     */
    public CBViewPagerAdapter setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }
}
