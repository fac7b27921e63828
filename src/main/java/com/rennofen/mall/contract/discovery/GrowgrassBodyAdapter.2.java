package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.c;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

/**
 * Draws one grid cell per attached file.
 */
class GrowgrassBodyAdapter extends BaseDelegateAdapter {
    final NewDiscoveryContract.Presenter presenter;
    final GrowgrassPageModel model;

    GrowgrassBodyAdapter(NewDiscoveryContract.Presenter presenter, Context context, c layoutHelper, int layoutResId, int count, int viewType, GrowgrassPageModel model) {
        super(context, layoutHelper, layoutResId, count, viewType);
        this.presenter = presenter;
        this.model = model;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // position indexes the file list directly, which holds because the grid count equals the
        // list size.
        ImageLoaderUtil.loadImage(model.getCommunityFileList().get(position).getCommunityPath(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
        // Type 0 is a picture; any other type shows the play overlay.
        if (model.getCommunityFileList().get(position).getCommunityFileType() == 0) {
            ((ImageView) holder.getView(R.id.iv_video)).setVisibility(View.GONE);
        } else {
            ((ImageView) holder.getView(R.id.iv_video)).setVisibility(View.VISIBLE);
        }
        // The cell's index is captured so the click opens that file.
        holder.getItemView().setOnClickListener(new ImageClickListener(this, position));
    }

}
