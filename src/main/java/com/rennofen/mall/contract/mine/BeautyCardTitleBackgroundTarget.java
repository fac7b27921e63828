/*
 * Glide target that sets the loaded drawable as the background of the rl_back view in the header
 * holder it was created with. It acts only on a successful load, so on failure rl_back keeps its
 * existing background.
 */
package com.rennofen.mall.contract.mine;

import android.graphics.drawable.Drawable;

import com.rennofen.mall.R;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class BeautyCardTitleBackgroundTarget extends SimpleTarget<Drawable> {
    final BeautyCardTitleAdapter adapter;
    final BaseDelegateAdapter.BaseViewHolder holder;

    BeautyCardTitleBackgroundTarget(BeautyCardTitleAdapter adapter, BaseDelegateAdapter.BaseViewHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // Looks up rl_back at delivery time, so the header layout must contain a view with that
        // id.
        this.holder.getView(R.id.rl_back).setBackground(resource);
    }
}
