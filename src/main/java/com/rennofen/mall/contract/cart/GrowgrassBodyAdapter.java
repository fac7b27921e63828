/*
 * Binds one grid cell for each file of a single post. It loads the file's image into iv_pic, shows
 * the iv_video overlay for any file whose type is not 0, and attaches a click listener that
 * remembers the cell's position. The presenter reference is kept only so the listener can reach
 * the hosting activity and the image-list helper.
 */
package com.rennofen.mall.contract.cart;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

class GrowgrassBodyAdapter extends BaseDelegateAdapter {

    final ProductCommentContract.Presenter presenter;
    final GrowgrassPageModel model;

    GrowgrassBodyAdapter(ProductCommentContract.Presenter presenter, Context context, LayoutHelper layoutHelper,
                         int layoutId, int count, final int type, final GrowgrassPageModel model) {
        super(context, layoutHelper, layoutId, count, type);
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        ImageLoaderUtil.loadImage(model.getCommunityFileList().get(position).getCommunityPath(),
                (ImageView) holder.getView(R.id.iv_pic),
                R.drawable.default_loading);

        // Type 0 hides the overlay and every other type shows it, so a recycled holder gets its
        // visibility reset on each bind.
        if (model.getCommunityFileList().get(position).getCommunityFileType() == 0) {
            ((ImageView) holder.getView(R.id.iv_video)).setVisibility(View.GONE);
        } else {
            ((ImageView) holder.getView(R.id.iv_video)).setVisibility(View.VISIBLE);

        }
        holder.getItemView().setOnClickListener(new GrowgrassBodyItemListener(this, position));
    }
}
