/*
 * Shows one category header: every bound position displays the same model's label, and a tap goes
 * through a GroupClickListener that opens the goods list for the whole category.
 */
package com.rennofen.mall.contract.cart;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.model.cart.StoreClassifyModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

class GroupAdapter extends BaseDelegateAdapter {

    final StoreClassifyContract.Presenter presenter;
    final StoreClassifyModel model;

    GroupAdapter(StoreClassifyContract.Presenter presenter, Context context, LayoutHelper helper, int layoutId, int viewTypeItem, int viewType, StoreClassifyModel model) {
        super(context, helper, layoutId, viewTypeItem, viewType);
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ((TextView) holder.getView(R.id.tv_title)).setText(model.getLabel());
        holder.getView(R.id.tv_title).setOnClickListener(new GroupClickListener(this));
    }
}
