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
 * Draws a linked product. The count given when it is built decides how many goods entries are
 * shown.
 */
class GrowgrassGoodsAdapter extends BaseDelegateAdapter {
    final NewDiscoveryContract.Presenter presenter;
    final GrowgrassPageModel model;

    GrowgrassGoodsAdapter(NewDiscoveryContract.Presenter presenter, Context context, c layoutHelper, int layoutResId, int count, int viewType, GrowgrassPageModel model) {
        super(context, layoutHelper, layoutResId, count, viewType);
        this.presenter = presenter;
        this.model = model;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // A null or too-short goods list throws here.
        ImageLoaderUtil.loadImage(model.getCommunityGoodsList().get(position).getGoodsUrl(), (ImageView) holder.getView(R.id.iv_red_icon), R.drawable.default_loading);
        ((TextView) holder.getView(R.id.tv_goods_name)).setText(model.getCommunityGoodsList().get(position).getGoodsName());
        ((TextView) holder.getView(R.id.tv_goods_price)).setText(ViewUtils.formatTwoDecimalsDown(model.getCommunityGoodsList().get(position).getOriginalPrice()));

        holder.getItemView().setOnClickListener(new GoodsClickListener(this, position));
    }

}
