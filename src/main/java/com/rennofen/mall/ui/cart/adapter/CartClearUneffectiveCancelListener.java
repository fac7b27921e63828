package com.rennofen.mall.ui.cart.adapter;

import android.content.DialogInterface;

/**
 * This is the cancel button of the clear-invalid dialog. It only closes the dialog and does
 * nothing else.
 */
class CartAdapter$GroupUneffectiveViewHolder$1$2 implements DialogInterface.OnClickListener {
    final CartAdapter$GroupUneffectiveViewHolder$1 this$1;

    CartAdapter$GroupUneffectiveViewHolder$1$2(CartAdapter$GroupUneffectiveViewHolder$1 listener) {
        this.this$1 = listener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
    }
}
