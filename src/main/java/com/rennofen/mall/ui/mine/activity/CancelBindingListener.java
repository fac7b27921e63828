/*
 * Receives the cancel button of the binding dialog. It keeps a reference to the click listener,
 * but its onClick runs no code.
 */
package com.rennofen.mall.ui.mine.activity;

import android.content.DialogInterface;

class CancelBindingListener implements DialogInterface.OnClickListener {
    final BindingClickListener clickListener ;

    CancelBindingListener(BindingClickListener bindingClickListener) {
        this.clickListener = bindingClickListener ;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
