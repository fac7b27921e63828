/*
 * Opens the goods detail screen through ARouter when a plain goods row is clicked. The goodsId
 * extra comes from the GoodsBean captured when the row was bound.
 */
package com.rennofen.mall.ui.main.holder;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;

// onClick is wrapped by the click aspect at build time.
class AppNewEHolderPanelClickListener implements View.OnClickListener {
    final AppNewEHolderGoodsAdapter adapter;
    final GrowgrassPageModel.GoodsBean bean;

    AppNewEHolderPanelClickListener(AppNewEHolderGoodsAdapter adapter, GrowgrassPageModel.GoodsBean data) {
        this.adapter = adapter;
        this.bean = data;
    }

    @Override
    public void onClick(View v) {
        ARouter.getInstance().build("/goods/GoodsDetailsActivity").withInt("goodsId", bean.getGoodsId()).navigation();
    }
}
