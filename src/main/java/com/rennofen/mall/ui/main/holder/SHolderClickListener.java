/*
 * Forwards a tap on a horizontal item to the owning holder's item-child click listener, if one is
 * set.
 */
package com.rennofen.mall.ui.main.holder;

import android.view.View;

import com.rennofen.mall.model.main.HomeItemsBean;

class SHolderClickListener implements View.OnClickListener {

    final HomeItemsBean data;
    final HomeHorizontalAdapter adapter;

    SHolderClickListener(HomeHorizontalAdapter adapter, HomeItemsBean data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        if (adapter.owner.getItemChildClickListener() != null) {
            // The position passed is always 0, so the tapped item is identified only by data.
            adapter.owner.getItemChildClickListener().onItemClick(v, 0, data);
        }
    }
}
