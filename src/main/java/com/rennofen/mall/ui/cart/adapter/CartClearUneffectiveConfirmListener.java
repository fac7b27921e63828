/*
 * Handles the confirm button of the clear dialog by passing the header holder's shared list and
 * the header's position to the holder's delete listener, if one was set when the holder was made.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.content.DialogInterface;

class CartClearUneffectiveConfirmListener implements DialogInterface.OnClickListener {
    final CartClearUneffectiveClickListener this$1;

    CartClearUneffectiveConfirmListener(CartClearUneffectiveClickListener listener) {
        this.this$1 = listener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        if (this.this$1.this$0.onDeleteClickListener != null) {
            this.this$1.this$0.onDeleteClickListener.onDeleteClick(this.this$1.this$0.infos, this.this$1.val$position);
        }
    }
}
