/*
 * Binds one goods card per position from the goods list: the image, the current price and the
 * struck-through market price, each prefixed with the yuan sign. It also sets a tap listener that
 * opens that item's details.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.GoodsDetailsModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;

import java.util.List;

class GoodsAdapter extends BaseDelegateAdapter {

    final GrowgrassDetailsContract.Presenter presenter;
    /**
     * Raw list whose elements are cast to GoodsDetailsModel on every read, so any other element
     * type fails with a ClassCastException at bind or click time.
     */
    final List goods;

    GoodsAdapter(GrowgrassDetailsContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int viewType, int count, List goods) {
        super(context, layoutHelper, layoutId, viewType, count);
        this.presenter = presenter;
        this.goods = goods;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int i) {
        super.onBindViewHolder(holder, i);
        ImageView ivPic = (ImageView) holder.getView(R.id.iv_pic);
        ImageLoaderUtil.loadImage(((GoodsDetailsModel) goods.get(i)).getImgUrl(), ivPic, R.drawable.default_loading);
        ((TextView) holder.getView(R.id.tv_price)).setText("¥" + ((GoodsDetailsModel) goods.get(i)).getPrice());
        ((TextView) holder.getView(R.id.tv_price_old)).setText("¥" + ((GoodsDetailsModel) goods.get(i)).getMarketPrice());
        ViewUtils.applyStrikeThrough(((TextView) holder.getView(R.id.tv_price_old)));
        // The listener keeps only the index, so it reads goods.get(i) again when tapped, and the
        // list must still hold that index then.
        holder.getItemView().setOnClickListener(new GoodsItemClickListener(this, i));
    }
}
