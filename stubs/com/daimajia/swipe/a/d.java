/* Stand-in for the daimajia AndroidSwipeLayout library (not served for the support library): the swipe
   adapter under its short name: a(int) gives the SwipeLayout id, field a is the item manager. */
package com.daimajia.swipe.a;

import android.support.v7.widget.RecyclerView;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.implments.b;

public abstract class d<VH extends RecyclerView.ViewHolder> extends RecyclerSwipeAdapter<VH> {
    protected b a = mItemManger;

    /** getSwipeLayoutResourceId */
    public abstract int a(int position);

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return a(position);
    }
}
