/*
 * Abstract vlayout DelegateAdapter section whose subclasses supply the holder, the layout id, one
 * view type for all rows and the binding step. Rows are backed by mList, which is either count
 * copies of one item or the caller's list. onCreateViewHolder inflates the layout, wraps it
 * through getHolder and attaches a click callback. onBindViewHolder passes each row's item to
 * onViewHolder.
 */
package com.rennofen.mall.ui.main.adpater;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public abstract class GenericDelegateAdapter<T, VH extends BaseHolder> extends DelegateAdapter.Adapter<VH> {

    protected Context mContext;
    protected LayoutHelper mLayoutHelper;

    protected int mCount = -1;
    protected List<T> mList = null;
    protected BaseAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * @param layoutHelper 专门处理布局的
     * @param count 多少条布局
     */
    protected GenericDelegateAdapter(Context context, LayoutHelper layoutHelper, T t, int count) {
        mContext = context;
        mCount = count;
        mLayoutHelper = layoutHelper;

        // The same item reference is added count times, so count 4 gives four entries that are all
        // t. A count of 0 or less leaves the list empty, and getItemCount then uses the list size,
        // not mCount.
        mList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            mList.add(t);
        }
    }

    /**
     * The list is held by reference, so later changes to it show in getItemCount and getItem.
     */
    protected GenericDelegateAdapter(Context context, LayoutHelper layoutHelper, List<T> list) {
        mContext = context;
        mLayoutHelper = layoutHelper;
        mList = list;
    }

    /**
     * layoutHelper判断是什么类型的布局（几列啊 瀑布流啊 linearlayout layout help等等）
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.mLayoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        return getViewTypeItem();
    }

    @Override
    public int getItemCount() {
        return mList == null ? mCount : mList.size();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        VH vh = getHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
        vh.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                if (mList == null) {
                    return;
                }

                // The callback gets the viewType captured when the holder was created and the item
                // looked up at click time. An empty list suppresses it.
                if (mOnItemClickListener != null && mList.size() > 0) {
                    mOnItemClickListener.onItemClick(view, viewType, mList.get(position), position);
                }
            }
        });
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (mList == null) {
            return;
        }

        onViewHolder(holder, mList.get(position), position);
    }

    public List<T> getInfos() {
        return mList;
    }

    public T getItem(int position) {
        // Returns null only when no list is set. An out-of-range position still throws from
        // List.get.
        return mList == null ? null : mList.get(position);
    }

    public abstract VH getHolder(View v);

    public abstract int  getLayoutId();

    public abstract int getViewTypeItem();

    public abstract void onViewHolder(VH holder, T t, int position);

}
