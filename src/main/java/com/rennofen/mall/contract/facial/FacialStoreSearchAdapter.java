/*
 * Binds the single search row and sets a FacialStoreSearchClickListener on its ll view, so tapping
 * the row opens FacialSearchActivity.
 */
package com.rennofen.mall.contract.facial;

import android.annotation.SuppressLint;
import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

class FacialStoreSearchAdapter extends BaseDelegateAdapter {

    final FacialStoreContract.Presenter presenter;
    FacialStoreSearchAdapter(FacialStoreContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
        super.onBindViewHolder(holder, position);
        // A new listener is set on each bind, replacing any earlier one on a recycled view.
        holder.getView(R.id.ll).setOnClickListener(new FacialStoreSearchClickListener(this));
    }
}
