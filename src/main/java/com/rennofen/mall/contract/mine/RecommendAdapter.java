/*
 * Binds one goods cell of the recommendation grid: the picture with a loading placeholder, the
 * name, the price, and the market price struck through, both prices in the cart_money format. Rows
 * are read from beanList by adapter position. Each bind gives the cell a new
 * RecommendClickListener holding this adapter and the position, which opens the goods details.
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

class RecommendAdapter extends BaseDelegateAdapter {

    /**
     * Read by position here and in RecommendClickListener; AMGuestMineContract passes the same
     * list as data, so one position indexes both.
     */
    final List beanList;
    /**
     * Kept to reach the current activity through its view, for string resources and for starting
     * the details screen.
     */
    final AMGuestMineContract.Presenter presenter;

    RecommendAdapter(AMGuestMineContract.Presenter presenter,Context context, LayoutHelper layoutHelper, int layoutResId, List data, int viewType, List beanList) {
        super(context, layoutHelper, layoutResId, data, viewType);
        this.presenter = presenter;
        this.beanList = beanList;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GoodsListModel goodsListModel = (GoodsListModel) beanList.get(position);
        ImageView ivPic = holder.getView(R.id.iv_pic);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvPriceOld = holder.getView(R.id.tv_price_old);
        ImageLoaderUtil.loadImageWithPlaceholder(goodsListModel.getImgUrl(), ivPic, R.drawable.default_loading);
        tvTitle.setText(goodsListModel.getGoodsName());
        // The activity is fetched through the presenter on every bind, so the presenter's view
        // must still be attached while cells are bound.
        tvPrice.setText(presenter.getView().getContextActivity().getResources().getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(goodsListModel.getPrice())));
        tvPriceOld.setText(presenter.getView().getContextActivity().getResources().getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(goodsListModel.getMarketPrice())));
        ViewUtils.applyStrikeThrough(tvPriceOld);
        holder.getView(R.id.rl).setOnClickListener(new RecommendClickListener(this, position));
    }
}
