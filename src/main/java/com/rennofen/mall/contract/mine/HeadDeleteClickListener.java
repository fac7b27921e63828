package com.rennofen.mall.contract.mine;

import android.view.View;

import com.rennofen.mall.R;
import com.kongzue.dialog.v2.e;

/**
 * Asks the user to confirm before a post is deleted. Only the confirm button acts; cancel just
 * dismisses the dialog.
 */
class HeadDeleteClickListener implements View.OnClickListener {

    final GrowgrassHeadAdapter adapter;

    HeadDeleteClickListener(GrowgrassHeadAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        e.a(adapter.presenter.getView().getContextActivity(),adapter.presenter.getView().getContextActivity()
                .getString(R.string.tips)
                , adapter.presenter.getView().getContextActivity().getString(R.string.delete_growgrass_dialog)
                , adapter.presenter.getView().getContextActivity().getString(R.string.delete),new ConfirmDeleteListener(this)
                ,adapter.presenter.getView().getContextActivity().getString(R.string.cancel),new CancelDeleteListener(this)
                ).a(true);
    }
}
