/*
 * Handles a tap on a grid item's check box by flipping the item's check flag. If that flip selects
 * the item while the view already reports at least the presenter's total-sale limit, it shows a
 * hint, clears the flag and unticks the box; otherwise it asks the view to refresh that row.
 */
package com.rennofen.mall.contract.estore;

import android.view.View;
import android.widget.CheckBox;

import com.rennofen.mall.R;
import com.rennofen.mall.model.cart.GoodsListModel;

class CheckClickListener implements View.OnClickListener{
   final EstoreOnGoodsSearchContract.Presenter presenter;
    final GoodsListModel goodsModel;
    final CheckBox cbChild;
    final int position;

    CheckClickListener(EstoreOnGoodsSearchContract.Presenter presenter, GoodsListModel goodsModel, CheckBox cbChild, int position) {
        this.presenter = presenter;
        this.goodsModel = goodsModel;
        this.cbChild = cbChild;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        goodsModel.setCheck(!goodsModel.isCheck());
        if(goodsModel.isCheck()) {
            int selectedSize = presenter.getView().getSelectedSize();
            // For example, with a limit of 10 and 10 reported selections, the check is refused;
            // before any list response sets the limit it is 0, so any non-negative count refuses
            // every check.
            if (selectedSize >= presenter.mTotalSaleGoodsNum) {
                presenter.getView().showToast(presenter.getView().getContextActivity().getString(R.string.selected_on_goods_num_hint, selectedSize));
                goodsModel.setCheck(false);
                cbChild.setChecked(false);
                return;
            }
        }
        presenter.getView().notifyItemChanged(position,goodsModel);
    }
}
