/*
 * Click handler for the add-to-cart button on the pushed goods card: it opens the manager's spec
 * dialog for the one goods item captured at construction.
 */
package com.rennofen.mall.ui.live.utils;

import android.view.View;

import com.rennofen.mall.model.live.LiveGoodsModel;

class AddCartClickListener implements View.OnClickListener {
    final LivePlayerRoomPortraitManager manager;
    final LiveGoodsModel liveGoodsModel;

    AddCartClickListener(LivePlayerRoomPortraitManager manager, LiveGoodsModel liveGoodsModel) {
        this.manager = manager;
        this.liveGoodsModel = liveGoodsModel;
    }

    @Override
    public void onClick(View v) {
        manager.showStandardsDialog(liveGoodsModel);
    }
}
