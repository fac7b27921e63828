/*
 * Handles the cancel button of the delete-address dialog by taking no action, so the address is
 * left unchanged.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.content.DialogInterface;

class DeleteAddressCancelListener implements DialogInterface.OnClickListener {
    final DeleteAddressClickListener listener;

    DeleteAddressCancelListener(DeleteAddressClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
