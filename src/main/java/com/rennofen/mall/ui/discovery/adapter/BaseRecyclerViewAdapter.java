package com.rennofen.mall.ui.discovery.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * List adapter base over mList: subclasses create their holders (getView inflates a row) and bind
 * them; the count follows the list, and a null list shows no rows.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Swapped as a whole by setList; the adapter never copies or edits it.
     */
    protected List<T> mList;

    public BaseRecyclerViewAdapter(List<T> list) {
        this.mList = list;
    }

    /**
     * Does not notify; the caller calls notifyDataSetChanged after a swap.
     */
    public void setList(List<T> list) {
        this.mList = list;
    }

    protected View getView(ViewGroup parent, int layoutId) {
        // attachToRoot is false so the RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    /**
     * Empty so subclasses only override it when they bind here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
