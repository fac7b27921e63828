/*
 * Binds one media tile per position of a collected post. It loads the image at that file's path
 * and shows the iv_video overlay only for files whose type is not 0. The adapter position indexes
 * straight into the post's file list, so the count given to the constructor must not exceed that
 * list's size.
 */
package com.rennofen.mall.contract.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

class PicAdapter extends BaseDelegateAdapter {
    final MyCollectContract.Presenter presenter;
    final GrowgrassPageModel growgrass;

    PicAdapter(MyCollectContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutResId, int count, int viewType, GrowgrassPageModel growgrass) {
        super(context, layoutHelper, layoutResId, count, viewType);
        this.presenter = presenter;
        this.growgrass = growgrass;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ImageLoaderUtil.loadImage(growgrass.getCommunityFileList().get(position).getCommunityPath(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
        if (growgrass.getCommunityFileList().get(position).getCommunityFileType() == 0) {
            ((ImageView) holder.getView(R.id.iv_video)).setVisibility(View.GONE);
        } else {
            ((ImageView) holder.getView(R.id.iv_video)).setVisibility(View.VISIBLE);
        }
        // Each tile's listener captures its position, so a tap acts on the same file this bind
        // displayed.
        holder.getItemView().setOnClickListener(new PicClickListener(this, position));
    }
}
