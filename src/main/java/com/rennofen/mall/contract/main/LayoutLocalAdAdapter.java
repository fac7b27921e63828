/*
 * Binds a local advertisement slot. Each position shows the same packaged image, and a click
 * dispatches the first bean of adBList through LayoutLocalAdClickListener.
 */
package com.rennofen.mall.contract.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import java.util.List;

class LayoutLocalAdAdapter extends BaseDelegateAdapter {
    final /* synthetic */ LayoutContract.Presenter presenter;
    final /* synthetic */ List adBList;

    LayoutLocalAdAdapter(LayoutContract.Presenter presenter, Context context, com.alibaba.android.vlayout.LayoutHelper layoutHelper, int layoutId, int count, int viewType, List list) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
        this.adBList = list;
    }

    @Override
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder baseViewHolder, @SuppressLint({"RecyclerView"}) int i) {
        super.onBindViewHolder(baseViewHolder, i);
        ((ImageView) baseViewHolder.getView(R.id.iv_pic)).setImageResource(R.mipmap.testhome);
        // The listener holds only this adapter, so the bound position plays no part in what the
        // click dispatches.
        baseViewHolder.getView(R.id.iv_pic).setOnClickListener(new LayoutLocalAdClickListener(this));
    }
}
