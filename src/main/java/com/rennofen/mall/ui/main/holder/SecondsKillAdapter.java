/*
 * Binds each flash-sale SKU to one card: its image with a loading placeholder, its goods name, the
 * activity price and the struck-through original price. Each card also gets a click listener that
 * opens the seckill route. Every position shares one view type and layout.
 */
package com.rennofen.mall.ui.main.holder;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.main.SkuSecondsKillBean;
import com.rennofen.mall.util.ViewUtils;

import java.util.List;

class SecondsKillAdapter extends BaseAdapter<SkuSecondsKillBean> {
    final SecondsKillHolder owner;

    SecondsKillAdapter(SecondsKillHolder owner, List<SkuSecondsKillBean> items) {
        super(items);
        this.owner = owner;
    }

    @Override
    protected void convert(BaseHolder holder, SkuSecondsKillBean data) {
        ImageLoaderUtil.loadImageWithPlaceholder(data.getImgUrl(), holder.getView(R.id.iv_pic), R.drawable.default_loading);
        holder.setText(R.id.tv_goods_name, data.getGoodsName());
        holder.setText(R.id.tv_price, ViewUtils.formatTwoDecimalsDown(data.getActPrice()));
        // The original price is formatted by formatTwoDecimalsDown and placed into the cart_money
        // string resource. The context for that resource comes from the owning holder's item view.
        holder.setText(R.id.tv_price_old,
                String.format(owner.itemView.getContext().getString(R.string.cart_money),
                        ViewUtils.formatTwoDecimalsDown(data.getOriginalPrice())));
        // Strike-through is applied on every bind, not once per view.
        ViewUtils.applyStrikeThrough(holder.getView(R.id.tv_price_old));
        holder.itemView.setOnClickListener(new SecondsKillHolderClickListener(this));
    }

    @Override
    public int getItemViewType(int position) {
        return 52;
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.adapter_secondkill_item_new;
    }
}
