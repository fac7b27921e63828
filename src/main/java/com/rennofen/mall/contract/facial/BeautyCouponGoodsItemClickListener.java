/*
 * Opens GoodsDetailsActivity for a tapped recommended goods row. It passes the goods id under the
 * "goodsId" bundle key and starts from the presenter's activity.
 */
package com.rennofen.mall.contract.facial;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.blankj.utilcode.util.ActivityUtils;

class BeautyCouponGoodsItemClickListener implements BaseHolder.OnViewClickListener {

    final BeautyCouponGoodsAdapter adapter;

    final GoodsListModel goodsListModel;

    BeautyCouponGoodsItemClickListener(BeautyCouponGoodsAdapter beautyCouponGoodsAdapter, GoodsListModel goodsListModel) {
        this.adapter = beautyCouponGoodsAdapter;
        this.goodsListModel = goodsListModel;
    }

    @Override
    public void onViewClick(View view, int viewType) {
        Bundle bundle = new Bundle();
        // Only the id goes into the bundle; the rest of the model is not passed.
        bundle.putInt("goodsId", this.goodsListModel.getGoodsId());
        ActivityUtils.startActivity(bundle, adapter.presenter.getView().getContextActivity(), GoodsDetailsActivity.class);
    }
}
