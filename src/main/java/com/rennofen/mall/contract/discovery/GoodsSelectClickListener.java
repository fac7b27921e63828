/*
 * Click handler for one row of the order-goods selection list; it toggles that row's selection in
 * the presenter's goodsModelList and redraws the list through the presenter's view.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import com.rennofen.mall.model.cart.GoodsListModel;

import java.util.List;

class GoodsSelectClickListener implements View.OnClickListener {

    final SelectOrderGoddsContract.Presenter presenter;
    final List models;
    final int position;

    GoodsSelectClickListener(SelectOrderGoddsContract.Presenter presenter, List models, int position){
        this.presenter = presenter;
        this.models = models;
        this.position = position;
    }

    // Wrapped by the click aspect when woven at build time.
    @Override
    public void onClick(View view){
        // The current state is read from the list the adapter bound, but the change is written to
        // presenter.goodsModelList, so both must hold the same entry at this position.
        if (((GoodsListModel) models.get(position)).isCheck()) {
            presenter.goodsModelList.get(position).setCheck(false);
        }else {
            // When getListSize() returns exactly 10, selecting is refused with a toast and the
            // list is not redrawn; deselecting skips this check.
            if (presenter.getView().getListSize() == 10) {
                presenter.getView().showToast("关联商品总数不能超过10个");
                return;
            }
            presenter.goodsModelList.get(position).setCheck(true);
        }
        presenter.getView().showContent(true,presenter.goodsModelList);
    }

}
