/*
 * Footer row that asks the presenter's view to load the next page when clicked; it binds no item
 * data and only installs a listener.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

class LoadMoreAdapter extends BaseDelegateAdapter {
    final ReleaseGoodsContract.Presenter presenter;

    LoadMoreAdapter(ReleaseGoodsContract.Presenter presenter, Context context, LayoutHelper helper, int layoutResId, int count, int type) {
        super(context, helper, layoutResId, count, type);
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The listener keeps this adapter so it can reach presenter when the click body runs.
        holder.getItemView().setOnClickListener( new LoadMoreClickListener(this));
    }
}
