/*
 * Row tap handler for the prize grid: always opens GoodsDetailsActivity for the item's goodsId,
 * and for items not yet received also passes isAmkGoods=true and the whole AMGuestSkuModel.
 */
package com.rennofen.mall.contract.amguest;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.model.amguest.AMGuestSkuModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.blankj.utilcode.util.ActivityUtils;

class PrizeCenterItemClickListener implements BaseHolder.OnViewClickListener {
    final PrizeCenterAdapter adapter;
    final AMGuestSkuModel bean;
    PrizeCenterItemClickListener(PrizeCenterAdapter adapter, AMGuestSkuModel bean) {
        this.adapter = adapter;
        this.bean = bean;
    }
    @Override
    public void onViewClick(View view, int position) {
        // Received items open the plain details screen, as the buy button does for them.
        if (bean.isReceive()) {
            Bundle bundle = new Bundle();
            bundle.putInt("goodsId", bean.getGoodsId());
            ActivityUtils.startActivity(bundle, adapter.presenter.getView().getContextActivity(), GoodsDetailsActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("goodsId", bean.getGoodsId());
            bundle.putBoolean("isAmkGoods", true);
            // putSerializable requires AMGuestSkuModel to be Serializable; the bean goes into the
            // bundle whole.
            bundle.putSerializable("amGuestSkuModel", bean);
            ActivityUtils.startActivity(bundle, adapter.presenter.getView().getContextActivity(), GoodsDetailsActivity.class);
        }
    }
}
