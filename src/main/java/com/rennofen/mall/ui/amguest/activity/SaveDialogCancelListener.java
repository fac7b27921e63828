/*
 * Dialog choice that closes the activity without saving the entered address.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.content.DialogInterface;

class SaveDialogCancelListener implements android.content.DialogInterface.OnClickListener {

    final BackClickListener listener;

    SaveDialogCancelListener(BackClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reaches the activity through the back listener that created the dialog.
        listener.activity.finish();
    }
}
