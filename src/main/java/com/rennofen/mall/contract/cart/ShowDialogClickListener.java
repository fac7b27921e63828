/*
 * Click handler for the grid's add-picture cell; it only asks the presenter's view to show its
 * dialog.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

class ShowDialogClickListener implements View.OnClickListener {

    final OrderEvaluateContract.Presenter presenter;

    @Override
    public void onClick(View view) {
        presenter.getView().showDialog();
    }

    ShowDialogClickListener(OrderEvaluateContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
