/*
 * Binds one cell of a picture grid on the details page. Each bind shows the grid image view, hides
 * the single picture and the play icon, loads the image of the file at the cell's position, and
 * sets a click listener that opens the photo browser at that position.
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
class GrowgrassDetailsThreeColumnPicAdapter extends BaseDelegateAdapter {
    final /* synthetic */ GrowgrassDetailsContract.Presenter this$0;
    final /* synthetic */ GrowgrassPageModel val$model;

    GrowgrassDetailsThreeColumnPicAdapter(GrowgrassDetailsContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, GrowgrassPageModel growgrassPageModel) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.this$0 = presenter;
        this.val$model = growgrassPageModel;
    }

    @Override // com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // All three visibilities are set on every bind, so a recycled holder never keeps a state
        // left by another cell.
        holder.getView(R.id.iv_piclist).setVisibility(View.VISIBLE);
        holder.getView(R.id.iv_pic).setVisibility(View.GONE);
        holder.getView(R.id.iv_video).setVisibility(View.GONE);
        // Position must be a valid index into the file list; an out-of-range position makes get
        // throw.
        ImageLoaderUtil.loadImage(this.val$model.getCommunityFileList().get(position).getCommunityPath(), (RoundImageView) holder.getView(R.id.iv_piclist), R.drawable.default_loading);
        // Replaced on each bind so the listener holds the position the holder now shows.
        holder.getItemView().setOnClickListener(new GrowgrassDetailsThreeColumnPicClickListener(this, position));
    }
}
