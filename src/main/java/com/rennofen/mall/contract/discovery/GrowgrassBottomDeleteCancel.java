/*
 * Cancel action of the delete dialog. Its onClick does nothing, so the post and commentList stay
 * as they are.
 */
package com.rennofen.mall.contract.discovery;

import android.content.DialogInterface;

class GrowgrassBottomDeleteCancel implements DialogInterface.OnClickListener {
    final GrowgrassBottomDeleteClick deleteClick;

    GrowgrassBottomDeleteCancel(GrowgrassBottomDeleteClick deleteClick) {
        this.deleteClick = deleteClick;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
