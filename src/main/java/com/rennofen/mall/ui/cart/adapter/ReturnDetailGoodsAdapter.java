/*
 * Shows each goods item of a return detail with image, name and spec, reusing the order-list goods
 * row layout and hiding its right-hand part.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.ReturnDetailModel;

import java.util.List;

public class ReturnDetailGoodsAdapter extends BaseAdapter {

    public ReturnDetailGoodsAdapter(List infos) {
        // The layout is given to the superclass here instead of through getLayoutId, so every row
        // uses adapter_orderlist_goods.
        super(infos, R.layout.adapter_orderlist_goods);
    }

    @Override
    protected void convert(BaseHolder holder, Object item) {
        bindGoods(holder, (ReturnDetailModel.ReturnOrderItemBean) item);
    }

    protected void bindGoods(BaseHolder holder, ReturnDetailModel.ReturnOrderItemBean item) {
        // default_loading shows while the goods image loads or when it cannot be loaded.
        ImageLoaderUtil.loadImage(item.getImageUrl(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
        holder.setText(R.id.tv_name, item.getGoodsName());
        holder.setText(R.id.tv_type, item.getSpec());
        // Hides the right-hand panel of the shared order-list layout, which this return view does
        // not use.
        holder.setVisible(R.id.ll_right, false);

    }
}
