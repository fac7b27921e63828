/*
 * Cancel-button handler for the delete dialog. It does nothing, so the post and commentList stay
 * as they were.
 */
package com.rennofen.mall.contract.discovery;

import android.content.DialogInterface;

class FollowGrowgrassDeleteCancelListener implements DialogInterface.OnClickListener {
    /**
     * The delete listener that opened the dialog.
     */
    final FollowGrowgrassBottomDeleteClickListener parent;

    FollowGrowgrassDeleteCancelListener(FollowGrowgrassBottomDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancel: nothing to do.
    }
}
