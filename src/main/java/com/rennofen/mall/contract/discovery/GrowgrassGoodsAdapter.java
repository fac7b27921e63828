/*
 * Fills a goods row with the image, name and price of one entry in the post's goods list, then
 * sets its tap handling. Presenters from the detail screen, the new discovery feed and the
 * question module each get their own price text and listeners, and return early. For all other
 * presenters the price goes through ViewUtils.formatPrice. The search list then opens goods
 * details directly, and any remaining presenter uses GrowgrassGoodsClick.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;

/**
 * Goods section of a post. The bind position indexes the goods list, which the presenter only
 * builds when it is non-empty; the count passed to the constructor must not exceed that list's
 * size, or get(position) throws. The price format and the click handling depend on the screen
 * whose presenter built the adapter.
 */
class GrowgrassGoodsAdapter extends BaseDelegateAdapter {
    /**
     * Base type so presenters of several screens fit; only the instanceof checks below tell them
     * apart.
     */
    final BasePresenter<? extends BaseView> presenter;
    final GrowgrassPageModel model;

    GrowgrassGoodsAdapter(BasePresenter<? extends BaseView> presenter, Context mContext, LayoutHelper mLayoutHelper, int mLayoutId, int mViewTypeCount, int viewType, GrowgrassPageModel model) {
        super(mContext, mLayoutHelper, mLayoutId, mViewTypeCount, viewType);
        this.presenter = presenter;
        this.model = model;
    }

    /**
     * position is final so the anonymous search-list listener can capture it.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        ImageLoaderUtil.loadImage(model.getCommunityGoodsList().get(position).getGoodsUrl(), (ImageView) holder.getView(R.id.iv_red_icon), R.drawable.default_loading);
        ((TextView) holder.getView(R.id.tv_goods_name)).setText(model.getCommunityGoodsList().get(position).getGoodsName());
        // The detail screen shows the price rounded down to two decimals. It is the only branch
        // that wires the add-to-cart button.
        if (presenter instanceof GrowgrassDetailsContract.Presenter) {
            ((TextView) holder.getView(R.id.tv_goods_price)).setText(ViewUtils.formatTwoDecimalsDown(model.getCommunityGoodsList().get(position).getOriginalPrice()));
            holder.getView(R.id.iv_addcart).setOnClickListener(new GrowgrassGoodsAddCartListener(this, position));
            holder.getItemView().setOnClickListener(new GrowgrassGoodsClickListener(this, position));
            return;
        }
        // New discovery also rounds down to two decimals but sets only the item listener.
        if (presenter instanceof NewDiscoveryContract.Presenter) {
            ((TextView) holder.getView(R.id.tv_goods_price)).setText(ViewUtils.formatTwoDecimalsDown(model.getCommunityGoodsList().get(position).getOriginalPrice()));
            holder.getItemView().setOnClickListener(new GoodsClickListener(this, position));
            return;
        }
        // The question module prints the raw price by string concatenation, with no formatting.
        if (presenter instanceof QuestionMoudleContract.Presenter) {
            ((TextView) holder.getView(R.id.tv_goods_price)).setText(model.getCommunityGoodsList().get(position).getOriginalPrice() + "");
            holder.getItemView().setOnClickListener(new GoodsItemClickListener(this, position));
            return;
        }
        ((TextView) holder.getView(R.id.tv_goods_price)).setText(ViewUtils.formatPrice(model.getCommunityGoodsList().get(position).getOriginalPrice()));

        // Search-list taps open GoodsDetailsActivity with goodsId and communityId directly,
        // without the goods-state check that GrowgrassGoodsClick makes.
        if (presenter instanceof GrowgrassSearchListContract.Presenter) {
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(presenter.getView().getContextActivity(), GoodsDetailsActivity.class);
                    intent.putExtra("goodsId", model.getCommunityGoodsList().get(position).getGoodsId());
                    intent.putExtra("communityId", model.getCommunityGoodsList().get(position).getCommunityId());
                    presenter.getView().getContextActivity().startActivity(intent);
                }
            });
            // Returning keeps the default listener below from replacing the one just set.
            return;
        }

        // item 点击事件
        holder.getItemView().setOnClickListener(new GrowgrassGoodsClick(this, position));
    }
}
