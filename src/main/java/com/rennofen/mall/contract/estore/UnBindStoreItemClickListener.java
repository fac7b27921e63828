/*
 * Opens the details page for the store behind a row, routing through ARouter to
 * /coupon/StoreDetailsNew with the bean's store id as the int extra storeId.
 */
package com.rennofen.mall.contract.estore;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.model.estore.EStoreOfflineStoreModel;

class UnBindStoreItemClickListener implements BaseHolder.OnViewClickListener {
    final UnBindStoreAdapter adapter;
    final EStoreOfflineStoreModel.ContentBean entity;

    UnBindStoreItemClickListener(UnBindStoreAdapter adapter, EStoreOfflineStoreModel.ContentBean contentBean) {
        this.adapter = adapter;
        this.entity = contentBean;
    }

    @Override
    public void onViewClick(View view, int position) {
        // The position argument is not used; the bean captured at bind time picks the store.
        ARouter.getInstance().build("/coupon/StoreDetailsNew").withInt("storeId", this.entity.getStoreInfoId()).navigation();
    }
}
