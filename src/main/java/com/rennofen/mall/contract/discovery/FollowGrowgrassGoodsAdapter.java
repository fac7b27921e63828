/*
 * Binds the goods row under a post: the picture from the goods URL, the name, the formatted
 * original price, and a tap listener that opens that goods entry's detail screen.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;

class FollowGrowgrassGoodsAdapter extends BaseDelegateAdapter {
    final  FollowGrowgrassContract.Presenter presenter;
    final  GrowgrassPageModel model;


    FollowGrowgrassGoodsAdapter(FollowGrowgrassContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, GrowgrassPageModel growgrassPageModel)
    {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
        this.model = growgrassPageModel;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Created with count 1, so only the first goods entry is shown even when the list holds
        // more.
        ImageLoaderUtil.loadImage(model.getCommunityGoodsList().get(position).getGoodsUrl(), (ImageView) holder.getView(R.id.iv_red_icon), R.drawable.default_loading);
        ((TextView) holder.getView(R.id.tv_goods_name)).setText(model.getCommunityGoodsList().get(position).getGoodsName());
        ((TextView) holder.getView(R.id.tv_goods_price)).setText(ViewUtils.formatPrice(model.getCommunityGoodsList().get(position).getOriginalPrice()));
        // position is captured so the click reads the same goods entry that was bound.
        holder.getItemView().setOnClickListener(new FollowGrowgrassGoodsClickListener(this, position));
    }
}
