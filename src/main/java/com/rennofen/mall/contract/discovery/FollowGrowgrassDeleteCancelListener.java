package com.rennofen.mall.contract.discovery;

import android.content.DialogInterface;

/**
 * Cancel action of the delete dialog; it only closes the dialog.
 */
class FollowGrowgrassContract$Presenter$14$4$2 implements DialogInterface.OnClickListener {
    final FollowGrowgrassContract$Presenter$14$4 parent;

    FollowGrowgrassContract$Presenter$14$4$2(FollowGrowgrassContract$Presenter$14$4 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancel: nothing to do.
    }
}
