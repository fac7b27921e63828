/*
 * Handles the cancel button of the clear-invalid-goods dialog by doing nothing, so cancelling
 * deletes nothing.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.content.DialogInterface;

class CartClearUneffectiveCancelListener implements DialogInterface.OnClickListener {
    final CartClearUneffectiveClickListener this$1;

    CartClearUneffectiveCancelListener(CartClearUneffectiveClickListener listener) {
        this.this$1 = listener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
    }
}
