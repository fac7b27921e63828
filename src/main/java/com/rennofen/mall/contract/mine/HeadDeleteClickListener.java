/*
 * On a tap, shows a cancellable confirm dialog with the tips title and the delete-post message.
 * The delete button runs ConfirmDeleteListener, which sends the delete request, and the cancel
 * button runs CancelDeleteListener, which does nothing. Both receive this listener so they can
 * reach the head adapter and its presenter.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import com.rennofen.mall.R;
import com.kongzue.dialog.v2.SelectDialog;

class HeadDeleteClickListener implements View.OnClickListener {

    final GrowgrassHeadAdapter adapter;

    HeadDeleteClickListener(GrowgrassHeadAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        SelectDialog.show(adapter.newMinePresenter.getView().getContextActivity(),adapter.newMinePresenter.getView().getContextActivity()
                .getString(R.string.tips)
                , adapter.newMinePresenter.getView().getContextActivity().getString(R.string.delete_growgrass_dialog)
                , adapter.newMinePresenter.getView().getContextActivity().getString(R.string.delete),new ConfirmDeleteListener(this)
                ,adapter.newMinePresenter.getView().getContextActivity().getString(R.string.cancel),new CancelDeleteListener(this)
                ).setCanCancel(true);
    }
}
