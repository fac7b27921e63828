/*
 * Binds one row for each goods entry of a post: the goods picture, its name and its original price
 * as text, plus a click listener that remembers the row position. The position indexes
 * getCommunityGoodsList, whose size the presenter passes as the row count.
 */
package com.rennofen.mall.contract.cart;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

class GrowgrassGoodsAdapter extends BaseDelegateAdapter {

    final ProductCommentContract.Presenter presenter;
    final GrowgrassPageModel model;

    GrowgrassGoodsAdapter(ProductCommentContract.Presenter presenter, Context context, LayoutHelper layoutHelper,
                          int layoutId, int count, final int type, final GrowgrassPageModel model) {
        super(context, layoutHelper, layoutId, count, type);
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        ImageLoaderUtil.loadImage(model.getCommunityGoodsList().get(position).getGoodsUrl(),
                (ImageView) holder.getView(R.id.iv_red_icon),
                R.drawable.default_loading);

        ((TextView) holder.getView(R.id.tv_goods_name))
                .setText(model.getCommunityGoodsList().get(position).getGoodsName());
        ((TextView) holder.getView(R.id.tv_goods_price))
                .setText(model.getCommunityGoodsList().get(position).getOriginalPrice() + "");

        // The position is captured at bind time, and the listener later reads the goods id from
        // the same list index.
        holder.getItemView().setOnClickListener(new GrowgrassGoodsItemListener(this, position));
    }
}
