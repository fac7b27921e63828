/*
 * Confirm-button handler for the delete confirmation. It asks the adapter's presenter to delete
 * the post by its community id, and passes the row index so that the presenter can remove the same
 * entry from commentList when the request succeeds.
 */
package com.rennofen.mall.contract.mine;

import android.content.DialogInterface;

class GrowgrassDeleteConfirmListener implements DialogInterface.OnClickListener {

    final GrowgrassDeleteListener deleteListener;

    GrowgrassDeleteConfirmListener(GrowgrassDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        deleteListener.adapter.presenter.deleteGrowgrass(
                deleteListener.adapter.model.getCommunity().getId(), deleteListener.adapter.index);
    }
}
