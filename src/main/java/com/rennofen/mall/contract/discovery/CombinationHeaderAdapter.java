/*
 * Header row for the combination section; each bind attaches an AddCombinationListener that reads
 * this adapter's size, combinations and presenter when clicked.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import java.util.ArrayList;

class CombinationHeaderAdapter extends BaseDelegateAdapter {
    final TeacherReleaseContract.Presenter presenter;
    /**
     * Goods plus combinations as counted by initRelease, not combinations alone; compared against
     * the limits in AddCombinationListener.
     */
    final int size;
    final ArrayList combinations;

    CombinationHeaderAdapter(TeacherReleaseContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, int size, ArrayList combinations) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
        this.size = size;
        this.combinations = combinations;
    }

    @Override
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // A new listener on every bind replaces any earlier one on the same view.
        holder.getView(R.id.ll_goods_combination).setOnClickListener(new AddCombinationListener(this));
    }
}
