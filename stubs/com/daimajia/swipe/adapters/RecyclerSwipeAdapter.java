/* Stand-in for the daimajia AndroidSwipeLayout library (not served for the support library): a
   RecyclerView adapter whose rows swipe open; rows are handed to mItemManger when bound. */
package com.daimajia.swipe.adapters;

import android.support.v7.widget.RecyclerView;

import com.daimajia.swipe.implments.SwipeItemMangerImpl;

/**
 * Lacks the library's openItem/closeItem.
 */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public SwipeItemMangerImpl mItemManger = new SwipeItemMangerImpl(this);

    /** The id of the SwipeLayout in the row at that position. */
    public abstract int getSwipeLayoutResourceId(int position);
}
