/*
 * Click handler for the pushed goods card: it opens the goods details screen for the one item
 * captured at construction.
 */
package com.rennofen.mall.ui.live.utils;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.live.LiveGoodsModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.blankj.utilcode.util.ActivityUtils;

class GoodsClickListener implements View.OnClickListener {
    final LivePlayerRoomPortraitManager manager;
    final LiveGoodsModel liveGoodsModel;

    GoodsClickListener(LivePlayerRoomPortraitManager manager, LiveGoodsModel liveGoodsModel) {
        this.manager = manager;
        this.liveGoodsModel = liveGoodsModel;
    }

    @Override
    public void onClick(View v) {
        // Both ids are passed as int extras under the keys "goodsId" and "skuId".
        Bundle bundle1 = new Bundle();
        bundle1.putInt("goodsId", liveGoodsModel.getGoodsId());
        bundle1.putInt("skuId", liveGoodsModel.getSkuId());
        ActivityUtils.startActivity(bundle1, GoodsDetailsActivity.class);
    }
}
