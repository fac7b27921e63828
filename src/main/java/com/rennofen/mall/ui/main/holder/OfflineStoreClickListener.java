/*
 * Forwards a tap on an OfflineStoreAdapter row to the owning OfflineStoreHolder's item-child click
 * listener, if set. The position is always 0, so receivers must identify the row by the store
 * entry passed with it.
 */
package com.rennofen.mall.ui.main.holder;

import android.view.View;

import com.rennofen.mall.model.estore.EStoreOfflineStoreModel;

class OfflineStoreClickListener implements View.OnClickListener {
    final OfflineStoreAdapter adapter;
    final EStoreOfflineStoreModel.ContentBean data;

    OfflineStoreClickListener(OfflineStoreAdapter adapter, EStoreOfflineStoreModel.ContentBean data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        if (adapter.owner.getItemChildClickListener() != null) {
            adapter.owner.getItemChildClickListener().onItemClick(v, 0, data);
        }
    }
}
