package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.c;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;

/**
 * Goods section of a post. The bind position indexes the goods list, which the presenter only
 * builds when it is non-empty.
 */
class GrowgrassGoodsAdapter extends BaseDelegateAdapter {
    final GrowgrassCollectContract.Presenter presenter;
    final GrowgrassPageModel model;

    GrowgrassGoodsAdapter(GrowgrassCollectContract.Presenter presenter, Context mContext, c mLayoutHelper, int mLayoutId, int mViewTypeCount, int viewType, GrowgrassPageModel model) {
        super(mContext, mLayoutHelper, mLayoutId, mViewTypeCount, viewType);
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ImageLoaderUtil.loadImage(model.getCommunityGoodsList().get(position).getGoodsUrl(), (ImageView) holder.getView(R.id.iv_red_icon), R.drawable.default_loading);
        ((TextView) holder.getView(R.id.tv_goods_name)).setText(model.getCommunityGoodsList().get(position).getGoodsName());
        ((TextView) holder.getView(R.id.tv_goods_price)).setText(ViewUtils.formatPrice(model.getCommunityGoodsList().get(position).getOriginalPrice()));


        // item 点击事件
        holder.getItemView().setOnClickListener(new GrowgrassGoodsClick(this, position));
    }
}
