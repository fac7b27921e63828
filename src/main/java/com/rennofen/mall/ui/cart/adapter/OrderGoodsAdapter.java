/*
 * Shows one ordered goods line in a list, with its picture, name, specs, price and quantity. The
 * layout is given to the base constructor, and each row's data is written into that row's views.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.ReturnApplyModel;
import com.rennofen.mall.util.ViewUtils;

import java.util.List;

public class OrderGoodsAdapter extends BaseAdapter<ReturnApplyModel.GoodsOrderItemBean> {

    public OrderGoodsAdapter(List<ReturnApplyModel.GoodsOrderItemBean> datas) {
        // The row layout goes to the base constructor here, where the other adapters in this
        // package return theirs from getLayoutId.
        super(datas,R.layout.adapter_orderlist_goods);
    }

    @Override
    protected void convert(BaseHolder holder, ReturnApplyModel.GoodsOrderItemBean data) {
        bindGoodsItem(holder, data);
    }

    protected void bindGoodsItem(BaseHolder holder, ReturnApplyModel.GoodsOrderItemBean data) {
        ImageLoaderUtil.loadImage(data.getImageUrl(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
        holder.setText(R.id.tv_name, data.getGoodsName());
        holder.setText(R.id.tv_type, data.getSpecs());
        // The price is formatted by ViewUtils.formatTwoDecimalsDown and then used as the single
        // argument of the cart_money string resource.
        holder.setText(R.id.tv_price, holder.getItemView().getResources().getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(data.getGoodsPrice())));
        // The quantity is shown with an "X" prefix, so a num of 3 reads "X3".
        holder.setText(R.id.tv_num, "X" + data.getNum());
    }
}
