/*
 * Grid adapter for prize items. Each bound row shows an AMGuestSkuModel's image, name, two
 * formatted prices and specs, plus a buy button whose look and click action depend on isReceive.
 * Button clicks go to PrizeCenterBuyClickListener and whole-row taps to
 * PrizeCenterItemClickListener; both reach the View through presenter.
 */
package com.rennofen.mall.contract.amguest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.amguest.AMGuestSkuModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;

import java.util.List;

class PrizeCenterAdapter extends BaseDelegateAdapter {
    /**
     * Used by both click listeners to reach the View's activity and the presenter's getGoodsSku.
     */
    final PrizeCenterContract.Presenter presenter;
    /**
     * Rows are read from this list by position and cast to AMGuestSkuModel; PrizeCenterContract
     * passes the same list here and as data.
     */
    final List dataList;

    PrizeCenterAdapter(PrizeCenterContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, List data, int viewTypeItem, List dataList) {
        super(context, layoutHelper, layoutId, data, viewTypeItem);
        this.presenter = presenter;
        this.dataList = dataList;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
        super.onBindViewHolder(holder, position);
        AMGuestSkuModel bean = (AMGuestSkuModel) dataList.get(position);
        // Shows default_loading as the placeholder while the image URL loads.
        ImageLoaderUtil.loadImage(bean.getImgUrl(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
        ((TextView) holder.getView(R.id.tv_title)).setText(bean.getGoodsName());
        ((TextView) holder.getView(R.id.tv_price)).setText(ViewUtils.formatTwoDecimalsDown(bean.getActPrice()));
        ((TextView) holder.getView(R.id.tv_discountprice)).setText(ViewUtils.formatTwoDecimalsDown(bean.getDiscountPrice()));
        ((TextView) holder.getView(R.id.tv_sku)).setText(bean.getFullSpecs());
        TextView tvBuy = (TextView) holder.getView(R.id.tv_buy);
        // Received items get the ffc30b background and original_buy text; others get the ff0d86
        // background and special_buy text. Both branches set both values, so recycled rows are
        // fully reset.
        if (bean.isReceive()) {
            tvBuy.setBackgroundResource(R.drawable.bg_discount_ffc30b);
            tvBuy.setText(R.string.original_buy);
        } else {
            tvBuy.setBackgroundResource(R.drawable.bg_discount_ff0d86);
            tvBuy.setText(R.string.special_buy);
        }
        // New listeners are attached on every bind and capture this row's bean, so a recycled
        // holder never acts on an earlier item.
        tvBuy.setOnClickListener(new PrizeCenterBuyClickListener(this, bean));
        holder.setOnItemClickListener(new PrizeCenterItemClickListener(this, bean));
    }
}
