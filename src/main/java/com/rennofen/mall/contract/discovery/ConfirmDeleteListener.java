/*
 * Handles a dialog button by asking NewDiscoveryContract.Presenter to delete the header adapter's
 * post, passing the post's community id and the adapter's position. The presenter removes that row
 * from its list only after the server call succeeds.
 */
package com.rennofen.mall.contract.discovery;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DeleteClickListener deleteListener;

    ConfirmDeleteListener(DeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((NewDiscoveryContract.Presenter) deleteListener.adapter.presenter).deleteGrowgrass(deleteListener.adapter.model.getCommunity().getId(), deleteListener.adapter.position);
    }
}
