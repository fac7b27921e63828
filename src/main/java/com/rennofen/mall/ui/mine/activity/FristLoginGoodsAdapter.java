/*
 * Binds one goods row from FristLoginGoodsActivity's goodsList: image, name and price in points,
 * with the tag row hidden. It also attaches item and button click listeners that carry the row
 * position. Items are read through the activity, not the list held by the base class; the activity
 * passes that same list in.
 */
package com.rennofen.mall.ui.mine.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

class FristLoginGoodsAdapter extends BaseDelegateAdapter {
    /**
     * Gives binding and both click listeners access to goodsList and the activity's context.
     */
    final FristLoginGoodsActivity activity;
    FristLoginGoodsAdapter(FristLoginGoodsActivity activity, Context context, LayoutHelper layoutHelper, int layoutId, List data, int itemType) {
        super(context, layoutHelper, layoutId, data, itemType);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(final BaseDelegateAdapter.BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final GoodsListModel goodsModel = activity.goodsList.get(position);
        ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);
        TextView iv_name = (TextView) holder.getView(R.id.iv_name);
        TextView tv_price = (TextView) holder.getView(R.id.tv_price);

        ImageLoaderUtil.loadImage(goodsModel.getImgUrl(), iv_pic, R.drawable.default_loading);
        // The integral value is shown through ViewUtils.formatIntegerCeil, followed by the points
        // word.
        tv_price.setText(ViewUtils.formatIntegerCeil(goodsModel.getIntegral()) + "积分");
        // New listeners are made on every bind, so a recycled row carries the position it was last
        // bound to.
        holder.getView(R.id.rl_item).setOnClickListener(new FristLoginGoodsItemClickListener(this, position));
        holder.getView(R.id.bt_seckill_status).setOnClickListener(new FristLoginGoodsButtonClickListener(this, position));
        TagFlowLayout flowlayout = (TagFlowLayout) holder.getView(R.id.flowlayout);
        // INVISIBLE rather than GONE keeps the tag row's space, so every row keeps the same
        // height.
        flowlayout.setVisibility(View.INVISIBLE);
        iv_name.setText(goodsModel.getGoodsName());
    }
}
