/*
 * Binds recommended goods from the presenter's goodsModelList into a vlayout delegate adapter row.
 * Each row shows a picture, the current price and a struck-through market price, two tag flows, a
 * title that may carry a coloured label, the share-reward range and a famous marker. The first
 * bind measures the row and caches a width in the adapter, and that width then sizes every
 * picture. Clicks go to a ModuleRecommendGoodsClickListener holding the row position, and each tag
 * flow gets its own adapter built from the model's tag data.
 */
package com.rennofen.mall.contract.main;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.core.utils.ViewLayoutUtil;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

class ModuleRecommendGoodsAdapter extends BaseDelegateAdapter {
    /**
     * Cached width in pixels, shared by every row of this adapter; 0 means not yet measured.
     */
    int width;
    final  ModuleContract.Presenter presenter;
    ModuleRecommendGoodsAdapter (ModuleContract.Presenter presenter, Context context, com.alibaba.android.vlayout.LayoutHelper layouthelper, int itemLayoutId, List data, int variableId) {
        super(context, layouthelper, itemLayoutId, data, variableId);
        this.presenter = presenter;
    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GoodsListModel bean = presenter.goodsModelList.get(position);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
        TextView tvPrice_old = (TextView) holder.getView(R.id.tv_price_old);
        ImageLoaderUtil.loadImage(bean.getImgUrl(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
        int[] measureArr;

        // Measure the item once and reuse the width for every picture
        if (width == 0) {
            measureArr = SizeUtils.measureView(holder.getView(R.id.rl));
            // A 300 px measurement, for example, gives a cached width of 420.
            width = measureArr[0] + 120;
            LogUtils.e("zh width=" + width + "measureArr=" + measureArr[0]);
        }
        // The same converted dp value goes to both size arguments, so every picture in this
        // adapter gets one size.
        ViewLayoutUtil.setRelativeSize(holder.getView(R.id.iv_pic), SizeUtils.px2dp(width), SizeUtils.px2dp(width), true);
        tvPrice.setText(ViewUtils.formatTwoDecimalsDown(bean.getPrice()));
        // The market price is formatted into the cart_money string before strike-through is
        // applied to the view.
        tvPrice_old.setText(presenter.getView().getContextActivity().getResources().getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(bean.getMarketPrice())));
        ViewUtils.applyStrikeThrough(tvPrice_old);
        // The listener keeps the position, so the goods id is looked up in the presenter's list at
        // click time.
        holder.getView(R.id.rl).setOnClickListener(new ModuleRecommendGoodsClickListener(this,position));
        final TagFlowLayout goodsTagLayout =(TagFlowLayout) holder.getView(R.id.goodsTaglayout);
        // A comma-separated tag string gives one chip per piece: "a,b" yields two, and split drops
        // trailing empty pieces, so "a,b," also yields two. With no tags the layout is INVISIBLE
        // rather than GONE, so the row keeps its space.
        if (!StringUtils.isEmpty(bean.getGoodsTag())){
            String[] data = bean.getGoodsTag().split(",");
            goodsTagLayout.setVisibility(View.VISIBLE);
            goodsTagLayout.setAdapter(new ModuleRecommendGoodsTagAdapter(this, data, goodsTagLayout));
        } else {
            goodsTagLayout.setVisibility(View.INVISIBLE);
        }
        TagFlowLayout flowLayout =(TagFlowLayout) holder.getView(R.id.flowlayout);
        // The null check runs first, so size() is never called on a null list.
        if (bean.getActTag()==null||bean.getActTag().size() <= 0) {
            flowLayout.setVisibility(View.INVISIBLE);
        } else {
            flowLayout.setVisibility(View.VISIBLE);
            flowLayout.setAdapter(new ModuleRecommendActTagAdapter(this, bean.getActTag(), flowLayout));
        }
        // Overseas purchase is checked before self pickup, so a model with both flags shows only
        // the overseas label. Either label is padded with two spaces on each side, drawn in white
        // at size 10 on its own colour, and followed by the name.
        if (bean.isOverseasPurchase()) {
            SpanUtils.with(tvTitle)
                    .append("  " + tvTitle.getResources().getString(R.string.overseas_purchase) + "  ").setBackgroundColor(tvTitle.getResources().getColor(R.color.color_F72E2E)).d(10)
                    .setForegroundColor(tvTitle.getResources().getColor(R.color.color_ffffff)).setFontSize(10, true)
                    .append("  " + bean.getGoodsName()).create();
        } else if (bean.isSelfPickup()) {
            SpanUtils.with(tvTitle).append("  " + tvTitle.getResources().getString(R.string.store_self) + "  ")
                    .setBackgroundColor(tvTitle.getResources().getColor(R.color.color_FF0D86)).d(10)
                    .setForegroundColor(tvTitle.getResources().getColor(R.color.color_ffffff)).setFontSize(10, true).append("  " + bean.getGoodsName()).create();
        } else {
            tvTitle.setText(bean.getGoodsName());
        }
        TextView tvEarn = (TextView) holder.getView(R.id.tv_share);
        tvEarn.setText(tvEarn.getResources().getString(R.string.qg_amk_up2, ViewUtils.formatTwoDecimalsFloor(bean.getShareRewardStart()), ViewUtils.formatTwoDecimalsFloor(bean.getShareRewardEnd())));
        // Visibility is set in both branches because a reused holder may still show the previous
        // row's marker.
        if (bean.isFamous()) {
            holder.setVisible(R.id.tv_famous, true);
        } else {
            holder.setVisible(R.id.tv_famous, false);
        }
    }
}
