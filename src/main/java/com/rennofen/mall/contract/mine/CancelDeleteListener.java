/*
 * Cancel button of the delete-post dialog. Its click does nothing, so no request is sent and the
 * list is left as it is.
 */
package com.rennofen.mall.contract.mine;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {

    final HeadDeleteClickListener listener;

    CancelDeleteListener(HeadDeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
