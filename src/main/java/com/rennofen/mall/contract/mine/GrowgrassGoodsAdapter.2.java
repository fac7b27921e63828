package com.rennofen.mall.contract.mine;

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
 * Linked goods row for a post. The layout count is fixed at 1, so only the first linked good is
 * ever shown.
 */
class GrowgrassGoodsAdapter extends BaseDelegateAdapter {

    final GrowgrassPageModel model;
    final NewMineHomePageContract.Presenter presenter;

    GrowgrassGoodsAdapter(NewMineHomePageContract.Presenter presenter,
                                Context context, LayoutHelper layoutHelper,
                                int layoutResId, int viewTypeItem, int itemCount, GrowgrassPageModel model) {
        super(context, layoutHelper, layoutResId, viewTypeItem, itemCount);
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Position is always 0 here, so this reads the first linked good. An empty goods list
        // throws.
        ImageLoaderUtil.loadImage(model.getCommunityGoodsList().get(position).getGoodsUrl(),
                ((ImageView) holder.getView(R.id.iv_red_icon)),
                R.drawable.default_loading);
        ((TextView) holder.getView(R.id.tv_goods_name)).setText(model.getCommunityGoodsList().get(position).getGoodsName());
        ((TextView) holder.getView(R.id.tv_goods_price)).setText(ViewUtils.formatTwoDecimalsDown(model.getCommunityGoodsList().get(position).getOriginalPrice()));
        holder.getItemView().setOnClickListener(new GoodsItemClickListener(this, position));
    }
}
