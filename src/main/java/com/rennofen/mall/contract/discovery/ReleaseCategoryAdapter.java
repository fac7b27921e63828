/*
 * Binds one grid cell per DiscoveryModel, showing that model's label name in the cell. Each cell
 * also gets a click listener that holds this adapter and the cell's position, so a tap can reach
 * the presenter and the list through the fields kept here.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.model.discovery.DiscoveryModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import java.util.List;

class ReleaseCategoryAdapter extends BaseDelegateAdapter {
    final ReleaseCategoryContract.Presenter this$0;
    final List val$modules;

    ReleaseCategoryAdapter(ReleaseCategoryContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, List list) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.this$0 = presenter;
        this.val$modules = list;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        super.onBindViewHolder(baseViewHolder, i);
        ((TextView) baseViewHolder.getView(R.id.gategory_item)).setText(((DiscoveryModel) this.val$modules.get(i)).getLabelName());
        baseViewHolder.getItemView().setOnClickListener(new ReleaseCategoryItemClickListener(this, i));
    }
}
