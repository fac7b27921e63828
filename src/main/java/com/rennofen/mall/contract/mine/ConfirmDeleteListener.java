/*
 * Confirm button of the delete-post dialog. It asks the presenter to delete the post by its
 * community id, and passes the head adapter's index so that entry can be removed from the list on
 * success.
 */
package com.rennofen.mall.contract.mine;

import android.content.DialogInterface;

class ConfirmDeleteListener  implements DialogInterface.OnClickListener{

    final HeadDeleteClickListener listener;

    ConfirmDeleteListener(HeadDeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        listener.adapter.newMinePresenter.deleteGrowgrass(listener.adapter.model.getCommunity().getId(),listener.adapter.index);
    }
}
