/*
 * Binds one SKU row of a gift package into the adapter_gift_standards layout for each item the
 * base adapter hands over. convert casts each raw item to GiftPkgDetailsModel.SkuListBean and
 * passes it to bindSku, which fills the picture, title, price, spec and count.
 */
package com.rennofen.mall.ui.amguest.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.amguest.GiftPkgDetailsModel;
import com.rennofen.mall.util.ViewUtils;

import java.util.List;

public class GiftStandardAdapter extends BaseAdapter {


    public GiftStandardAdapter(List items) {
        super(items);
    }

    @Override
    protected void convert(BaseHolder holder, Object o) {
        // The list is untyped, so every item must be a SkuListBean; any other type fails here with
        // a ClassCastException.
        GiftPkgDetailsModel.SkuListBean model = (GiftPkgDetailsModel.SkuListBean) o;
        bindSku(holder, model);
    }

    protected void bindSku(BaseHolder holder, GiftPkgDetailsModel.SkuListBean skuListBean) {
        ImageView iv_pic = holder.getView(R.id.iv_pic);
        TextView tvNum = holder.getView(R.id.tv_num);
        ImageLoaderUtil.loadImageWithPlaceholder(skuListBean.getImageUrl(), iv_pic, R.drawable.default_loading);
        holder.setText(R.id.tv_title, skuListBean.getGoodsName());
        // The market price is passed through ViewUtils.formatTwoDecimalsDown and then given a ¥
        // prefix.
        holder.setText(R.id.tv_price, "¥" + ViewUtils.formatTwoDecimalsDown(skuListBean.getMarketPrice()));
        holder.setText(R.id.tv_details, skuListBean.getFullSpec());
        // The count is inserted into the limit_count format string, which is read from the view's
        // own resources.
        tvNum.setText(tvNum.getResources().getString(R.string.limit_count, skuListBean.getNum()));
    }


    @Override
    public int getLayoutId(int type) {
        return R.layout.adapter_gift_standards;
    }
}
