/*
 * Handles the confirm button of the binding dialog. It casts the activity's presenter and asks it
 * to update the binding for the id of the card type in the activity's oneCardModel.
 */
package com.rennofen.mall.ui.mine.activity;

import android.content.DialogInterface;

import com.rennofen.mall.contract.mine.MyOneCardContract;

class ConfirmBindingListener implements DialogInterface.OnClickListener {
    final BindingClickListener clickListener ;

    ConfirmBindingListener(BindingClickListener bindingClickListener) {
        this.clickListener = bindingClickListener ;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((MyOneCardContract.Presenter) clickListener.activity.getPresenter()).updateIsBinding(clickListener.activity.oneCardModel.getTypeOneCard().getId());
    }
}
