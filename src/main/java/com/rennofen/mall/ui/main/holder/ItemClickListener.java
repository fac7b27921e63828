/*
 * Click listener for one CollapsibleItemAdapter card. On a tap it passes the view, the position
 * captured at bind time and the item to the owning IHolder's item-child click listener, if one is
 * set.
 */
package com.rennofen.mall.ui.main.holder;

import android.view.View;

import com.rennofen.mall.model.main.HomeItemsBean;

class ItemClickListener implements View.OnClickListener {
    final CollapsibleItemAdapter adapter;
    final int position;
    final HomeItemsBean data;

    ItemClickListener(CollapsibleItemAdapter adapter, int position, HomeItemsBean data) {
        this.adapter = adapter;
        this.position = position;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        if (adapter.owner.getItemChildClickListener() != null) {
            adapter.owner.getItemChildClickListener().onItemClick(v, position, data);
        }
    }
}
