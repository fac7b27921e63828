/*
 * Takes the result of the discount dialog and, when a bundle is present, copies discountType and
 * discountMoney into the shop cart bean, clears the presenter's isInitBj flag, and asks the view
 * to rebuild its adapters.
 */
package com.rennofen.mall.contract.cart;

import android.os.Bundle;

import com.rennofen.mall.core.base.BaseDialogFragment;

class DiscountDismissListener implements BaseDialogFragment.OnDismissListener {
    final DiscountClickListener outer;

    DiscountDismissListener(DiscountClickListener clickListener) {
        this.outer = clickListener;
    }

    @Override
    public void onDismiss(Bundle resultBundle) {
        if (resultBundle != null) {
            // Missing keys read as the Bundle defaults, 0 and 0.0.
            int discountType = resultBundle.getInt("discountType");
            double discountMoney = resultBundle.getDouble("discountMoney");
            this.outer.outer.shopCartListBean.setDiscountType(discountType);
            this.outer.outer.shopCartListBean.setBjDiscountMoney(discountMoney);
            this.outer.outer.presenter.isInitBj = false;
            this.outer.outer.presenter.getView().initAdapter();
        }
    }
}
