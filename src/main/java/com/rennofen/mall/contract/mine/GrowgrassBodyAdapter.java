/*
 * Binds the media grid of one post. The cell at position p loads file p's path into iv_pic, with
 * default_loading as the placeholder. It shows the iv_video badge only when the file type is not
 * 0. It also attaches a BodyItemClickListener that opens the photo viewer or the video player for
 * that file.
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

class GrowgrassBodyAdapter extends BaseDelegateAdapter {

    /**
     * Shared with BodyItemClickListener, which reads the post's file list and the presenter from
     * these fields.
     */
    final GrowgrassPageModel model;
    final NewMineHomePageContract.Presenter presenter;

    GrowgrassBodyAdapter(NewMineHomePageContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutResId, int viewTypeItem, int itemCount, GrowgrassPageModel model) {
        super(context, layoutHelper, layoutResId, viewTypeItem, itemCount);
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // The base binding runs first, then this adapter fills its own views on the same holder.
        super.onBindViewHolder(holder, position);
        ImageLoaderUtil.loadImage(model.getCommunityFileList().get(position).getCommunityPath(),
                ((ImageView) holder.getView(R.id.iv_pic)),R.drawable.default_loading);
        // Both branches set visibility explicitly, because a recycled holder may carry the other
        // state from an earlier bind.
        if (model.getCommunityFileList().get(position).getCommunityFileType() == 0) {
            ((ImageView)holder.getView(R.id.iv_video)).setVisibility(View.GONE);
        } else {
            ((ImageView)holder.getView(R.id.iv_video)).setVisibility(View.VISIBLE);
        }

        // A new listener is made on each bind so the click uses the position of the current bind,
        // not a stale one.
        holder.getItemView().setOnClickListener(new BodyItemClickListener(this, position));
    }
}
