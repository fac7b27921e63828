/*
 * Binds the fixed-position section of the home layout. Each item loads an image URL, taken from
 * the captured list at the bound position, into its picture view with a loading placeholder.
 * Binding also gives the item's container view a click listener.
 */
package com.rennofen.mall.contract.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import java.util.List;

class LayoutFixAdapter
        extends BaseDelegateAdapter {
    final LayoutContract.Presenter this$0;
    final List val$arrayList;

    LayoutFixAdapter(LayoutContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, List arrayList) {
        super(context, layoutHelper, layoutId, count, viewType);
        this$0 = presenter;
        val$arrayList = arrayList;
    }

    @Override
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
        super.onBindViewHolder(holder, position);
        // The cast needs String entries, and the list needs at least as many entries as the item
        // count passed to the constructor. Otherwise get throws.
        ImageLoaderUtil.loadImage((String) this.val$arrayList.get(position), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
        // Each bind creates a fresh listener, which replaces any listener left on a recycled view.
        holder.getView(R.id.ll_gv_item).setOnClickListener(new LayoutFixClickListener(this));
    }
}
