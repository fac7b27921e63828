/*
 * A delegate adapter that holds one GrowgrassPageModel banner and the presenter. On each bind it
 * attaches a new BannerClickListener to the item view, and that listener reads both fields back to
 * open the comment list.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

class GrowgrassBannerAdapter extends BaseDelegateAdapter {

    final GrowgrassPageModel banner;
    final GrowgrassDetailsContract.Presenter presenter;

    GrowgrassBannerAdapter(GrowgrassDetailsContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int
            viewType, int vlayout, int layoutId, GrowgrassPageModel banner) {
        super(context, layoutHelper, viewType, vlayout, layoutId);
        this.presenter = presenter;
        this.banner = banner;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // setOnClickListener replaces whatever listener a recycled item view still had, so
        // repeated binds leave one handler.
        holder.getItemView().setOnClickListener(new BannerClickListener(this));


    }

}
