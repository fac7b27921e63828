package com.rennofen.mall.ui.life.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;
import com.rennofen.mall.util.ViewUtils;

public class GoodsListHolder extends VBaseHolder {
    public GoodsListHolder(View view) {
        super(view);
    }

    @Override
    public void setData(int position, Object data) {
        bindGoods(position, (GoodsListModel) data);
    }

    public void bindGoods(int position, GoodsListModel model) {
        super.setData(position, model);
        ImageLoaderUtil.loadRoundImage(model.getImgUrl(), (ImageView) getView(R.id.iv_pic), 2, R.mipmap.default_load);
        setText(R.id.tv_title, model.getGoodsName());
        // Both prices are cast to int before formatting, so 19.8 shows as 19 and a market price of
        // 29.9 shows as 29.
        setText(R.id.tv_price, itemView.getResources().getString(R.string.cart_money, String.valueOf((int) model.getPrice())));
        setText(R.id.tv_old_price, itemView.getResources().getString(R.string.cart_money, String.valueOf((int) model.getMarketPrice())));
        // The sale count is passed to the already_sale template as it is, without any cast.
        setText(R.id.tv_sales, itemView.getResources().getString(R.string.already_sale, model.getGoodsSaleNum()));
        // The strike-through is applied after the text is set, and it is applied again on every
        // bind of this recycled view.
        ViewUtils.applyStrikeThrough((TextView) getView(R.id.tv_old_price));
    }
}
