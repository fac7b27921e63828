/*
 * Opens the store detail route with the store bean's id as storeId when the store block is tapped.
 */
package com.rennofen.mall.contract.coupon;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

class StoreClickListener implements View.OnClickListener {

    final ProjectTicketAdapter adapter;

    StoreClickListener(ProjectTicketAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // No null check is needed because ProjectTicketAdapter attaches this listener only when
        // its store bean is non-null.
        ARouter.getInstance().build("/coupon/StoreDetails")
                .withInt("storeId", adapter.storeInfoBean.getStoreInfoId())
                .navigation();
    }

}
