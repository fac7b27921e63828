/*
 * Glide target that sets the loaded drawable as the background of the whole item view of the
 * holder it was created with.
 */
package com.rennofen.mall.contract.mine;

import android.graphics.drawable.Drawable;

import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class BeautyCardGivingBackgroundTarget extends SimpleTarget<Drawable> {
    final BeautyCardGivingAdapter adapter;
    final BaseDelegateAdapter.BaseViewHolder holder;

    BeautyCardGivingBackgroundTarget(BeautyCardGivingAdapter adapter, BaseDelegateAdapter.BaseViewHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // Runs only on successful load; on failure the item keeps whatever background it already
        // had.
        this.holder.getItemView().setBackground(resource);
    }
}
