/*
 * Opens GoodsDetailsActivity for one goods row of a post. It passes that row's goods id and
 * community id as extras.
 */
package com.rennofen.mall.contract.mine;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;

class GoodsItemClickListener implements View.OnClickListener {

    final GrowgrassGoodsAdapter adapter;
    final int position;

    GoodsItemClickListener(GrowgrassGoodsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.newMinePresenter.getView().getContextActivity(), GoodsDetailsActivity.class);
        // The position indexes getCommunityGoodsList(), so it must be within that list's size when
        // the click fires.
        intent.putExtra("goodsId", adapter.model.getCommunityGoodsList().get(position).getGoodsId());
        intent.putExtra("communityId", adapter.model.getCommunityGoodsList().get(position).getCommunityId());
        adapter.newMinePresenter.getView().getContextActivity().startActivity(intent);
    }
}
