/*
 * Click handler for a picture's delete icon: removes the picture at the position captured when its
 * grid cell was bound, then hands the shortened list back to the view.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

import java.util.ArrayList;

class DeletePicClickListener implements View.OnClickListener {

    final OrderEvaluateContract.Presenter presenter;
    final ArrayList<String> list;
    final int position;

    @Override
    public void onClick(View view) {
        list.remove(position);
        presenter.getView().updateView(list);
    }

    DeletePicClickListener(OrderEvaluateContract.Presenter presenter, ArrayList<String> list, int position) {
        this.presenter = presenter;
        this.list = list;
        this.position = position;
    }
}
