/*
 * Binds one cell of a picture grid on the details page. Each bind shows the grid image view, hides
 * the single picture and the play icon, loads the file at the cell's position, and attaches a
 * listener that opens the photo browser at that position.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.weight.RoundImageView;

/**
 * 图文详情---图片详情
 */
class GrowgrassDetailsTwoColumnPicAdapter extends BaseDelegateAdapter {
    final /* synthetic */ GrowgrassDetailsContract.Presenter this$0;
    final /* synthetic */ GrowgrassPageModel val$model;

    GrowgrassDetailsTwoColumnPicAdapter(GrowgrassDetailsContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, GrowgrassPageModel growgrassPageModel) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.this$0 = presenter;
        this.val$model = growgrassPageModel;
    }

    @Override // com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Every visibility is set on each bind so a reused holder shows no state from a previous
        // cell.
        holder.getView(R.id.iv_piclist).setVisibility(View.VISIBLE);
        holder.getView(R.id.iv_pic).setVisibility(View.GONE);
        holder.getView(R.id.iv_video).setVisibility(View.GONE);
        // Position indexes the model's file list directly; a position beyond its size makes get
        // throw.
        ImageLoaderUtil.loadImage(this.val$model.getCommunityFileList().get(position).getCommunityPath(), (RoundImageView) holder.getView(R.id.iv_piclist), R.drawable.default_loading);
        // A fresh listener per bind keeps the position current for recycled holders.
        holder.getItemView().setOnClickListener(new GrowgrassDetailsTwoColumnPicClickListener(this, position));
    }
}
