/*
 * Dialog click handler that takes no action on click, so no request is sent and the post list
 * stays as it is.
 */
package com.rennofen.mall.contract.discovery;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final DeleteClickListener deleteListener;

    CancelDeleteListener(DeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
