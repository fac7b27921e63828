/*
 * Binds a goods-details item into a cell: the image from its URL with a loading placeholder, the
 * goods name, and the price formatted by ViewUtils.formatTwoDecimalsDown. setData forwards to
 * bindGoodsDetails, which calls the base setData first.
 */
package com.rennofen.mall.ui.famousteacher.holder;

import android.view.View;
import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.GoodsDetailsModel;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;
import com.rennofen.mall.util.ViewUtils;

public class GoodsDetailsHolder extends VBaseHolder<GoodsDetailsModel> {

    public GoodsDetailsHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(int position, GoodsDetailsModel data) {
        bindGoodsDetails(position, data);
    }

    public void bindGoodsDetails(int position, GoodsDetailsModel data) {
        super.setData(position, data);
        ImageLoaderUtil.loadImage(data.getImgUrl(), (ImageView) getView(R.id.iv_pic), R.drawable.default_loading);
        setText(R.id.tv_title, data.getGoodsName());
        setText(R.id.tv_price, ViewUtils.formatTwoDecimalsDown(data.getPrice()));
    }
}
