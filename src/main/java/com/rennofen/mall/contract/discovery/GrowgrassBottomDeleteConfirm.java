/*
 * Confirm action of the delete dialog. It asks the GrowgrassCollectContract presenter to delete
 * the post by community id, then drop the bottom adapter's index from commentList once the server
 * accepts.
 */
package com.rennofen.mall.contract.discovery;

import android.content.DialogInterface;

class GrowgrassBottomDeleteConfirm implements DialogInterface.OnClickListener {
    final GrowgrassBottomDeleteClick deleteClick;

    GrowgrassBottomDeleteConfirm(GrowgrassBottomDeleteClick deleteClick) {
        this.deleteClick = deleteClick;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((GrowgrassCollectContract.Presenter) deleteClick.adapter.presenter).deleteGrowgrass(deleteClick.adapter.model.getCommunity().getId(), deleteClick.adapter.index);
    }
}
