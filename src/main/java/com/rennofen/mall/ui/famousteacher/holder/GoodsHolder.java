/*
 * Binds a GrowgrassPageModel.GoodsBean into a cell: the image with a loading placeholder, the
 * name, and the original price formatted by ViewUtils.formatTwoDecimalsDown. It also registers the
 * cart icon iv_cart for clicks. setData forwards to bindGoods, which calls the base setData first.
 */
package com.rennofen.mall.ui.famousteacher.holder;

import android.view.View;
import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;
import com.rennofen.mall.util.ViewUtils;

public class GoodsHolder extends VBaseHolder<GrowgrassPageModel.GoodsBean> {
    public GoodsHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(int position, GrowgrassPageModel.GoodsBean data) {
        bindGoods(position, data);
    }

    public void bindGoods(int position, GrowgrassPageModel.GoodsBean data) {
        super.setData(position, data);
        ImageLoaderUtil.loadImage(data.getGoodsUrl(), (ImageView) getView(R.id.iv_pic), R.drawable.default_loading);
        setText(R.id.tv_title, data.getGoodsName());
        setText(R.id.tv_price, ViewUtils.formatTwoDecimalsDown(data.getOriginalPrice()));

        setClickListener(R.id.iv_cart);
    }
}
