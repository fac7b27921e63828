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

/**
 * Binds one goods row per position from the page model's community goods list. The itemCount
 * passed to the constructor must not exceed that list's size, or get(position) throws.
 */
class GrowgrassGoodsAdapter extends BaseDelegateAdapter {

    final GrowgrassDetailsContract.Presenter presenter;
    final GrowgrassPageModel array;

    GrowgrassGoodsAdapter(GrowgrassDetailsContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int itemCount, int viewType, GrowgrassPageModel array) {
        super(context, layoutHelper, layoutId, itemCount, viewType);
        this.presenter = presenter;
        this.array = array;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ImageLoaderUtil.loadImage(array.getCommunityGoodsList().get(position).getGoodsUrl(), (ImageView) holder.getView(R.id.iv_red_icon), R.drawable.default_loading);
        ((TextView) holder.getView(R.id.tv_goods_name)).setText(array.getCommunityGoodsList().get(position).getGoodsName());
        ((TextView) holder.getView(R.id.tv_goods_price)).setText(ViewUtils.formatTwoDecimalsDown(array.getCommunityGoodsList().get(position).getOriginalPrice()));
        // New listeners are made on every bind so each one holds the current position.
        holder.getView(R.id.iv_addcart).setOnClickListener(new GrowgrassGoodsAddCartListener(this, position));
        holder.getItemView().setOnClickListener(new GrowgrassGoodsClickListener(this, position));
    }
}
