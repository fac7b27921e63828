/*
 * Handles the confirm button of the delete-address dialog by asking the activity's presenter to
 * delete the activity's current addressModel.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.content.DialogInterface;

class DeleteAddressConfirmListener implements DialogInterface.OnClickListener{
    final DeleteAddressClickListener listener;

    DeleteAddressConfirmListener(DeleteAddressClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.activity.getPresenter().delAddress(listener.activity.addressModel);
    }
}
