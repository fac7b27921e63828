/*
 * Keeps one list row's child views in a SparseArray keyed by view id, so getView runs findViewById
 * only on the first lookup of each id. setText, setTextColor and setCheck all fetch their view
 * through getView and return the holder, so calls can be chained.
 */
package com.rennofen.mall.ui.coupon.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

/**
 * Row holder for RecyclerBaseAdapter; looks child views up once by id and keeps them.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        // A null from findViewById is stored too, but get returns null for it as well, so a
        // missing id is searched again on each call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked here, so a view of another class shows up as a ClassCastException
        // where the caller assigns the result, as in setText.
        return (V) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * colorRes is a colour resource id, not a colour value.
     */
    public ViewHolder setTextColor(int viewId, int colorRes) {
        TextView view = getView(viewId);
        view.setTextColor(itemView.getResources().getColor(colorRes));
        return this;
    }

    public ViewHolder setCheck(int viewId, boolean checked) {
        CompoundButton view = getView(viewId);
        view.setChecked(checked);
        return this;
    }
}
