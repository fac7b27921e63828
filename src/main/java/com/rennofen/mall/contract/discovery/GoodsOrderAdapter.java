/*
 * Binds each ordered-goods row from the item at the same position in goodsList, showing its image,
 * name and price. Each row also gets a click listener that carries the row's position. The
 * presenter is kept so that listener can reach the view.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;

import java.util.List;

class GoodsOrderAdapter extends BaseDelegateAdapter {
    final List goodsList;
    final ReleaseGoodsContract.Presenter presenter;

    GoodsOrderAdapter(ReleaseGoodsContract.Presenter presenter, Context context, LayoutHelper helper, int layoutResId, int count,
                      int type, List goodsList) {
        super(context, helper, layoutResId, count, type);
        this.presenter = presenter;
        this.goodsList = goodsList;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // position indexes goodsList directly, so the item count given to the base constructor
        // must not exceed the list's size, or get throws IndexOutOfBoundsException.
        ImageLoaderUtil.loadImage(((GoodsListModel) goodsList.get(position)).getImgUrl(), (ImageView) holder.getView(R.id.iv_red_icon), R.drawable.default_loading);
        ((TextView) holder.getView(R.id.tv_goods_name)).setText(((GoodsListModel) goodsList.get(position)).getGoodsName());
        ((TextView) holder.getView(R.id.tv_goods_price)).setText(ViewUtils.formatTwoDecimalsDown(((GoodsListModel) goodsList.get(position)).getPrice()));
        // A new listener on every bind replaces the old one, so a recycled row reports its current
        // position, not a stale one.
        holder.getItemView().setOnClickListener(new GoodsClickListener(this, position));
    }
}
