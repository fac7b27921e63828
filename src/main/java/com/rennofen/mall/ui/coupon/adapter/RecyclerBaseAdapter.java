package com.rennofen.mall.ui.coupon.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * List adapter over a caller-owned list: subclasses inflate their rows and fill them in
 * bindDataForView; a whole-row click goes to the OnItemClickListener.
 */
public abstract class RecyclerBaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private final Context mContext;
    /**
     * The caller's own list, not a copy, so its changes show after a notify.
     */
    private final List<T> mDataList;
    private OnItemClickListener mOnItemClickListener;

    public RecyclerBaseAdapter(@NonNull Context context, @NonNull List<T> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    public Context getContext() {
        return mContext;
    }

    public List<T> getDataList() {
        return mDataList;
    }

    /**
     * Null for a position outside the list.
     */
    public T getItem(int position) {
        if (position < 0 || position >= mDataList.size()) {
            return null;
        }
        return mDataList.get(position);
    }

    /**
     * Redraws every row. Call it after editing the shared list, since the adapter has no other way
     * to learn of the change.
     */
    public void updateAll() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Each bind sets a new listener on the row, replacing the one left from the row's earlier
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listener and position are read at click time, so a listener set after binding
                // still gets the row where it is now.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, pos);
                }
            }
        });
        // getItem gives null for an out-of-range position, so bindDataForView must accept a null
        // item.
        bindDataForView(holder, getItem(position), position);
    }

    protected abstract void bindDataForView(ViewHolder holder, T item, int position);

    /**
     * Null removes the handler. Rows that are already bound pick up the new listener on their next
     * click, with no rebind.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
