/*
 * Delete-button handler for the confirmation dialog. It asks the presenter to delete the post
 * bound to the originating bottom bar.
 */
package com.rennofen.mall.contract.discovery;

import android.content.DialogInterface;

class FollowGrowgrassDeleteConfirmListener implements DialogInterface.OnClickListener {
    final FollowGrowgrassBottomDeleteClickListener parent;

    FollowGrowgrassDeleteConfirmListener(FollowGrowgrassBottomDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The bar's index selects the commentList entry that is captured now and removed once the
        // server replies with success.
        parent.owner.presenter.deleteGrowgrass(parent.owner.model.getCommunity().getId(), parent.owner.index);
    }
}
