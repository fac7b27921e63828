/*
 * Dialog choice that saves the form's address through the presenter and then closes the activity.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.content.DialogInterface;


class SaveDialogConfirmListener implements android.content.DialogInterface.OnClickListener {

    final BackClickListener listener;

    SaveDialogConfirmListener(BackClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //点击去保存，保存后关闭
        listener.activity.getPresenter().saveAddress(listener.activity.etRecipient.getText().toString().trim(),
                listener.activity.etPhone.getText().toString().trim(),
                listener.activity.address,
                listener.activity.etAddr.getText().toString().trim(),
                listener.activity.etIdnumber.getText().toString().trim(), listener.activity.selectedTag, listener.activity.saveDefault);
        // finish is called right after the save request is sent, without waiting for the
        // presenter's result callback.
        listener.activity.finish();
    }
}
