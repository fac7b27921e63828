/*
 * Opens the goods details screen for the tapped grid item, passing its goods id in a Bundle under
 * the key "goodsId".
 */
package com.rennofen.mall.contract.estore;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.blankj.utilcode.util.ActivityUtils;

class GoodsItemClickListener implements View.OnClickListener{
   final EstoreOnGoodsSearchContract.Presenter presenter;
    final GoodsListModel goodsModel;

    GoodsItemClickListener(EstoreOnGoodsSearchContract.Presenter presenter, GoodsListModel goodsModel) {
        this.presenter = presenter;
        this.goodsModel = goodsModel;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("goodsId", goodsModel.getGoodsId());
        // The presenter's view supplies the activity used to start the details screen, so the view
        // must still be attached when the tap happens.
        ActivityUtils.startActivity(bundle, presenter.getView().getContextActivity(), GoodsDetailsActivity.class);
    }
}
