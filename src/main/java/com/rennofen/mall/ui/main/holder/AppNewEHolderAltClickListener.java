/*
 * Opens the goods detail screen through ARouter when a combo goods row is clicked. The goods id is
 * read from the bean captured when the row was bound.
 */
package com.rennofen.mall.ui.main.holder;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;

// onClick is wrapped by the click aspect at build time.
class AppNewEHolderAltClickListener implements View.OnClickListener {
    final AppNewEHolderGoodsAdapter adapter;
    final GrowgrassPageModel.CommunityCombos.CommunityComboGoodsListBean bean;

    AppNewEHolderAltClickListener(AppNewEHolderGoodsAdapter adapter,
                                  GrowgrassPageModel.CommunityCombos.CommunityComboGoodsListBean data) {
        this.adapter = adapter;
        this.bean = data;
    }

    @Override
    public void onClick(View v) {
        // The id travels as the int extra "goodsId" to the "/goods/GoodsDetailsActivity" route.
        ARouter.getInstance().build("/goods/GoodsDetailsActivity").withInt("goodsId", bean.getGoodsId()).navigation();
    }
}
