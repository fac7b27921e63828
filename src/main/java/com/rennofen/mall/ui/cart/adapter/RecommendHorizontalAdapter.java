/*
 * Binds horizontal recommendation cards for flash-sale goods. Each card sizes and loads the goods
 * image, then shows the sale price in color_F72E2E next to the original price, which is struck
 * through. Both prices are formatted with ViewUtils.formatTwoDecimalsDown and then placed into the
 * same cart_money format string.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.core.utils.ViewLayoutUtil;
import com.rennofen.mall.model.cart.SeckillGoodsModel;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class RecommendHorizontalAdapter extends BaseAdapter<SeckillGoodsModel> {

    public RecommendHorizontalAdapter(List<SeckillGoodsModel> datas) {
        super(datas);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_recommend_horizontal;
    }

    @Override
    protected void convert(BaseHolder holder, SeckillGoodsModel data) {
        bindSeckillGoods(holder, data);
    }

    protected void bindSeckillGoods(BaseHolder holder, SeckillGoodsModel data) {
        ImageView ivPic = (ImageView) holder.getView(R.id.iv_pic);
        TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
        TextView tvPriceOld = (TextView) holder.getView(R.id.tv_price_old);
        // The image view is resized through ViewLayoutUtil before the image is displayed into it,
        // so loading uses the new size.
        ViewLayoutUtil.setLinearSize(ivPic, 150, 150, true);
        ImageLoaderUtil.displayImage(data.getImgUrl(), ivPic, R.drawable.default_loading);
        // The string is fetched with StringUtils.getString and filled with String.format, rather
        // than through the item view's resources as the other adapters do. The two prices below
        // share this format.
        tvPrice.setText(String.format(StringUtils.getString(R.string.cart_money), ViewUtils.formatTwoDecimalsDown(data.getActPrice())));
        tvPriceOld.setText(String.format(StringUtils.getString(R.string.cart_money), ViewUtils.formatTwoDecimalsDown(data.getOriginalPrice())));
        holder.setTextColor(R.id.tv_price, R.color.color_F72E2E);
        // Only the original-price view gets the strike-through, and the current price keeps the
        // colored text set above.
        ViewUtils.applyStrikeThrough(tvPriceOld);
    }
}
