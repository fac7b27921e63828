/*
 * Binds each cell of the giving grid: a per-position background image on the whole cell, a
 * per-position button image, and a click listener that carries the position. The position indexes
 * Constant.LOCAL_SERVICE_ICON_URLS, SEND_MONEY_BUTTON_URLS and, on click, SEND_MONEY_AMOUNTS. Each
 * of these arrays needs at least as many entries as the count that initGiving passes (7).
 */
package com.rennofen.mall.contract.mine;

import android.content.Context;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.Constant;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.bumptech.glide.Glide;

class BeautyCardGivingAdapter extends BaseDelegateAdapter {
    /**
     * Source of the Activity context here and of the card balance in the click listener.
     */
    final BeautyCardContract.Presenter presenter;

    BeautyCardGivingAdapter(BeautyCardContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // A custom target is used so the loaded drawable becomes the item view's background rather
        // than an ImageView's image.
        BeautyCardGivingBackgroundTarget simpleTarget = new BeautyCardGivingBackgroundTarget(this, holder);
        Glide.with(this.presenter.getView().getContextActivity()).load(Constant.LOCAL_SERVICE_ICON_URLS[position]).into(simpleTarget);
        ImageView button = (ImageView)holder.getView(R.id.iv__btn);
        ImageLoaderUtil.loadImage(Constant.SEND_MONEY_BUTTON_URLS[position], button, R.drawable.default_loading);
        // A new listener is attached on every bind, so the listener always holds the position of
        // the current binding.
        holder.getItemView().setOnClickListener(new BeautyCardGivingClickListener(this, position));
    }
}
