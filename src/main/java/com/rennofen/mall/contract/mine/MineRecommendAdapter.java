/*
 * Binds one recommended goods item per grid cell: image with a loading placeholder, name, current
 * price, and market price with a strike-through, both prices filled into the cart_money string.
 * Each cell gets a new click listener carrying this adapter and the position, which the click
 * handler uses to find the goods id.
 */
package com.rennofen.mall.contract.mine;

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

class MineRecommendAdapter extends BaseDelegateAdapter {
    final MineContract.Presenter presenter;
    /**
     * List the cells read from by position; each element is cast to GoodsListModel on bind.
     */
    final List beanList;

    MineRecommendAdapter(MineContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, List dataList, int itemCount, List beanList) {
        super(context, layoutHelper, layoutId, dataList, itemCount);
        this.presenter = presenter;
        this.beanList = beanList;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The position indexes beanList directly, so the list must hold at least as many items as
        // the adapter binds.
        GoodsListModel model = (GoodsListModel) beanList.get(position);
        ImageView ivPic = holder.getView(R.id.iv_pic);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvPriceOld = holder.getView(R.id.tv_price_old);

        ImageLoaderUtil.loadImageWithPlaceholder(model.getImgUrl(), ivPic, R.drawable.default_loading);
        tvTitle.setText(model.getGoodsName());
        // Each price is formatted by ViewUtils.formatTwoDecimalsDown and inserted into the
        // cart_money string resource, read through the presenter's current activity, so the view
        // must still be attached during binding.
        tvPrice.setText(presenter.getView().getContextActivity().getResources().getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(model.getPrice())));
        tvPriceOld.setText(presenter.getView().getContextActivity().getResources().getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(model.getMarketPrice())));
        ViewUtils.applyStrikeThrough(tvPriceOld);
        // Every bind attaches a fresh listener, replacing the one a recycled view had for its
        // earlier position.
        holder.getView(R.id.rl).setOnClickListener(new MineRecommendClickListener(this, position));
    }
}
