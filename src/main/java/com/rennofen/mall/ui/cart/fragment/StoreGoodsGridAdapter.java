/*
 * Binds one cell of the store's goods grid: image, name, current price and struck-through market
 * price, plus a click listener that opens that item's details. Cell data comes from val$beanList,
 * which createGoodsAdapter passes as the same list it gives the base class as source data.
 */
package com.rennofen.mall.ui.cart.fragment;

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

class StoreGoodsGridAdapter extends BaseDelegateAdapter {
    final StoreHomeFragment this$0;
    final List val$beanList;

    StoreGoodsGridAdapter(StoreHomeFragment storeHomeFragment, Context context, LayoutHelper layoutHelper, int num, List sourceData, int item, List list) {
        super(context, layoutHelper, num, sourceData, item);
        this.this$0 = storeHomeFragment;
        this.val$beanList = list;
    }

    @Override
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder baseViewHolder, int i) {
        super.onBindViewHolder(baseViewHolder, i);
        // Position i indexes val$beanList directly, so the item count the base class reports must
        // not exceed that list's size.
        GoodsListModel goodsListModel = (GoodsListModel) this.val$beanList.get(i);
        ImageLoaderUtil.loadImage(goodsListModel.getImgUrl(), (ImageView) baseViewHolder.getView(R.id.iv_pic), R.drawable.default_loading);
        ((TextView) baseViewHolder.getView(R.id.tv_title)).setText(goodsListModel.getGoodsName());
        ((TextView) baseViewHolder.getView(R.id.tv_price)).setText(this.this$0.getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(goodsListModel.getPrice())));
        ((TextView) baseViewHolder.getView(R.id.tv_price_old)).setText(this.this$0.getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(goodsListModel.getMarketPrice())));
        // The strike-through is applied on every bind because holders are reused, and both prices
        // use formatTwoDecimalsDown inside the cart_money string.
        ViewUtils.applyStrikeThrough((TextView) baseViewHolder.getView(R.id.tv_price_old));
        // A new listener on each bind ties the click to the item this reused holder now shows.
        baseViewHolder.getView(R.id.rl).setOnClickListener(new StoreGoodsClickListener(this, goodsListModel));
    }
}
