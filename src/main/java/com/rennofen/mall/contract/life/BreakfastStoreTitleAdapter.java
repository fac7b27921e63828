/*
 * Binds the single header row of the store section. It shows the total store count from the
 * presenter's storeList, and makes that label open the list of all stores for the current type.
 */
package com.rennofen.mall.contract.life;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

class BreakfastStoreTitleAdapter extends BaseDelegateAdapter {

    final BreakfastDetailsContract.Presenter presenter;

    BreakfastStoreTitleAdapter(BreakfastDetailsContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, int position)
    {
        super.onBindViewHolder(holder, position);
        // The total count is followed by a fixed suffix, e.g. a total of 12 shows "12家门店通用".
        // storeList must be set, which initAdapter ensures before adding this section.
        holder.setText(R.id.tv_store, this.presenter.storeList.getTotalElements() + "家门店通用");
        // A new listener is installed on each bind, replacing any left from an earlier use of the
        // view.
        holder.getView(R.id.tv_store).setOnClickListener(new BreakfastAllStoresClickListener(this));
    }
}
