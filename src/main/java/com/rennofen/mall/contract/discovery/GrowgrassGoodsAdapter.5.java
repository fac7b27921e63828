package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

/**
 * One row per linked goods item. position indexes the goods list, whose size gave the count.
 */
class GrowgrassGoodsAdapter extends BaseDelegateAdapter {
    final QuestionMoudleContract.Presenter presenter;
    final GrowgrassPageModel model;

    GrowgrassGoodsAdapter(QuestionMoudleContract.Presenter presenter, Context mContext, LayoutHelper layoutHelper, int layoutId,
                          int count, int viewType, GrowgrassPageModel model) {
        super(mContext, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Price shown as the raw original price, with no formatting.
        ImageLoaderUtil.loadImage(model.getCommunityGoodsList().get(position).getGoodsUrl(),
                (ImageView) holder.getView(R.id.iv_red_icon),
                R.drawable.default_loading);
        ((TextView) holder.getView(R.id.tv_goods_name)).setText(model.getCommunityGoodsList().get(position).getGoodsName());
        ((TextView) holder.getView(R.id.tv_goods_price)).setText(model.getCommunityGoodsList().get(position).getOriginalPrice() + "");

        // The row position is captured so the click opens the matching goods item.
        holder.getItemView().setOnClickListener(new GoodsItemClickListener(this, position));
    }
}
