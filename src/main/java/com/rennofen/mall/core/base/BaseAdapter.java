package com.rennofen.mall.core.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * List adapter over mInfos: subclasses give the row layout (by constructor or getLayoutId) and
 * bind each item in convert; row clicks go to the item click listener.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseHolder> {

    /**
     * The caller's list is kept, not copied, so changes to it show after a notify.
     */
    public List<T> mInfos;
    public OnRecyclerViewItemClickListener<T> mOnItemClickListener = null;
    private int mLayoutId;

    public BaseAdapter(List<T> infos) {
        this.mInfos = infos;
    }

    public BaseAdapter(List<T> infos, int layoutId) {
        this.mInfos = infos;
        this.mLayoutId = layoutId;
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        BaseHolder holder = getViewHolder(view, viewType);
        holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // A click that lands while the list is empty or the row is gone is dropped.
                if (mOnItemClickListener != null && mInfos != null
                        && position >= 0 && position < mInfos.size()) {
                    mOnItemClickListener.onItemClick(view, viewType, mInfos.get(position), position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        if (mInfos == null) {
            return;
        }
        T item = mInfos.get(position);
        holder.setData(item);
        convert(holder, item);
    }

    @Override
    public int getItemCount() {
        return mInfos == null ? 0 : mInfos.size();
    }

    /**
     * 子类可按 viewType 返回不同的 holder
     */
    public BaseHolder getViewHolder(View v, int viewType) {
        return new BaseHolder(v);
    }

    /**
     * 提供 item 的布局，默认为构造时传入的布局
     */
    public int getLayoutId(int viewType) {
        return mLayoutId;
    }

    protected abstract void convert(BaseHolder holder, T data);

    public List<T> getInfos() {
        return mInfos;
    }

    public T getItem(int position) {
        return mInfos == null ? null : mInfos.get(position);
    }

    /**
     * Index of the item in the list, or -1; equal items share the first index.
     */
    public int getPosition(T data) {
        return mInfos == null ? -1 : mInfos.indexOf(data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener<T> listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener<T> {
        void onItemClick(View view, int viewType, T data, int position);
    }
}
