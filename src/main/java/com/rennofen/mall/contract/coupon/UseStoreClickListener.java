/*
 * Opens the usable-store list route for the ticket's id as serviceId, with isDetail set to true,
 * when the usable-store block is tapped.
 */
package com.rennofen.mall.contract.coupon;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

class UseStoreClickListener implements View.OnClickListener {

    final ProjectTicketAdapter adapter;

    UseStoreClickListener(ProjectTicketAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

        // This listener is attached even when the ticket is null, in which case taps do nothing.
        if (adapter.projectTicketBean == null) {
            return;
        }

        ARouter.getInstance().build("/coupon/storeListCouponPro")
                .withInt("serviceId", adapter.projectTicketBean.getId())
                .withBoolean("isDetail", true)
                .navigation();
    }
}
