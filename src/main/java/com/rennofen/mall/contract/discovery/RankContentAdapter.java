/*
 * Binds each ranking row from the item at the same position in goodsList. The image comes from
 * getImageUrl and the price from getOriginalPrice, where GoodsOrderAdapter reads getImgUrl and
 * getPrice. Each row gets a listener that reports its position.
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

class RankContentAdapter extends BaseDelegateAdapter {
    final ReleaseGoodsContract.Presenter presenter;
    final List goodsList;

    RankContentAdapter(ReleaseGoodsContract.Presenter presenter, Context context, LayoutHelper helper, int layoutResId, int count, int type, List goodsList) {
        super(context, helper, layoutResId, count, type);
        this.presenter = presenter;
        this.goodsList = goodsList;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // position indexes goodsList directly, so the count given to the base constructor must
        // stay within the list's size.
        ImageLoaderUtil.loadImage(((GoodsListModel) goodsList.get(position)).getImageUrl(), (ImageView) holder.getView(R.id.iv_red_icon), R.drawable.default_loading);
        ((TextView) holder.getView(R.id.tv_goods_name)).setText(((GoodsListModel) goodsList.get(position)).getGoodsName());
        ((TextView) holder.getView(R.id.tv_goods_price)).setText(ViewUtils.formatTwoDecimalsDown(((GoodsListModel) goodsList.get(position)).getOriginalPrice()));
        // Rebinding installs a fresh listener, so a recycled row carries its new position.
        holder.getItemView().setOnClickListener(new RankClickListener(this, position));
    }
}
