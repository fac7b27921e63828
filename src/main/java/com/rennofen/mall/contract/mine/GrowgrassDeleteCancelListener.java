/*
 * Cancel-button handler for the delete confirmation. It keeps the delete listener, but its onClick
 * does nothing, so the post stays.
 */
package com.rennofen.mall.contract.mine;

import android.content.DialogInterface;

class GrowgrassDeleteCancelListener implements DialogInterface.OnClickListener {

    final GrowgrassDeleteListener deleteListener;

    GrowgrassDeleteCancelListener(GrowgrassDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
